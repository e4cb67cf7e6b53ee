// Stand-in for the runtime's default HTTP engine: sends requests with the JDK's java.net.http.HttpClient.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.net.http.HttpRequest as JdkRequest
import java.net.http.HttpResponse as JdkResponse

/**
 * Sends requests over HTTP/1.1 with a JDK [HttpClient] that runs on its own daemon threads; the response
 * body is read fully into memory. Cancelling the calling coroutine cancels the exchange. After [close]
 * the engine refuses new requests and its threads end.
 */
public class DefaultHttpEngine : HttpClientEngine {
    private val executor: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "sdk-http-engine").apply { isDaemon = true }
    }
    private val client: HttpClient = HttpClient.newBuilder()
        .version(HttpClient.Version.HTTP_1_1)
        .executor(executor)
        .build()

    @Volatile
    private var closed = false

    override suspend fun roundTrip(context: ExecutionContext, request: HttpRequest): HttpCall {
        if (closed) throw ClientException("The HTTP engine is closed")
        val builder = JdkRequest.newBuilder(URI(request.url.toString()))
        request.headers.entries().forEach { (name, values) ->
            // The JDK sets these itself and refuses them from callers.
            if (name.lowercase() !in RESTRICTED_HEADERS) values.forEach { builder.header(name, it) }
        }
        val bytes = request.body.readAll()
        val publisher = if (bytes == null) JdkRequest.BodyPublishers.noBody() else JdkRequest.BodyPublishers.ofByteArray(bytes)
        builder.method(request.method.name, publisher)

        val response = client.sendAsync(builder.build(), JdkResponse.BodyHandlers.ofByteArray()).await()
        val headers = Headers {
            response.headers().map().forEach { (name, values) ->
                if (!name.startsWith(":")) values.forEach { append(name, it) }
            }
        }
        return HttpCall(request, HttpResponse(HttpStatusCode.fromValue(response.statusCode()), headers, HttpBody.fromBytes(response.body())))
    }

    override fun close() {
        closed = true
        executor.shutdown()
    }

    private companion object {
        val RESTRICTED_HEADERS = setOf("host", "content-length", "connection", "expect", "upgrade")
    }
}
