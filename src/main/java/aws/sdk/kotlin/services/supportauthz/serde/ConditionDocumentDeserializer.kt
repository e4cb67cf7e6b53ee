package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.Condition
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Reads the Condition union: {"allowAfter":<epoch seconds>} or {"allowBefore":<epoch seconds>}. A
 * member this client does not know is skipped and reads as SdkUnknown; an object with no member at
 * all is an error.
 */
internal fun deserializeConditionDocument(deserializer: Deserializer): Condition {
    var value: Condition? = null
    val ALLOWAFTER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("allowAfter"))
    val ALLOWBEFORE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("allowBefore"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWAFTER_DESCRIPTOR)
        field(ALLOWBEFORE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALLOWAFTER_DESCRIPTOR.index -> value = Condition.AllowAfter(deserializeInstant(TimestampFormat.EPOCH_SECONDS))
                ALLOWBEFORE_DESCRIPTOR.index -> value = Condition.AllowBefore(deserializeInstant(TimestampFormat.EPOCH_SECONDS))
                null -> break@loop
                else -> {
                    // A known member, wherever it stands in the object, wins over an unknown one.
                    if (value == null) value = Condition.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: Condition")
}
