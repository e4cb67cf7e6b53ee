/*
 * Turns a CreateSupportPermit HTTP response into either a thrown exception or a filled response
 * builder. On a non-success status, the operation deserializer calls
 * throwCreateSupportPermitError. That function parses the restJson1 error code, lets the matching
 * modeled exception deserializer build the exception, attaches error metadata and throws. On
 * success, deserializeCreateSupportPermitOperationBody reads the JSON object into the caller's
 * builder, handing the permit and signingKeyInfo objects to their document deserializers; the
 * caller then runs correctErrors and builds.
 */
@file:JvmName("CreateSupportPermitOperationDeserializerKt")

package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse
import aws.sdk.kotlin.services.supportauthz.model.SupportAuthZException
import aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun throwCreateSupportPermitError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so the response is rebuilt around it for the exception
    // deserializers and the metadata.
    val wrappedResponse = call.response.withPayload(payload)
    // The copied call carries the rebuilt response, so every exception deserializer below reads
    // the same payload bytes.
    val wrappedCall = call.copy(response = wrappedResponse)

    // Any failure while extracting the error code and message, such as a body that is not JSON,
    // lands in the catch below; the thrown exception keeps that failure as its cause and gets
    // metadata without error details, since none were read.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw SupportAuthZException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Map the modeled error code to its exception type, falling back to the service base exception
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceQuotaExceededException" -> ServiceQuotaExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportAuthZException(errorDetails.message)
    }

    // Metadata from the rebuilt response and the parsed details is set on whichever exception was
    // chosen. For example, a code of ConflictException yields a ConflictException built from the
    // payload, while a code not listed above yields a plain SupportAuthZException carrying only
    // the parsed message.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    // Always throws, matching the Nothing return type.
    throw ex
}

/**
 * Fills the builder from the JSON object body. Fields absent from the body stay unset, and unknown
 * fields are skipped.
 */
internal fun deserializeCreateSupportPermitOperationBody(builder: CreateSupportPermitResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permit"))
    val SIGNINGKEYINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("signingKeyInfo"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val SUPPORTCASEDISPLAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportCaseDisplayId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The descriptor ties each JSON name to an index; findNextFieldIndex returns that index for a
    // listed key, null once the object ends, and some other value for any other key, which the
    // else branch skips.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERMIT_DESCRIPTOR)
        field(SIGNINGKEYINFO_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUPPORTCASEDISPLAYID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Each pass consumes one key and its value, so keys may arrive in any order; if a key
        // repeats, the later value overwrites the earlier one in the builder.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Read as seconds since the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Nested structures read from the same deserializer, continuing at its position.
                PERMIT_DESCRIPTOR.index -> builder.permit = deserializePermitDocument(deserializer)
                SIGNINGKEYINFO_DESCRIPTOR.index -> builder.signingKeyInfo = deserializeSigningKeyInfoDocument(deserializer)
                // The raw string is converted through SupportPermitStatus.fromValue rather than
                // kept as text.
                STATUS_DESCRIPTOR.index -> builder.status = SupportPermitStatus.fromValue(deserializeString())
                SUPPORTCASEDISPLAYID_DESCRIPTOR.index -> builder.supportCaseDisplayId = deserializeString()
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeMap(TAGS_DESCRIPTOR) {
                        // A fresh map is built for each tags value: an empty JSON object gives an
                        // empty map, not null, and a repeated key keeps its last value.
                        val map0 = mutableMapOf<String, String>()
                        while (hasNextEntry()) {
                            val k0 = key()
                            // A tag with a null value fails the whole response instead of being
                            // dropped.
                            val v0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            map0[k0] = v0
                        }
                        map0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
