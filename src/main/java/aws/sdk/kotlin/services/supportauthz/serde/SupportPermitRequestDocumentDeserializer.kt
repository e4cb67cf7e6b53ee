/*
 * Reads a SupportPermitRequest object from a JSON stream that the caller has already positioned.
 * The nested permit member is handed to deserializePermitDocument on the same deserializer.
 * Timestamps and the status enum are converted as they are read, and the builder then goes through
 * correctErrors before build().
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest
import aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads one SupportPermitRequest JSON object. Fields may arrive in any order; missing required
 * ones get placeholders in correctErrors.
 */
internal fun deserializeSupportPermitRequestDocument(deserializer: Deserializer): SupportPermitRequest {
    val builder = SupportPermitRequest.Builder()
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val PERMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permit"))
    val REQUESTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("requestArn"))
    // status is declared as an enum but is read as a plain string and then mapped by fromValue.
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val SUPPORTCASEDISPLAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportCaseDisplayId"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDAT_DESCRIPTOR)
        field(PERMIT_DESCRIPTOR)
        field(REQUESTARN_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(SUPPORTCASEDISPLAYID_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are read as seconds since the epoch.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // The nested reader consumes the whole permit object and leaves the stream at the
                // next key of this object.
                PERMIT_DESCRIPTOR.index -> builder.permit = deserializePermitDocument(deserializer)
                REQUESTARN_DESCRIPTOR.index -> builder.requestArn = deserializeString()
                // The wire string goes through fromValue, so the builder holds a
                // SupportPermitRequestStatus rather than the raw string.
                STATUS_DESCRIPTOR.index -> builder.status = SupportPermitRequestStatus.fromValue(deserializeString())
                SUPPORTCASEDISPLAYID_DESCRIPTOR.index -> builder.supportCaseDisplayId = deserializeString()
                // Example: "updatedAt": 0 reads as the start of the epoch, the same way createdAt
                // is read.
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                // null ends the loop at this object's closing brace.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after all keys are read, so only members still missing get
    // placeholders.
    builder.correctErrors()
    return builder.build()
}
