/*
 * Turns a GetSupportPermit HTTP response into a GetSupportPermitResponse. A non-success status
 * goes to throwGetSupportPermitError, which never returns. Otherwise the JSON body, when present,
 * fills a builder that is corrected and then built.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.GetSupportPermitResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetSupportPermitOperationDeserializer : HttpDeserializer.NonStreaming<GetSupportPermitResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSupportPermitResponse {
        // throwGetSupportPermitError returns Nothing, so after an error status control never
        // reaches the builder.
        if (!call.response.status.isSuccess()) throwGetSupportPermitError(context, call, payload)
        val builder = GetSupportPermitResponse.Builder()
        if (payload != null) {
            deserializeGetSupportPermitOperationBody(builder, payload)
        }
        // correctErrors runs whether or not a body was present, just before build.
        builder.correctErrors()
        return builder.build()
    }
}
