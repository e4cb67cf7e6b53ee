/*
 * Turns a ListSupportPermits HTTP call into a response object. It throws the operation's error for
 * a non-success status and otherwise fills a builder from the JSON body.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListSupportPermitsOperationDeserializer : HttpDeserializer.NonStreaming<ListSupportPermitsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListSupportPermitsResponse {
        // The error function returns Nothing, so nothing below runs for a failed status.
        if (!call.response.status.isSuccess()) throwListSupportPermitsError(context, call, payload)
        val builder = ListSupportPermitsResponse.Builder()
        // A null payload skips body parsing, and the empty builder goes straight to correctErrors
        // and build.
        payload?.let { body -> deserializeListSupportPermitsOperationBody(builder, body) }
        builder.correctErrors()
        return builder.build()
    }
}
