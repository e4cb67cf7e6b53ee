/*
 * Builds an InternalServerException from an error response. It reads the Retry-After header and,
 * when a body exists, the JSON error fields, then corrects and builds the exception.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.InternalServerException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InternalServerExceptionDeserializer : HttpDeserializer.NonStreaming<InternalServerException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InternalServerException {
        val builder = InternalServerException.Builder()
        // A missing header gives null. A header such as "5" gives 5, and a non-integer value makes
        // toInt throw NumberFormatException.
        builder.retryAfterSeconds = call.response.headers["Retry-After"]?.toInt()
        if (payload != null) {
            deserializeInternalServerExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
