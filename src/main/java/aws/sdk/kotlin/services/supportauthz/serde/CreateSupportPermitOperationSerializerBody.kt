/*
 * Turns a CreateSupportPermitRequest into the JSON bytes that
 * CreateSupportPermitOperationSerializer puts in the POST body. A descriptor for each member is
 * built on every call, and then one object is written member by member. The nested permit and
 * signingKeyInfo objects are handed to their own document serializers, which write into the same
 * JsonSerializer.
 */
@file:JvmName("CreateSupportPermitOperationSerializerKt")

package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the request as one JSON object, leaving out null members. clientToken is always written:
 * when the caller left it null, a token comes from the context's idempotency token provider, or a
 * random UUID when there is none.
 */
internal fun serializeCreateSupportPermitOperationBody(context: ExecutionContext, input: CreateSupportPermitRequest): ByteArray {
    // One serializer collects the whole object, and toByteArray at the end reads out everything
    // written into it.
    val serializer = JsonSerializer()
    // Each descriptor pairs a JSON key with a value kind, and the key string is exactly what
    // appears in the body.
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PERMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("permit"))
    val SIGNINGKEYINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("signingKeyInfo"))
    val SUPPORTCASEDISPLAYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("supportCaseDisplayId"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    // The object descriptor lists all seven field descriptors that the struct block below writes.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PERMIT_DESCRIPTOR)
        field(SIGNINGKEYINFO_DESCRIPTOR)
        field(SUPPORTCASEDISPLAYID_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    // The token comes from the caller's value first, then the provider's token, then a random
    // UUID. A value the caller set is sent unchanged.
    val clientToken = input.clientToken
        ?: context.getOrNull(SdkClientOption.IdempotencyTokenProvider)?.generateToken()
        ?: java.util.UUID.randomUUID().toString()
    // Inside the block, each field call writes one key and value into the open object, and the
    // object is closed when the block ends.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(CLIENTTOKEN_DESCRIPTOR, clientToken)
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        // permit and signingKeyInfo are nested objects, so a function reference writes their
        // contents through this same serializer.
        input.permit?.let { field(PERMIT_DESCRIPTOR, it, ::serializePermitDocument) }
        input.signingKeyInfo?.let { field(SIGNINGKEYINFO_DESCRIPTOR, it, ::serializeSigningKeyInfoDocument) }
        input.supportCaseDisplayId?.let { field(SUPPORTCASEDISPLAYID_DESCRIPTOR, it) }
        // An empty map is still written as "tags":{}.
        input.tags?.let { mapEntries ->
            mapField(TAGS_DESCRIPTOR) {
                // Each map entry becomes one string key and value pair, written in the map's
                // iteration order.
                for ((key, value) in mapEntries) {
                    entry(key, value)
                }
            }
        }
    }
    // The bytes are returned as they are, and CreateSupportPermitOperationSerializer sets
    // Content-Type on the request.
    return serializer.toByteArray()
}
