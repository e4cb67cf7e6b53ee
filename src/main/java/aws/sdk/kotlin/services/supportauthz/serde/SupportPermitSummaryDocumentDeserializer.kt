/*
 * Reads one JSON object into a SupportPermitSummary by declaring its seven known keys, then
 * walking the object key by key and storing each recognised value on a builder. Scalars are read
 * inline. The two nested objects are handed to their own document readers on the same
 * deserializer, so they consume their sub-objects from the shared stream. The builder goes through
 * correctErrors before build.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus
import aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

fun deserializeSupportPermitSummaryDocument(deserializer: Deserializer): SupportPermitSummary {
        val builder = SupportPermitSummary.Builder()
        val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
        val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
        val PERMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permit"))
        val SIGNINGKEYINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("signingKeyInfo"))
        val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
        val SUPPORTCASEDISPLAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportCaseDisplayId"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ARN_DESCRIPTOR)
            field(CREATEDAT_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(PERMIT_DESCRIPTOR)
            field(SIGNINGKEYINFO_DESCRIPTOR)
            field(STATUS_DESCRIPTOR)
            field(SUPPORTCASEDISPLAYID_DESCRIPTOR)
        }
        // findNextFieldIndex gives the matching descriptor's index for the next key and null once
        // the object ends. Any other key falls to skipValue, so unknown fields are discarded
        // instead of stopping the parse.
        deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
            loop@ while (true) {
                when(findNextFieldIndex()) {
                    ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                    // createdAt arrives as a number of seconds since the Unix epoch, not as a
                    // formatted string.
                    CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                    PERMIT_DESCRIPTOR.index -> builder.permit = deserializePermitDocument(deserializer)
                    SIGNINGKEYINFO_DESCRIPTOR.index -> builder.signingKeyInfo = deserializeSigningKeyInfoDocument(deserializer)
                    // The status text is turned into a SupportPermitStatus through fromValue
                    // rather than stored as a raw string.
                    STATUS_DESCRIPTOR.index -> builder.status = deserializeString().let { SupportPermitStatus.fromValue(it) }
                    SUPPORTCASEDISPLAYID_DESCRIPTOR.index -> builder.supportCaseDisplayId = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
        builder.correctErrors()
        return builder.build()
    }
