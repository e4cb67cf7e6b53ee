/*
 * Builds the DeleteSupportPermit request as a DELETE whose path is support-permits followed by the
 * encoded permit identifier, with no body.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class DeleteSupportPermitOperationSerializer : HttpSerializer.NonStreaming<DeleteSupportPermitRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteSupportPermitRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.DELETE

        url {
            // A null identifier throws IllegalArgumentException before any path is built, because
            // it forms part of the URI.
            require(input.supportPermitIdentifier != null) { "supportPermitIdentifier is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("support-permits"))
                // Label encoding escapes path-reserved characters so the identifier stays a single
                // segment.
                add(PercentEncoding.SmithyLabel.encode(input.supportPermitIdentifier))
            }
        }
    }
}
