// Stand-in for the runtime's endpoint types: a resolved endpoint, its provider and the provider's error.
package aws.smithy.kotlin.runtime.client.endpoints

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.net.url.Url

/**
 * Where a request goes: the base [uri] (scheme, host, port and base path), headers to add, and attributes.
 */
public data class Endpoint(
    val uri: Url,
    val headers: Headers? = null,
    val attributes: Attributes = emptyAttributes(),
)

/**
 * Resolves an [Endpoint] from service-specific parameters.
 */
public fun interface EndpointProvider<T> {
    public suspend fun resolveEndpoint(params: T): Endpoint
}

/**
 * The parameters can't be resolved to an endpoint.
 */
public class EndpointProviderException(message: String?, cause: Throwable? = null) : ClientException(message, cause)
