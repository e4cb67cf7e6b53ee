package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds POST /support-permits with the request's members as a JSON body.
 */
internal class CreateSupportPermitOperationSerializer : HttpSerializer.NonStreaming<CreateSupportPermitRequest> {
    override fun serialize(context: ExecutionContext, input: CreateSupportPermitRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // The path is fixed with no labels; every input member travels in the body.
            path.encoded = "/support-permits"
        }
        val payload = serializeCreateSupportPermitOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type that was already set.
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
