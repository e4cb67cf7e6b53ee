// Stand-in for the runtime's URL type: scheme, host, port, encoded path and encoded query.
package aws.smithy.kotlin.runtime.net.url

/**
 * An absolute URL. [encodedPath] and [encodedQuery] are kept percent-encoded, as sent on the wire.
 */
public data class Url(
    val scheme: String,
    val host: String,
    val port: Int,
    val encodedPath: String = "",
    val encodedQuery: String = "",
) {
    /** The port written in the URL, or -1 when it is the scheme's default. */
    val explicitPort: Int get() = if (port == defaultPort(scheme)) -1 else port

    /** host, plus `:port` when the port isn't the scheme's default (what a Host header carries). */
    val hostAndPort: String get() = if (explicitPort == -1) host else "$host:$port"

    override fun toString(): String = buildString {
        append(scheme).append("://").append(hostAndPort).append(encodedPath)
        if (encodedQuery.isNotEmpty()) append('?').append(encodedQuery)
    }

    public companion object {
        /**
         * Parses an absolute URL such as `https://host:8443/base?x=1`; throws IllegalArgumentException when
         * scheme or host is missing.
         */
        public fun parse(text: String): Url {
            val uri = java.net.URI(text)
            val scheme = requireNotNull(uri.scheme) { "URL has no scheme: $text" }.lowercase()
            val host = requireNotNull(uri.host) { "URL has no host: $text" }
            val port = if (uri.port == -1) defaultPort(scheme) else uri.port
            return Url(scheme, host, port, uri.rawPath ?: "", uri.rawQuery ?: "")
        }

        private fun defaultPort(scheme: String): Int = when (scheme) {
            "http" -> 80
            "https" -> 443
            else -> -1
        }
    }
}
