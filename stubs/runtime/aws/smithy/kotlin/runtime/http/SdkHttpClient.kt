// Stand-in for the runtime's SDK HTTP client: hands each request to its engine.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Sends requests through [engine].
 */
public class SdkHttpClient(public val engine: HttpClientEngine) {
    public suspend fun call(context: ExecutionContext, request: HttpRequest): HttpCall = engine.roundTrip(context, request)
}
