package aws.sdk.kotlin.services.supportauthz.auth

import aws.smithy.kotlin.runtime.auth.AuthSchemeProvider

/**
 * Resolve auth schemes based on auth scheme parameters for service "SupportAuthZ"
 */
public fun interface SupportAuthZAuthSchemeProvider : AuthSchemeProvider<SupportAuthZAuthSchemeParameters>
