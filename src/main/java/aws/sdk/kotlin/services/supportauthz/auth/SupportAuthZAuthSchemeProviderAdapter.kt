/*
 * Bridges the operation pipeline to the configured auth scheme provider. For each request it reads
 * the operation name from the execution context, wraps the name in auth parameters and delegates
 * to config.authSchemeProvider.
 */
package aws.sdk.kotlin.services.supportauthz.auth

import aws.sdk.kotlin.services.supportauthz.SupportAuthZClient
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.get
import aws.smithy.kotlin.runtime.http.operation.AuthSchemeResolver
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

internal class SupportAuthZAuthSchemeProviderAdapter(
    private val config: SupportAuthZClient.Config
) : AuthSchemeResolver {
    override suspend fun resolve(request: OperationRequest<HttpRequestBuilder>): List<AuthOption> {
        val params = SupportAuthZAuthSchemeParameters {
            // If this yields null, building the parameters fails, because operationName is
            // required.
            operationName = request.context[SdkClientOption.OperationName]
        }

        return config.authSchemeProvider.resolveAuthScheme(params)
    }
}
