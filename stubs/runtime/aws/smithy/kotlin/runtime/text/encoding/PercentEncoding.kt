// Stand-in for the runtime's percent-encoding rules for URL paths, labels and query values.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * A percent-encoding that keeps the characters in [validChars] and writes every other UTF-8 byte as %XX.
 */
public class PercentEncoding(public val name: String, private val validChars: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.toByteArray(Charsets.UTF_8)) {
            val c = (byte.toInt() and 0xff).toChar()
            if (c in validChars) append(c) else append('%').append(HEX[(byte.toInt() shr 4) and 0xf]).append(HEX[byte.toInt() and 0xf])
        }
    }

    public fun decode(encoded: String): String = java.net.URLDecoder.decode(encoded.replace("+", "%2B"), Charsets.UTF_8)

    override fun toString(): String = "PercentEncoding($name)"

    public companion object {
        private const val HEX = "0123456789ABCDEF"
        private val UNRESERVED = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()
        private val SUB_DELIMS = setOf('!', '$', '&', '\'', '(', ')', '*', '+', ',', ';', '=')

        /** One path segment: unreserved, sub-delimiters, ':' and '@' stay as they are. */
        public val Path: PercentEncoding = PercentEncoding("Path", UNRESERVED + SUB_DELIMS + setOf(':', '@'))

        /** A label or query value: only unreserved characters stay, so '/' and ':' are encoded too. */
        public val SmithyLabel: PercentEncoding = PercentEncoding("SmithyLabel", UNRESERVED)
    }
}
