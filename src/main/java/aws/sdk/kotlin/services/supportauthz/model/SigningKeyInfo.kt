package aws.sdk.kotlin.services.supportauthz.model

/**
 * Information about the key used for signing.
 */
sealed class SigningKeyInfo {
    /**
     * A KMS key identifier.
     */
    data class KmsKey(val value: String) : SigningKeyInfo()

    /**
     * Sdk unknown signing key info.
     */
    object SdkUnknown : SigningKeyInfo()

    /**
     * Throws ClassCastException for SdkUnknown; use asKmsKeyOrNull to get null instead.
     */
    fun asKmsKey(): String = (this as KmsKey).value

    fun asKmsKeyOrNull(): String? = (this as? KmsKey)?.value
}
