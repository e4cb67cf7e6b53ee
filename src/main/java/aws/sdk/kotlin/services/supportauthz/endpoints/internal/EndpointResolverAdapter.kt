/*
 * Builds fresh endpoint parameters from the client config on every resolve and passes them to the
 * config's endpoint provider. The result therefore depends only on the client settings, never on
 * the operation in the context.
 */
package aws.sdk.kotlin.services.supportauthz.endpoints.internal

import aws.sdk.kotlin.services.supportauthz.SupportAuthZClient
import aws.sdk.kotlin.services.supportauthz.endpoints.SupportAuthZEndpointParameters
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.http.operation.EndpointResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The endpoint resolver of every operation: hands the client's endpoint settings to its endpoint provider.
 */
internal class EndpointResolverAdapter(
    private val config: SupportAuthZClient.Config,
) : EndpointResolver {
    override suspend fun resolve(context: ExecutionContext): Endpoint {
        val params = SupportAuthZEndpointParameters {
            endpoint = config.endpointUrl?.toString()
            region = config.region
            // An unset useFips is passed as false, so the provider always receives a definite
            // value.
            useFips = config.useFips ?: false
        }
        return config.endpointProvider.resolveEndpoint(params)
    }
}
