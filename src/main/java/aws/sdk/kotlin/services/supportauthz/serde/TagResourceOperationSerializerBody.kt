/*
 * Writes the TagResource request body as a JSON object whose only possible key is tags, mapping
 * each tag key to its value.
 */
@file:JvmName("TagResourceOperationSerializerKt")

package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.TagResourceRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeTagResourceOperationBody(context: ExecutionContext, input: TagResourceRequest): ByteArray {
    val serializer = JsonSerializer()
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // When tags is null the key is left out and the object stays {}; a non-null map, even an
        // empty one, writes a tags entry.
        input.tags?.let { mapEntries ->
            mapField(TAGS_DESCRIPTOR) {
                for ((key, value) in mapEntries) {
                    entry(key, value)
                }
            }
        }
    }
    return serializer.toByteArray()
}
