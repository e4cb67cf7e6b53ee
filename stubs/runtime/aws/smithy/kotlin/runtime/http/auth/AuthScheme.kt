// Stand-in for the runtime's HTTP auth scheme and signer interfaces.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Signs a request in place for an identity.
 */
public fun interface HttpSigner {
    public suspend fun sign(context: ExecutionContext, request: HttpRequestBuilder, identity: Identity)
}

/**
 * An auth scheme: its id, where its identity comes from, and its signer.
 */
public interface AuthScheme {
    public val schemeId: AuthSchemeId
    public val signer: HttpSigner

    public fun identityProvider(identityProviderConfig: IdentityProviderConfig): IdentityProvider =
        identityProviderConfig.identityProviderForScheme(schemeId)
}
