/*
 * Resolves the request URL from endpoint parameters in a fixed order. A custom endpoint wins
 * outright, then a region that partition recognises is turned into a hostname, and anything else
 * fails. The FIPS flag adds a hostname suffix for regional endpoints but is rejected when combined
 * with a custom endpoint.
 */
package aws.sdk.kotlin.services.supportauthz.endpoints

import aws.sdk.kotlin.services.supportauthz.endpoints.internal.partition
import aws.smithy.kotlin.runtime.businessmetrics.serviceEndpointOverride
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.client.endpoints.EndpointProviderException
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.net.url.Url

public class DefaultSupportAuthZEndpointProvider() : SupportAuthZEndpointProvider {
    override suspend fun resolveEndpoint(params: SupportAuthZEndpointParameters): Endpoint {

        // The custom endpoint is used as given and tagged with serviceEndpointOverride; region is
        // ignored in this branch.
        if (params.endpoint != null) {
            if (params.useFips == true) {
                throw EndpointProviderException("Invalid Configuration: FIPS and custom endpoint are not supported")
            }
            val url = Url.parse(params.endpoint)
            return Endpoint(url, attributes = attributesOf {
                serviceEndpointOverride to true
            })
        }
        if (params.region != null) {
            // An unrecognised region returns null here and ends in the same Missing Region error
            // as an absent region.
            val partitionResult = partition(params.region)
            if (partitionResult !== null) {
                if (params.useFips == true) {
                    return Endpoint(Url.parse("https://supportauthz-fips.${params.region}.${partitionResult.dualStackDnsSuffix}"))
                }
                return Endpoint(Url.parse("https://supportauthz.${params.region}.${partitionResult.dualStackDnsSuffix}"))
            }
        }
        throw EndpointProviderException("Invalid Configuration: Missing Region")
    }
}
