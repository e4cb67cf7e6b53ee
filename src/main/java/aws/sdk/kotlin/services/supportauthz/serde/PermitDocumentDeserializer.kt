/*
 * Reads a Permit object from a JSON stream that the caller has already positioned, such as the
 * permit member of a support permit request. Each key is matched to a descriptor and dispatched.
 * actions and resources go to their own union readers, and conditions is built element by element
 * through deserializeConditionDocument. The finished builder passes through correctErrors before
 * build().
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.Condition
import aws.sdk.kotlin.services.supportauthz.model.Permit
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one Permit JSON object. Members absent from the JSON stay null, and unknown keys are
 * skipped.
 */
internal fun deserializePermitDocument(deserializer: Deserializer): Permit {
    // The builder starts empty. Each key found below sets one member, and a repeated key
    // overwrites the earlier value.
    val builder = Permit.Builder()
    val ACTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("actions"))
    val CONDITIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("conditions"))
    val RESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("resources"))
    // findNextFieldIndex matches keys against the descriptors registered here. It returns a
    // descriptor's index, or null at the end of the object.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIONS_DESCRIPTOR)
        field(CONDITIONS_DESCRIPTOR)
        field(RESOURCES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested unions are read by the same deserializer, which carries on from its
                // current position.
                ACTIONS_DESCRIPTOR.index -> builder.actions = deserializeActionSetDocument(deserializer)
                // buildList collects the elements into a read-only list. An empty JSON array gives
                // an empty list, not null.
                CONDITIONS_DESCRIPTOR.index -> builder.conditions = buildList<Condition> {
                    deserializer.deserializeList(CONDITIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element fails the whole response rather than being dropped.
                            val el0 = if (nextHasValue()) {
                                deserializeConditionDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'conditions'.")
                            }
                            // Elements keep the order they had in the JSON array.
                            add(el0)
                        }
                    }
                }
                RESOURCES_DESCRIPTOR.index -> builder.resources = deserializeResourceSetDocument(deserializer)
                // null marks the end of this object, so control goes back to the enclosing reader.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
