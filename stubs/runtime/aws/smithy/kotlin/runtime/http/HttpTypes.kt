// Stand-in for the runtime's HTTP value types: method, status, case-insensitive headers, body, response, call.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequest

public enum class HttpMethod { GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS }

public data class HttpStatusCode(val value: Int, val description: String = "") {
    override fun toString(): String = "$value $description".trim()

    public companion object {
        public fun fromValue(value: Int): HttpStatusCode = HttpStatusCode(value)
    }
}

/** True for a 2xx status. */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * HTTP headers; names are case-insensitive and keep the case they were first added with.
 */
public open class Headers internal constructor(entries: Map<String, List<String>>) {
    protected val values: java.util.TreeMap<String, MutableList<String>> = java.util.TreeMap(String.CASE_INSENSITIVE_ORDER)

    init {
        entries.forEach { (k, v) -> values.getOrPut(k) { mutableListOf() }.addAll(v) }
    }

    /** The first value under [name], or null. */
    public operator fun get(name: String): String? = values[name]?.firstOrNull()
    public operator fun contains(name: String): Boolean = values.containsKey(name)
    public fun entries(): Set<Map.Entry<String, List<String>>> = values.entries.associate { it.key to it.value.toList() }.entries

    override fun toString(): String = values.toString()

    public companion object {
        public val Empty: Headers = Headers(emptyMap())
        public operator fun invoke(block: HeadersBuilder.() -> Unit): Headers = HeadersBuilder().apply(block).build()
    }
}

public class HeadersBuilder : Headers(emptyMap()) {
    public fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }

    public operator fun set(name: String, value: String) {
        values[name] = mutableListOf(value)
    }

    /** Sets [name] only when it holds no value yet. */
    public fun setMissing(name: String, value: String) {
        if (!contains(name)) set(name, value)
    }

    public fun remove(name: String) {
        values.remove(name)
    }

    public fun build(): Headers = Headers(values)
}

/**
 * A message body held in memory.
 */
public sealed class HttpBody {
    public abstract fun readAll(): ByteArray?

    public object Empty : HttpBody() {
        override fun readAll(): ByteArray? = null
    }

    public class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    public companion object {
        /** [HttpBody.Empty] for null or no bytes, else a body holding them. */
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public class HttpResponse(
    public val status: HttpStatusCode,
    public val headers: Headers = Headers.Empty,
    public val body: HttpBody = HttpBody.Empty,
) {
    override fun toString(): String = "HttpResponse(status=$status, headers=$headers)"
}

/**
 * One exchange: the request as sent and the response received for it.
 */
public data class HttpCall(
    val request: HttpRequest,
    val response: HttpResponse,
)
