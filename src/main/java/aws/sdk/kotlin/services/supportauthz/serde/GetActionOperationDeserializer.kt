/*
 * Turns a GetAction HTTP call into a GetActionResponse, throwing through throwGetActionError on
 * any non-success status.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.GetActionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetActionOperationDeserializer : HttpDeserializer.NonStreaming<GetActionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetActionResponse {
        if (!call.response.status.isSuccess()) throwGetActionError(context, call, payload)
        val builder = GetActionResponse.Builder()
        // A null payload leaves every field unset, but correctErrors and build still run.
        if (payload != null) {
            deserializeGetActionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
