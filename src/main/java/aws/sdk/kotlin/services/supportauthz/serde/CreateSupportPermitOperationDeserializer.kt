package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateSupportPermitOperationDeserializer : HttpDeserializer.NonStreaming<CreateSupportPermitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateSupportPermitResponse {
        // throwCreateSupportPermitError returns Nothing, so only success responses get past here.
        if (!call.response.status.isSuccess()) throwCreateSupportPermitError(context, call, payload)
        val builder = CreateSupportPermitResponse.Builder()
        // With no body every field stays unset, and correctErrors fills the required ones.
        if (payload != null) {
            deserializeCreateSupportPermitOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
