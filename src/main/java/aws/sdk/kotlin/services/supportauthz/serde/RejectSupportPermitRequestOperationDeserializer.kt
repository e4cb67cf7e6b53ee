/*
 * Turns the HTTP response of the reject-permit-request operation into a
 * RejectSupportPermitRequestResponse. Non-success statuses go to the error path. Successful bodies
 * are parsed into a builder.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RejectSupportPermitRequestOperationDeserializer : HttpDeserializer.NonStreaming<RejectSupportPermitRequestResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RejectSupportPermitRequestResponse {
        if (!call.response.status.isSuccess()) {
            // The error function returns Nothing, so on failure the builder below is never
            // reached.
            throwRejectSupportPermitRequestError(context, call, payload)
        }

        val builder = RejectSupportPermitRequestResponse.Builder()
        // With a null payload, the response is built from an empty builder.
        if (payload != null) {
            deserializeRejectSupportPermitRequestOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
