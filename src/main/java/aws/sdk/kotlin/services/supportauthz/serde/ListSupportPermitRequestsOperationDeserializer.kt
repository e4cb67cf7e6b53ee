/*
 * Converts the HTTP result of ListSupportPermitRequests into its response type, or throws through
 * throwListSupportPermitRequestsError when the status is not a success.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListSupportPermitRequestsOperationDeserializer : HttpDeserializer.NonStreaming<ListSupportPermitRequestsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSupportPermitRequestsResponse {
        if (!call.response.status.isSuccess()) {
            throwListSupportPermitRequestsError(context, call, payload)
        }

        val builder = ListSupportPermitRequestsResponse.Builder()
        // With a null payload no body is parsed, but correctErrors and build still run on the
        // empty builder.
        if (payload != null) {
            deserializeListSupportPermitRequestsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
