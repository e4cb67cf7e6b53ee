/*
 * Picks the ordered auth options for an operation by looking up a per-operation override map and
 * falling back to the service-wide defaults, which hold only SigV4. When a scheme preference is
 * given, the chosen list is passed through reprioritizeAuthOptions before it is returned.
 */
package aws.sdk.kotlin.services.supportauthz.auth

import aws.sdk.kotlin.services.supportauthz.endpoints.SupportAuthZEndpointProvider
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.reprioritizeAuthOptions
import aws.smithy.kotlin.runtime.http.auth.sigV4

internal class DefaultSupportAuthZAuthSchemeProvider(
    private val endpointProvider: SupportAuthZEndpointProvider? = null,
    private val authSchemePreference: List<AuthSchemeId>? = null,
) : SupportAuthZAuthSchemeProvider {
    /**
     * This map is empty, so every operation name misses and the lookup falls back to
     * serviceDefaults.
     */
    private val operationOverrides: Map<String, List<AuthOption>> = mapOf()
    private val serviceDefaults: List<AuthOption> = listOf(
        sigV4(),
    )

    override suspend fun resolveAuthScheme(params: SupportAuthZAuthSchemeParameters): List<AuthOption> {
        // get auth parameters from the target operation name
        val modeledAuthOptions = operationOverrides[params.operationName] ?: serviceDefaults

        // A null preference returns the modeled list unchanged.
        return authSchemePreference?.let { preference ->
            reprioritizeAuthOptions(preference, modeledAuthOptions)
        } ?: modeledAuthOptions
    }
}
