package aws.sdk.kotlin.services.supportauthz.endpoints

import aws.smithy.kotlin.runtime.client.endpoints.EndpointProvider

/**
 * Determines where requests are sent for service supportauthz
 */
public fun interface SupportAuthZEndpointProvider : EndpointProvider<SupportAuthZEndpointParameters>
