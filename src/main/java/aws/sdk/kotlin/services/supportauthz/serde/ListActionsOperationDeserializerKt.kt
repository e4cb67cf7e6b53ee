/*
 * Decodes ListActions responses. One function maps a failed call's restJson1 error code to a typed
 * exception and throws it. The other fills a ListActionsResponse builder from a success body. Both
 * rely on private descriptors that name the JSON members. The error path throws on every branch,
 * while the body path leaves a builder field untouched when its member is absent.
 */
@file:JvmName("ListActionsOperationDeserializerKt")

package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ActionSummary
import aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse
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

internal fun throwListActionsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to a copy of the response and call, so the error deserializers and
    // the metadata see the body bytes while the original call stays as it was.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // When headers or body cannot be read as a restJson1 error, a generic exception that wraps
        // the cause is thrown, and its metadata is set without error details.
        val unknownError = SupportAuthZException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(unknownError, wrappedCall.response, null)
        throw unknownError
    }

    // The parsed code, for example "ThrottlingException", selects which typed deserializer builds
    // the exception. Each branch sets response and error metadata before throwing.
    when (errorDetails.code) {
        "ValidationException" -> {
            val err = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "AccessDeniedException" -> {
            val err = AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ThrottlingException" -> {
            val err = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "InternalServerException" -> {
            val err = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            // Unrecognised codes fall back to the base SupportAuthZException, which carries only
            // the parsed message.
            val err = SupportAuthZException(errorDetails.message)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
}

internal fun deserializeListActionsOperationBody(builder: ListActionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIONSUMMARIES_DESCRIPTOR.index -> {
                    // A fresh list is built each time the member appears, so a repeated
                    // actionSummaries key replaces the earlier list rather than appending to it.
                    builder.actionSummaries = buildList<ActionSummary>  {
                        deserializer.deserializeList(ACTIONSUMMARIES_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // A JSON null element is rejected rather than added, because the
                                // list holds non-null ActionSummary values.
                                val el0 = if (nextHasValue()) {
                                    deserializeActionSummaryDocument(deserializer)
                                } else {
                                    throw DeserializationException("Invalid server response, missing required field from 'actionSummaries'.")
                                }
                                add(el0)
                            }
                        }
                    }
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

private val ACTIONSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("actionSummaries"))

private val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))

/**
 * findNextFieldIndex resolves member names against these descriptors; members not listed here fall
 * through to skipValue.
 */
private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    field(ACTIONSUMMARIES_DESCRIPTOR)
    field(NEXTTOKEN_DESCRIPTOR)
}
