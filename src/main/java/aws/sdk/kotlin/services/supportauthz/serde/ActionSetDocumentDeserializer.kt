package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ActionSet
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the ActionSet union: {"actions":[…]} or {"allActions":{}}. A member this client does not
 * know is skipped and reads as SdkUnknown; an object with no member at all is an error.
 */
internal fun deserializeActionSetDocument(deserializer: Deserializer): ActionSet {
    var value: ActionSet? = null
    val ACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("actions"))
    val ALLACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("allActions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONS_DESCRIPTOR)
        field(ALLACTIONS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIONS_DESCRIPTOR.index -> value = ActionSet.Actions(
                    buildList<String> {
                        deserializer.deserializeList(ACTIONS_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // A null element fails the whole response rather than being dropped.
                                val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'actions'.")
                                add(el0)
                            }
                        }
                    },
                )
                ALLACTIONS_DESCRIPTOR.index -> value = ActionSet.AllActions(deserializeUnitDocument(deserializer))
                null -> break@loop
                else -> {
                    // A known member, wherever it stands in the object, wins over an unknown one.
                    if (value == null) value = ActionSet.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ActionSet")
}
