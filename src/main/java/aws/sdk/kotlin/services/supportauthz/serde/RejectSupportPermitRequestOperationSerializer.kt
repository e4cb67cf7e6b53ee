/*
 * Builds the HTTP request for rejecting a support permit request. It is a PUT to
 * support-permit-requests/{requestArn}/reject, and no body is set.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class RejectSupportPermitRequestOperationSerializer : HttpSerializer.NonStreaming<RejectSupportPermitRequestRequest> {
    override fun serialize(context: ExecutionContext, input: RejectSupportPermitRequestRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url {
            // A null requestArn throws here, before any path segment is added.
            val input_requestArn = requireNotNull(input.requestArn) { "requestArn is bound to the URI and must not be null" }
            // Literal segments use Path encoding. The ARN is encoded with SmithyLabel rules as a
            // single segment between them.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("support-permit-requests"))
                add(PercentEncoding.SmithyLabel.encode(input_requestArn))
                add(PercentEncoding.Path.encode("reject"))
            } 
        }
        return builder
    }
}
