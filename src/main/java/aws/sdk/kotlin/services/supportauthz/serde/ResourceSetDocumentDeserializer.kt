package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ResourceSet
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the ResourceSet union: {"resources":[…]} or {"allResourcesInRegion":{}}. A member this
 * client does not know is skipped and reads as SdkUnknown; an object with no member at all is an
 * error.
 */
internal fun deserializeResourceSetDocument(deserializer: Deserializer): ResourceSet {
    var value: ResourceSet? = null
    val ALLRESOURCESINREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("allResourcesInRegion"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resources"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLRESOURCESINREGION_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALLRESOURCESINREGION_DESCRIPTOR.index -> value = ResourceSet.AllResourcesInRegion(deserializeUnitDocument(deserializer))
                RESOURCES_DESCRIPTOR.index -> value = ResourceSet.Resources(
                    buildList<String> {
                        deserializer.deserializeList(RESOURCES_DESCRIPTOR) {
                            while (hasNextElement()) {
                                // A null element fails the whole response rather than being dropped.
                                val el0 = if (nextHasValue()) deserializeString() else throw DeserializationException("Invalid server response, missing required field from 'resources'.")
                                add(el0)
                            }
                        }
                    },
                )
                null -> break@loop
                else -> {
                    // A known member, wherever it stands in the object, wins over an unknown one.
                    if (value == null) value = ResourceSet.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: ResourceSet")
}
