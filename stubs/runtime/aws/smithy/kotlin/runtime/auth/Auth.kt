// Stand-in for the runtime's auth scheme ids, auth options and auth scheme providers.
package aws.smithy.kotlin.runtime.auth

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes

/**
 * Names an auth scheme; two ids are equal when their [id] strings are.
 */
public data class AuthSchemeId(val id: String) {
    override fun toString(): String = id

    public companion object {
        public val awsSigV4: AuthSchemeId = AuthSchemeId("aws.auth#sigv4")
    }
}

/**
 * One candidate way to authenticate, with the attributes that scheme's signer should use.
 */
public data class AuthOption(val schemeId: AuthSchemeId, val attributes: Attributes = emptyAttributes())

/**
 * Lists the auth options for a call, most preferred first.
 */
public fun interface AuthSchemeProvider<in T> {
    public suspend fun resolveAuthScheme(params: T): List<AuthOption>
}
