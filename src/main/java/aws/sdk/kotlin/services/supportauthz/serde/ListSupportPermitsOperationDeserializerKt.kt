/*
 * Handles ListSupportPermits responses in two ways. throwListSupportPermitsError converts an error
 * body into a thrown exception. deserializeListSupportPermitsOperationBody copies nextToken and
 * the supportPermits array of summaries from a success body into the response builder.
 * ListSupportPermitsOperationDeserializer calls the first on a non-success status and the second
 * otherwise, passing the same payload bytes.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse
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
 * Never returns normally; its result is always a thrown exception, whether for a parse failure, a
 * typed error or the generic fallback.
 */
internal fun throwListSupportPermitsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // Reads the error code and message from the headers and payload. Any failure here throws at
    // once, with that failure as the cause and no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SupportAuthZException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only four codes reach typed deserializers, each reading the payload-backed wrapped call. For
    // example, "ThrottlingException" uses ThrottlingExceptionDeserializer, while any other code
    // yields a generic exception with the server's message.
    val exception = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportAuthZException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so the typed and generic branches both
    // carry the response and the parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeListSupportPermitsOperationBody(builder: ListSupportPermitsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val SUPPORTPERMITS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("supportPermits"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(SUPPORTPERMITS_DESCRIPTOR)
    }
    // Fields may arrive in any order. Each pass asks for the next known field index, where null
    // ends the object and unmatched keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // The whole array replaces builder.supportPermits. An empty array gives an empty
                // list, while a missing key leaves the field unset.
                SUPPORTPERMITS_DESCRIPTOR.index -> builder.supportPermits = buildList {
                    deserializer.deserializeList(SUPPORTPERMITS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null array element raises DeserializationException and fails the
                            // whole response. Otherwise each summary is read from the shared
                            // deserializer at its current position.
                            val el0 = if (nextHasValue()) {
                                deserializeSupportPermitSummaryDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'supportPermits'.")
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
