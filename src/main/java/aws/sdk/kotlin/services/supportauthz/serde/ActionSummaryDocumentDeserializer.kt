/*
 * Turns one JSON object at the deserializer's current position into an ActionSummary. It maps the
 * action, description and service keys onto a builder and then completes it. Because it reads from
 * the caller's deserializer rather than a payload, a caller can invoke it in turn for each object
 * of an enclosing document.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ActionSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one ActionSummary JSON object. Missing fields become empty strings in correctErrors, so
 * build() never fails on them.
 */
internal fun deserializeActionSummaryDocument(deserializer: Deserializer): ActionSummary {
    val builder = ActionSummary.Builder()
    val ACTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("action"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val SERVICE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("service"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTION_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(SERVICE_DESCRIPTOR)
    }
    // For example, with {"action":"a","extra":1} the loop sets action, skips extra, and leaves
    // description and service unset.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key repeated in the object keeps its last value.
                ACTION_DESCRIPTOR.index -> builder.action = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                SERVICE_DESCRIPTOR.index -> builder.service = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // This must come before build() so that unset fields are already empty strings.
    builder.correctErrors()
    return builder.build()
}
