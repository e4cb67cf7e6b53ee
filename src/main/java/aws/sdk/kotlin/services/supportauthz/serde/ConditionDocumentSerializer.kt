/*
 * Serializes a Condition into a single-key object at the serializer's current position. The key
 * comes from the variant, and its instant is written in the same epoch-seconds format that
 * deserializeConditionDocument reads back.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.Condition
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Writes the Condition union as a one-member object whose value is epoch seconds:
 * {"allowAfter":…} or {"allowBefore":…}. SdkUnknown has no value to send, so it throws
 * SerializationException.
 */
internal fun serializeConditionDocument(serializer: Serializer, input: Condition) {
    // Both descriptors are timestamp kind, but the wire format is fixed by the field calls below,
    // not by these descriptors.
    val ALLOWAFTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("allowAfter"))
    val ALLOWBEFORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("allowBefore"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWAFTER_DESCRIPTOR)
        field(ALLOWBEFORE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only one branch runs, so an AllowBefore writes just the allowBefore key and never
        // allowAfter.
        when (input) {
            is Condition.AllowAfter -> field(ALLOWAFTER_DESCRIPTOR, input.value, TimestampFormat.EPOCH_SECONDS)
            is Condition.AllowBefore -> field(ALLOWBEFORE_DESCRIPTOR, input.value, TimestampFormat.EPOCH_SECONDS)
            is Condition.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
