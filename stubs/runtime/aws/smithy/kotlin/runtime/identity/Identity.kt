// Stand-in for the runtime's identity types: an identity, its provider and the per-scheme provider lookup.
package aws.smithy.kotlin.runtime.identity

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Who the caller is, as an auth scheme's signer needs it.
 */
public interface Identity {
    public val expiration: Instant?
}

public interface IdentityProvider {
    public suspend fun resolve(attributes: Attributes = emptyAttributes()): Identity
}

/**
 * Gives the identity provider that serves an auth scheme.
 */
public interface IdentityProviderConfig {
    public fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider
}
