/*
 * Writes a Permit as a JSON object through the given Serializer. It builds a field descriptor for
 * each of actions, conditions and resources, and registers all three in one object descriptor. It
 * then emits only the non-null members. Nested action and resource sets, and each condition, are
 * handed to their own document serializers.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.Permit
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializePermitDocument(serializer: Serializer, input: Permit) {
    // Descriptors are rebuilt on every call. They live only for the duration of this one struct
    // write.
    val ACTIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("actions"))
    val CONDITIONS_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("conditions"))
    val RESOURCES_DESCRIPTOR: SdkFieldDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resources"))
    val OBJ_DESCRIPTOR: SdkObjectDescriptor = SdkObjectDescriptor.build {
        field(ACTIONS_DESCRIPTOR)
        field(CONDITIONS_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
    }
    // Fields are written as actions, resources, conditions. This order differs from the descriptor
    // registration order. A null member is left out of the object entirely rather than written as
    // JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        if (input.actions != null) {
            field(ACTIONS_DESCRIPTOR, input.actions, ::serializeActionSetDocument) }
        if (input.resources != null) {
            field(RESOURCES_DESCRIPTOR, input.resources, ::serializeResourceSetDocument) }
        if (input.conditions != null) {
            // An empty but non-null conditions list still produces the key with an empty array.
            listField(CONDITIONS_DESCRIPTOR) {
                for (el0 in input.conditions) {
                    // Each element is wrapped so the nested serializer writes it as its own object
                    // inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeConditionDocument))
                }
            }
        }
    }
}
