// Stand-in SupportAuthZ service used for trying and testing the client (the real service can't be had here): HTTP server and main.
package standin.supportauthz

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.cfg.JsonNodeFeature
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.system.exitProcess

/** Reads and writes JSON keeping numbers as sent (no float rounding, no exponent form). */
internal val JSON: ObjectMapper = ObjectMapper()
    .configure(JsonNodeFeature.STRIP_TRAILING_BIGDECIMAL_ZEROES, false)
    .enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS, DeserializationFeature.FAIL_ON_TRAILING_TOKENS)
    .enable(JsonGenerator.Feature.WRITE_BIGDECIMAL_AS_PLAIN)

/**
 * The stand-in SupportAuthZ service: a restJson1 HTTP server on 127.0.0.1 that checks each request's
 * SigV4 signature against [accessKey]/[secretKey] and keeps its state in memory, seeded from the [seed] file.
 */
class StandInService(
    accessKey: String,
    secretKey: String,
    seed: File,
    permitQuota: Int = 10,
    account: String = "123456789012",
) {

    init {
        require(accessKey.isNotEmpty() && secretKey.isNotEmpty()) { "an access key and a secret key are needed" }
    }

    private val check = SigV4Check(accessKey, secretKey)
    // All state lives in this process and is rebuilt from the seed file on each start, so nothing
    // persists across restarts, unlike the hosted AWS service.
    private val store = StandInStore(JSON.readTree(seed), account, permitQuota)
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** Binds 127.0.0.1:[port] (0 = any free port), starts serving and returns the bound port. */
    @Synchronized
    fun start(port: Int = 0): Int {
        check(server == null) { "already started" }
        // Serves plain HTTP on the loopback address only, whereas AWS service endpoints are
        // reached over HTTPS.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        val pool = Executors.newFixedThreadPool(4)
        s.executor = pool
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        executor = pool
        return s.address.port
    }

    /** Stops serving and frees the port. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) = try {
        var status = 200
        val answer: JsonNode = try {
            val body = exchange.requestBody.readAllBytes()
            val uri = exchange.requestURI
            val rawPath = uri.rawPath ?: ""
            // Unlike AWS, which refuses a signature whose X-Amz-Date is too far from its own
            // clock, this check accepts any well-formed date that matches the credential scope.
            val region = check.verify(exchange.requestMethod, rawPath, uri.rawQuery, exchange.requestHeaders, body)
            route(exchange.requestMethod, rawPath, parseQuery(uri.rawQuery), body, region)
        } catch (e: Exception) {
            val err = e as? ApiError ?: ApiError(500, "InternalServerException", "Internal error: $e").also { e.printStackTrace() }
            status = err.status
            exchange.responseHeaders.add("X-Amzn-ErrorType", err.code)
            JSON.createObjectNode().put("message", err.message).also { out -> err.extra.forEach { (k, v) -> out.put(k, v) } }
        }
        val bytes = JSON.writeValueAsBytes(answer)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("x-amzn-requestid", UUID.randomUUID().toString())
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    } finally {
        exchange.close()
    }

    private fun route(method: String, rawPath: String, query: List<Pair<String, String>>, body: ByteArray, region: String): JsonNode {
        val seg = rawPath.removePrefix("/").split('/').map(::percentDecode)
        // Every route's label is its second segment: "GET /support-permits/{}", "PUT /support-permit-requests/{}/reject".
        val shape = seg.withIndex().joinToString("/", "$method /") { (i, s) -> if (i == 1 && s.isNotEmpty()) "{}" else s }
        fun q(name: String) = query.firstOrNull { it.first == name }?.second
        return when (shape) {
            "POST /support-permits" -> store.createPermit(jsonBody(body), region)
            "GET /support-permits" -> store.listPermits(q("maxResults"), q("nextToken"))
            "GET /support-permits/{}" -> store.getPermit(seg[1])
            "DELETE /support-permits/{}" -> store.deletePermit(seg[1])
            "GET /support-permit-requests" -> store.listRequests(q("supportCaseDisplayId"), q("maxResults"), q("nextToken"))
            "PUT /support-permit-requests/{}/reject" -> store.rejectRequest(seg[1])
            "GET /actions" -> store.listActions(q("service"), q("maxResults"), q("nextToken"))
            "GET /actions/{}" -> store.getAction(seg[1])
            "POST /tags/{}" -> store.tagResource(seg[1], jsonBody(body))
            "GET /tags/{}" -> store.listTags(seg[1])
            "DELETE /tags/{}" -> store.untagResource(seg[1], query.filter { it.first == "tagKeys" }.map { it.second })
            else -> throw ApiError(404, "UnknownOperationException", "No operation matches $method $rawPath")
        }
    }

    private fun jsonBody(body: ByteArray): JsonNode =
        try {
            JSON.readTree(body) ?: JSON.missingNode()
        } catch (e: Exception) {
            throw ApiError(400, "ValidationException", "The request body is not valid JSON")
        }
}

/**
 * Starts the stand-in service: `--port N` (0 = any free port), `--seed path`, `--access-key`, `--secret-key`
 * (default AWS_ACCESS_KEY_ID / AWS_SECRET_ACCESS_KEY), `--account`, `--permit-quota N`.
 */
fun main(args: Array<String>) {
    val known = setOf("port", "seed", "access-key", "secret-key", "account", "permit-quota")
    val opts = HashMap<String, String>()
    var i = 0
    while (i < args.size) {
        val name = args[i].removePrefix("--")
        if (!args[i].startsWith("--") || name !in known || i + 1 >= args.size) fail("bad argument '${args[i]}'")
        opts[name] = args[i + 1]
        i += 2
    }
    val accessKey = opts["access-key"] ?: System.getenv("AWS_ACCESS_KEY_ID")
    val secretKey = opts["secret-key"] ?: System.getenv("AWS_SECRET_ACCESS_KEY")
    if (accessKey.isNullOrEmpty() || secretKey.isNullOrEmpty()) {
        fail("no credentials: give --access-key/--secret-key or set AWS_ACCESS_KEY_ID/AWS_SECRET_ACCESS_KEY")
    }
    val seed = File(opts["seed"] ?: "stubs/service/seed.json")
    if (!seed.isFile) fail("seed file $seed not found")
    val port = opts["port"]?.toIntOrNull() ?: if ("port" in opts) fail("bad --port") else 0
    val quota = opts["permit-quota"]?.toIntOrNull() ?: if ("permit-quota" in opts) fail("bad --permit-quota") else 10
    val service = StandInService(accessKey, secretKey, seed, quota, opts["account"] ?: "123456789012")
    val bound = service.start(port)
    Runtime.getRuntime().addShutdownHook(Thread { service.stop() })
    println("listening on http://127.0.0.1:$bound")
    System.out.flush()
}

private fun fail(message: String): Nothing {
    System.err.println("stand-in SupportAuthZ service: $message")
    System.err.println("usage: --port N --seed path --access-key K --secret-key S --account ID --permit-quota N")
    exitProcess(2)
}
