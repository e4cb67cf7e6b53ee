// Shared by the tests: the stand-in service on a free loopback port, a client built as users build it,
// and an HTTP engine of the tests' own that answers what a test scripts.
package aws.sdk.kotlin.services.supportauthz

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.net.url.Url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertInstanceOf
import standin.supportauthz.StandInService
import java.io.File

const val ACCESS_KEY = "AKIDTEST"
const val SECRET_KEY = "test-secret"

/** Runs [block] with the port of a fresh stand-in service (seeded from stubs/service/seed.json), then stops it. */
fun withService(permitQuota: Int = 10, accessKey: String = ACCESS_KEY, secretKey: String = SECRET_KEY, block: suspend (port: Int) -> Unit) {
    val service = StandInService(accessKey, secretKey, File("stubs/service/seed.json"), permitQuota)
    val port = service.start()
    try {
        runBlocking { block(port) }
    } finally {
        service.stop()
    }
}

/** A client for http://127.0.0.1:[port] in us-east-1 with static keys; [more] sets further options. */
fun client(
    port: Int,
    accessKey: String = ACCESS_KEY,
    secretKey: String = SECRET_KEY,
    more: SupportAuthZClient.Config.Builder.() -> Unit = {},
): SupportAuthZClient = SupportAuthZClient {
    region = "us-east-1"
    endpointUrl = Url.parse("http://127.0.0.1:$port")
    credentialsProvider = StaticCredentialsProvider { accessKeyId = accessKey; secretAccessKey = secretKey }
    more()
}

/** The exception [block] throws, checked to be a [T]. */
inline fun <reified T : Throwable> thrown(block: () -> Unit): T =
    assertInstanceOf(T::class.java, runCatching(block).exceptionOrNull())

/** A response with a JSON (or any) [body] and [headers]. */
fun response(status: Int, body: String, vararg headers: Pair<String, String>): HttpResponse =
    HttpResponse(HttpStatusCode(status), Headers { headers.forEach { (k, v) -> append(k, v) } }, HttpBody.fromBytes(body.encodeToByteArray()))

/** Answers the n-th request (from 0) with [answer]`(n)`, keeping every request it was sent. */
class ScriptedEngine(private val answer: (Int) -> HttpResponse) : HttpClientEngine {
    val requests = mutableListOf<HttpRequest>()
    var closed = false

    override suspend fun roundTrip(context: ExecutionContext, request: HttpRequest): HttpCall {
        requests += request
        return HttpCall(request, answer(requests.size - 1))
    }

    override fun close() {
        closed = true
    }
}
