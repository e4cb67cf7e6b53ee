package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds DELETE /tags/{resourceArn}?tagKeys=a&tagKeys=b with no body.
 */
internal class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // resourceArn fills a path segment, so null is rejected before the URL is built.
            require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
            path.encodedSegments {
                add(PercentEncoding.Path.encode("tags"))
                // Label encoding keeps the whole ARN, including any '/' or ':', as one segment.
                add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
            }
            // Each key becomes its own tagKeys parameter, in list order.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.tagKeys?.forEach { add("tagKeys", it) }
            }
        }
        return builder
    }
}
