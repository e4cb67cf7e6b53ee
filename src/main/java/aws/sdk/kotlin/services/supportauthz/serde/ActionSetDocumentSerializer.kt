/*
 * Serializes an ActionSet into a serializer the caller supplies, so the object is written at the
 * caller's current position. For example, an Actions holding two names writes the actions key with
 * a two-element array.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ActionSet
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the ActionSet union as a one-member object: {"actions":[…]} or {"allActions":{}}.
 * SdkUnknown has no value to send, so it throws SerializationException.
 */
internal fun serializeActionSetDocument(serializer: Serializer, input: ActionSet) {
    // The JsonSerialName values become the output keys. Only the key for the input's variant is
    // written.
    val ACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("actions"))
    val ALLACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("allActions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONS_DESCRIPTOR)
        field(ALLACTIONS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        when (input) {
            is ActionSet.Actions -> {
                // Each string becomes one array element in list order, so an empty list writes an
                // empty array.
                listField(ACTIONS_DESCRIPTOR) {
                    for (el0 in input.value) {
                        serializeString(el0)
                    }
                }
            }
            is ActionSet.AllActions -> field(ALLACTIONS_DESCRIPTOR, input.value, ::serializeUnitDocument)
            is ActionSet.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
