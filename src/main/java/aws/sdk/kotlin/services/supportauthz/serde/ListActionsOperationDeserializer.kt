/*
 * Turns the HTTP result of a ListActions call into a ListActionsResponse, or throws the service
 * error when the status is not a success.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListActionsOperationDeserializer : HttpDeserializer.NonStreaming<ListActionsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListActionsResponse {
        if (!call.response.status.isSuccess()) {
            // throwListActionsError returns Nothing, so a failed call never reaches the builder
            // below.
            throwListActionsError(context, call, payload)
        }

        val builder = ListActionsResponse.Builder()
        // A null payload skips body parsing, leaving every response field unset before build.
        if (payload != null) {
            deserializeListActionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
