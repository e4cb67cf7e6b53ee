/*
 * Handles GetAction responses in two parts. throwGetActionError maps a restJson1 error response to
 * a typed exception and throws it, using the same five error codes as
 * throwDeleteSupportPermitError. deserializeGetActionOperationBody copies the action, description
 * and service strings from a successful JSON body into the response builder.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.GetActionResponse
import aws.sdk.kotlin.services.supportauthz.model.SupportAuthZException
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

internal fun throwGetActionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is attached to the response copy, so the typed deserializers and the metadata
    // step see the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (e: Exception) {
        throw SupportAuthZException("Failed to parse response as 'restJson1' error", e)
            .also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Five codes get typed exceptions; any other code yields a generic SupportAuthZException with
    // the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> aws.sdk.kotlin.services.supportauthz.serde.ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> aws.sdk.kotlin.services.supportauthz.serde.AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> aws.sdk.kotlin.services.supportauthz.serde.InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> aws.sdk.kotlin.services.supportauthz.serde.ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> aws.sdk.kotlin.services.supportauthz.serde.ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportAuthZException(errorDetails.message)
    }

    setAseErrorMetadata(ex, wrappedResponse, errorDetails)

    throw ex
}

internal fun deserializeGetActionOperationBody(builder: GetActionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("action"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("service"))
    // Only these three keys are recognized, and only descriptors registered here can be matched in
    // the loop below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads keys in any order until the object ends; unknown keys are skipped, and a key
        // repeated in the body overwrites the earlier value.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTION_DESCRIPTOR.index -> builder.action = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
