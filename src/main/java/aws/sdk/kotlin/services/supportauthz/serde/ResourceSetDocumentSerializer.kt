/*
 * Writes a ResourceSet union into a serializer that is already open, as a JSON object with exactly
 * one key.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ResourceSet
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the ResourceSet union as a one-member object: {"resources":[…]} or
 * {"allResourcesInRegion":{}}. SdkUnknown has no value to send, so it throws
 * SerializationException.
 */
internal fun serializeResourceSetDocument(serializer: Serializer, input: ResourceSet) {
    val ALLRESOURCESINREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("allResourcesInRegion"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("resources"))
    // Both members are registered even though only one is written, so one object descriptor covers
    // either variant.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLRESOURCESINREGION_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The variant decides which single key is written. AllResourcesInRegion hands its value to
        // serializeUnitDocument, and Resources writes a list of strings.
        when (input) {
            is ResourceSet.AllResourcesInRegion -> field(ALLRESOURCESINREGION_DESCRIPTOR, input.value, ::serializeUnitDocument)
            is ResourceSet.Resources -> {
                // Example: Resources(listOf("a","b")) becomes {"resources":["a","b"]}, and an
                // empty list gives {"resources":[]}. Element order is kept.
                listField(RESOURCES_DESCRIPTOR) {
                    for (el0 in input.value) {
                        serializeString(el0)
                    }
                }
            }
            is ResourceSet.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
