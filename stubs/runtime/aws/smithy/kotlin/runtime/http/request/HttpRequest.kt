// Stand-in for the runtime's HTTP request and its builder, with the URL builder the serializers use.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HeadersBuilder
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.net.url.Url
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequest(
    public val method: HttpMethod,
    public val url: Url,
    public val headers: Headers,
    public val body: HttpBody,
) {
    override fun toString(): String = "HttpRequest($method $url)"
}

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty

    public fun build(): HttpRequest = HttpRequest(method, url.build(), headers.build(), body)

    /** An independent copy, so that each attempt of a call starts from the serialized request. */
    public fun copy(): HttpRequestBuilder = HttpRequestBuilder().also { c ->
        c.method = method
        c.url.scheme = url.scheme
        c.url.host = url.host
        c.url.port = url.port
        c.url.path.encoded = url.path.encoded
        c.url.parameters.copyFrom(url.parameters)
        headers.entries().forEach { (k, vs) -> vs.forEach { c.headers.append(k, it) } }
        c.body = body
    }

    override fun toString(): String = "HttpRequestBuilder($method ${url.build()})"
}

/** Changes the request's URL in [block]. */
public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/**
 * Builds a [Url]; the path and query are kept encoded.
 */
public class UrlBuilder {
    public var scheme: String = "https"
    public var host: String = ""
    public var port: Int? = null
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParametersBuilder = QueryParametersBuilder()

    public fun build(): Url = Url(scheme, host, port ?: if (scheme == "http") 80 else 443, path.encoded, parameters.encoded)
}

public class PathBuilder {
    /** The encoded path, starting with '/' unless empty. */
    public var encoded: String = ""

    /** Appends already-encoded segments to the path. */
    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        val segments = mutableListOf<String>().apply(block)
        encoded = encoded.trimEnd('/') + segments.joinToString("") { "/$it" }
    }
}

public class QueryParametersBuilder {
    private val pairs = mutableListOf<Pair<String, String>>()

    /** The encoded query without '?'. */
    public val encoded: String get() = pairs.joinToString("&") { "${it.first}=${it.second}" }

    /** Adds decoded names and values; [encoding] encodes them. A name may be added more than once. */
    public fun decodedParameters(encoding: PercentEncoding, block: ParameterAdder.() -> Unit) {
        ParameterAdder { k, v -> pairs += encoding.encode(k) to encoding.encode(v) }.apply(block)
    }

    internal fun copyFrom(other: QueryParametersBuilder) {
        pairs += other.pairs
    }

    public fun interface ParameterAdder {
        public fun add(name: String, value: String)
    }
}
