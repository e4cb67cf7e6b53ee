package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteSupportPermitOperationDeserializer : HttpDeserializer.NonStreaming<DeleteSupportPermitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteSupportPermitResponse {
        // throwDeleteSupportPermitError returns Nothing, so only success responses get past here.
        if (!call.response.status.isSuccess()) throwDeleteSupportPermitError(context, call, payload)
        val builder = DeleteSupportPermitResponse.Builder()
        // The response echoes the deleted permit; with no body every field stays unset.
        if (payload != null) {
            deserializeDeleteSupportPermitOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
