/*
 * Turns a ListSupportPermitRequests HTTP response into either a thrown exception or a filled
 * response builder. The error function parses the body as a restJson1 error. It picks one of four
 * typed exception deserializers, or a generic SupportAuthZException, by the error code, and it
 * never returns. The body function reads a JSON object and copies its nextToken and
 * supportPermitRequests fields into the builder. Both functions work on an already-read payload
 * byte array, not on the response stream.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse
import aws.sdk.kotlin.services.supportauthz.model.SupportAuthZException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing because every path ends in a throw: an unparseable error envelope, a typed
 * error, or the generic fallback.
 */
internal fun throwListSupportPermitRequestsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebuilds the response around the given payload bytes, so the typed deserializers and the
    // error metadata both see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error code and message cannot be read, the parse failure becomes the cause of a
    // generic SupportAuthZException, and its metadata is set with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SupportAuthZException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Dispatches on the parsed code. For example, "ValidationException" goes to
    // ValidationExceptionDeserializer with the wrapped call, while any other code falls back to a
    // generic exception carrying only the server's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportAuthZException(errorDetails.message)
    }
    // Attaches the response and the parsed code and message to whichever exception was chosen,
    // just before it is thrown.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListSupportPermitRequestsOperationBody(builder: ListSupportPermitRequestsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are rebuilt on every call, and the indices compared in the loop below come from
    // registering these fields in OBJ_DESCRIPTOR.
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SUPPORTPERMITREQUESTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportPermitRequests"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SUPPORTPERMITREQUESTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Repeats until findNextFieldIndex returns null at the end of the object; keys that match
        // neither descriptor are skipped so they do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // Reads the array with the same deserializer, so each element document starts at
                // the current stream position. A repeated key would replace the earlier list.
                SUPPORTPERMITREQUESTS_DESCRIPTOR.index -> builder.supportPermitRequests = buildList {
                    deserializer.deserializeList(SUPPORTPERMITREQUESTS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A JSON null inside the array aborts the whole response. For example,
                            // [{...}, null] throws at the second element rather than storing a
                            // null.
                            val el0 = if (nextHasValue()) {
                                deserializeSupportPermitRequestDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'supportPermitRequests'.")
                            }
                            add(el0)
                        }
                    }
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
