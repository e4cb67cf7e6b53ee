// Stand-in for the runtime's HTTP engine interface, plus the wrapper that lets a client close engines it owns.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.io.SdkManagedBase
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Sends one HTTP request and returns the exchange with the response body read.
 */
public interface HttpClientEngine : java.io.Closeable {
    public suspend fun roundTrip(context: ExecutionContext, request: HttpRequest): HttpCall

    override fun close() {}
}

/**
 * Wraps this engine so that the clients sharing it close it when the last of them closes
 * (see [aws.smithy.kotlin.runtime.io.SdkManagedGroup]). Use it only for engines the config created itself.
 */
public fun HttpClientEngine.manage(): HttpClientEngine = if (this is SdkManagedBase) this else ManagedHttpClientEngine(this)

private class ManagedHttpClientEngine(private val delegate: HttpClientEngine) : SdkManagedBase(), HttpClientEngine {
    override suspend fun roundTrip(context: ExecutionContext, request: HttpRequest): HttpCall = delegate.roundTrip(context, request)

    override fun close() = delegate.close()

    override fun toString(): String = "Managed($delegate)"
}
