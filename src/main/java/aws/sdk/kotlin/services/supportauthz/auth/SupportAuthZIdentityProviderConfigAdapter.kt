/*
 * Maps an auth scheme id to the identity source used for signing. Only SigV4 is supported, backed
 * by the client's configured credentials provider. Any other id fails through error with an
 * IllegalStateException.
 */
package aws.sdk.kotlin.services.supportauthz.auth

import aws.sdk.kotlin.services.supportauthz.SupportAuthZClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig

/**
 * Bridges from [SupportAuthZClient.Config] to an [IdentityProviderConfig] for the engine
 */
internal class SupportAuthZIdentityProviderConfigAdapter(
    private val config: SupportAuthZClient.Config
) : IdentityProviderConfig {
    override fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider = when (schemeId) {
        AuthSchemeId.awsSigV4 -> config.credentialsProvider
        else -> error("auth scheme $schemeId not configured for client")
    }
}
