/*
 * Builds the TagResource HTTP request: a POST to the literal segment tags followed by the resource
 * ARN, with the tags map as a JSON body from serializeTagResourceOperationBody.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The ARN fills a URI path label, so a null value is rejected before any path segment is
        // added.
        if (input.resourceArn == null) throw IllegalArgumentException("resourceArn is bound to the URI and must not be null")
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("tags"))
            // The fixed segment and the label segment are encoded with different percent-encoding
            // rules.
            add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
        }
        val payload = serializeTagResourceOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // Content-Type is set only for a non-empty body, and only when no value is already
            // present.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
