/*
 * Turns an UntagResource HTTP response into a result; a non-success status is handed to
 * throwUntagResourceError, which always throws.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UntagResourceResponse {
        // throwUntagResourceError returns Nothing, so only success responses get past here.
        if (!call.response.status.isSuccess()) throwUntagResourceError(context, call, payload)
        // The success body is never read, so the response is built from an empty builder after
        // correctErrors.
        val builder = UntagResourceResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
