package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the SigningKeyInfo union: {"kmsKey":"…"}. A member this client does not know is skipped
 * and reads as SdkUnknown; an object with no member at all is an error.
 */
internal fun deserializeSigningKeyInfoDocument(deserializer: Deserializer): SigningKeyInfo {
    var value: SigningKeyInfo? = null
    val KMSKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKey"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(KMSKEY_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                KMSKEY_DESCRIPTOR.index -> value = SigningKeyInfo.KmsKey(deserializeString())
                null -> break@loop
                else -> {
                    // A known member, wherever it stands in the object, wins over an unknown one.
                    if (value == null) value = SigningKeyInfo.SdkUnknown
                    skipValue()
                }
            }
        }
    }
    return value ?: throw DeserializationException("Deserialized union value unexpectedly null: SigningKeyInfo")
}
