/*
 * Turns the HTTP response for the tag listing into a ListTagsForResourceResponse. Error statuses
 * go to throwListTagsForResourceError, and a success body is read by
 * deserializeListTagsForResourceOperationBody into the builder.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListTagsForResourceOperationDeserializer : HttpDeserializer.NonStreaming<ListTagsForResourceResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListTagsForResourceResponse {
        // throwListTagsForResourceError returns Nothing, so only success responses get past here.
        if (!call.response.status.isSuccess()) throwListTagsForResourceError(context, call, payload)
        val builder = ListTagsForResourceResponse.Builder()
        // With no body, tags stays null.
        if (payload != null) {
            deserializeListTagsForResourceOperationBody(builder, payload)
        }
        // correctErrors runs after any body has been read and before build(), so it sees the
        // fields the body set.
        builder.correctErrors()
        return builder.build()
    }
}
