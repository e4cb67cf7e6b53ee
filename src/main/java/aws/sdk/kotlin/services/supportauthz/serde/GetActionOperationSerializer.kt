/*
 * Builds the GET request for a GetAction call. It has no body, and its path has two segments: the
 * fixed "actions" segment, then the request's action value.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.GetActionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetActionOperationSerializer : HttpSerializer.NonStreaming<GetActionRequest> {
    override fun serialize(context: ExecutionContext, input: GetActionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null action fails here with IllegalArgumentException before any path segment is
            // added, because the value is part of the URI and cannot be left out.
            require(input.action != null) { "action is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("actions"))
                // The action value is encoded with label rules, while the fixed segment above uses
                // plain path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.action))
            }
        }
        return builder
    }
}
