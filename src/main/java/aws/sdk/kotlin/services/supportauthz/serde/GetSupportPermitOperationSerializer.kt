/*
 * Builds the GET request for a GetSupportPermit call. The request has no body. Its path is the
 * fixed "support-permits" segment followed by the permit identifier, so the identifier must be set
 * before serialization.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.GetSupportPermitRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class GetSupportPermitOperationSerializer : HttpSerializer.NonStreaming<GetSupportPermitRequest> {
    override fun serialize(context: ExecutionContext, input: GetSupportPermitRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // A null identifier fails here with IllegalArgumentException before any segment is
            // added, because the value is part of the URI.
            require(input.supportPermitIdentifier != null) { "supportPermitIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("support-permits"))
                // The identifier is encoded with label rules, while the fixed segment uses plain
                // path encoding.
                add(PercentEncoding.SmithyLabel.encode(input.supportPermitIdentifier))
            }
        }
        return builder
    }
}
