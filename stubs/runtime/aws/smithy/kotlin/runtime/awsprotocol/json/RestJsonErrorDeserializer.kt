// Stand-in for the runtime's restJson1 error reader: error code, message and request id from headers and body.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.core.JsonToken

/**
 * Reads restJson1 error details: code from header `X-Amzn-ErrorType`, else the body's `code` or `__type`,
 * cut to what lies before the first ':' and after the last '#' there; message from `message` or `Message`;
 * request id from header `x-amzn-requestid`.
 */
public object RestJsonErrorDeserializer {
    private val factory = JsonFactory()

    /** Throws when [payload] is present but not a JSON object. */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        var bodyCode: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            factory.createParser(payload).use { p ->
                if (p.nextToken() != JsonToken.START_OBJECT) throw JsonParseException(p, "Error body is not a JSON object")
                while (p.nextToken() == JsonToken.FIELD_NAME) {
                    val name = p.currentName()
                    val token = p.nextToken()
                    when {
                        token != JsonToken.VALUE_STRING -> p.skipChildren()
                        name == "code" || name == "__type" -> bodyCode = bodyCode ?: p.text
                        name == "message" || name == "Message" -> message = message ?: p.text
                    }
                }
            }
        }
        val code = (headers["X-Amzn-ErrorType"] ?: bodyCode)?.let { sanitize(it) }
        return ErrorDetails(code, message, headers["x-amzn-requestid"])
    }

    private fun sanitize(code: String): String = code.substringBefore(':').substringAfterLast('#')
}
