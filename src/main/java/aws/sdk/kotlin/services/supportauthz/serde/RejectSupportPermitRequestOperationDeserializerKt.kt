/*
 * Maps a failed reject-permit-request HTTP response to a thrown exception, and parses a successful
 * JSON body. The error path first reads the error code from headers and body. It then picks a
 * per-code deserializer, or falls back to the generic SupportAuthZException. Finally it attaches
 * protocol error metadata before throwing. The body parser fills only requestArn on the response
 * builder.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse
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

internal fun throwRejectSupportPermitRequestError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // TODO - use http bindings (e.g. headers, response code) to discern error type
    val response = call.response.withPayload(payload)
    // The copied call carries the already-read payload, so each per-code deserializer below
    // receives the same bytes.
    val wrappedCall = call.copy(response = response)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        val ex = SupportAuthZException("Failed to parse response as 'restJson1' error", err)
        setAseErrorMetadata(ex, wrappedCall.response, null)
        throw ex
    }

    // Dispatch is by exact code string. Any other code, for example "SomethingElse", yields a
    // generic SupportAuthZException carrying the server's message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> SupportAuthZException(errorDetails.message)
    }
    // Metadata is attached to the chosen exception whichever branch produced it.
    setAseErrorMetadata(ex, response, errorDetails)
    throw ex
}

internal fun deserializeRejectSupportPermitRequestOperationBody(builder: RejectSupportPermitRequestResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val REQUESTARN_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestArn"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(REQUESTARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null at the end of the object. Unknown keys are skipped, so
        // {"requestArn":"a","x":1} sets requestArn to "a" and ignores x.
        loop@while(true) {
            when (findNextFieldIndex()) {
                REQUESTARN_DESCRIPTOR.index -> builder.requestArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
