/*
 * Turns a DeleteSupportPermit HTTP response into either a thrown exception or a filled response
 * builder. On an error response, throwDeleteSupportPermitError reads the restJson1 error code,
 * picks the matching typed exception deserializer, attaches error metadata and throws. On success,
 * deserializeDeleteSupportPermitOperationBody walks the top-level JSON object once, copying each
 * known field into the builder.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitResponse
import aws.sdk.kotlin.services.supportauthz.model.SupportAuthZException
import aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Returns Nothing, so every path through it ends in a throw.
 */
internal fun throwDeleteSupportPermitError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response copy carries the payload bytes that were already read, and the copied call is
    // what the typed deserializers receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // If headers or body cannot be parsed, the cause is kept and metadata is attached without
        // error details, since none could be read.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        throw SupportAuthZException("Failed to parse response as 'restJson1' error", e)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Dispatch is by exact code string; a code not listed here falls to a generic
    // SupportAuthZException that keeps only the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> aws.sdk.kotlin.services.supportauthz.serde.ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> aws.sdk.kotlin.services.supportauthz.serde.AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> aws.sdk.kotlin.services.supportauthz.serde.InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> aws.sdk.kotlin.services.supportauthz.serde.ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> aws.sdk.kotlin.services.supportauthz.serde.ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportAuthZException(errorDetails.message)
    }

    // Runs after dispatch, so typed and generic exceptions both carry the response and the parsed
    // error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeDeleteSupportPermitOperationBody(builder: DeleteSupportPermitResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Each descriptor must also be registered in OBJ_DESCRIPTOR below, or findNextFieldIndex never
    // returns its index and the field is skipped.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permit"))
    val SIGNINGKEYINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("signingKeyInfo"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val SUPPORTCASEDISPLAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportCaseDisplayId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERMIT_DESCRIPTOR)
        field(SIGNINGKEYINFO_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUPPORTCASEDISPLAYID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object; unknown keys go to
        // skipValue and do not stop parsing.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Read as epoch seconds, so a value of 1.5 becomes an instant 1.5 seconds after
                // the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Nested structs are read by helpers given the same deserializer, so reading
                // continues after the nested object closes.
                PERMIT_DESCRIPTOR.index -> builder.permit = deserializePermitDocument(deserializer)
                SIGNINGKEYINFO_DESCRIPTOR.index -> builder.signingKeyInfo = deserializeSigningKeyInfoDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = SupportPermitStatus.fromValue(deserializeString())
                SUPPORTCASEDISPLAYID_DESCRIPTOR.index -> builder.supportCaseDisplayId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
