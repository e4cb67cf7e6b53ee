/*
 * Writes a SigningKeyInfo union into a serializer that is already open. The create request body
 * uses it for its signingKeyInfo member.
 */
package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.SerializationException
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the SigningKeyInfo union as {"kmsKey":"…"}. SdkUnknown has no value to send, so it throws
 * SerializationException.
 */
internal fun serializeSigningKeyInfoDocument(serializer: Serializer, input: SigningKeyInfo) {
    val KMSKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Example: KmsKey("k") writes {"kmsKey":"k"}, with the string written exactly as given.
        when (input) {
            is SigningKeyInfo.KmsKey -> field(KMSKEY_DESCRIPTOR, input.value)
            is SigningKeyInfo.SdkUnknown -> throw SerializationException("Cannot serialize SdkUnknown")
        }
    }
}
