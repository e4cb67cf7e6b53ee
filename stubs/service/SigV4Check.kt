// Stand-in SupportAuthZ service used for trying and testing the client (the real service can't be had here): SigV4 header check.
package standin.supportauthz

import com.sun.net.httpserver.Headers
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An error answered in restJson1 form: [status], `X-Amzn-ErrorType: code`, body `{"message", ...extra}`. */
internal class ApiError(val status: Int, val code: String, message: String, val extra: Map<String, String> = emptyMap()) :
    Exception(message)

/** Checks AWS SigV4 `Authorization` headers made with one access key / secret for the `supportauthz` service. */
internal class SigV4Check(private val accessKey: String, private val secretKey: String) {
    /** Returns the region of the request's credential scope, or throws a 403 AccessDeniedException [ApiError]. */
    fun verify(method: String, rawPath: String, rawQuery: String?, headers: Headers, body: ByteArray): String {
        val auth = headers.getFirst("Authorization") ?: deny("Missing Authorization header")
        val m = AUTH.matchEntire(auth.trim()) ?: deny("Malformed Authorization header")
        val (credential, signedHeaders, signature) = m.destructured
        val scope = credential.split('/')
        if (scope.size != 5 || scope[4] != "aws4_request") deny("Malformed credential scope")
        val (akid, date, region, service) = scope
        if (akid != accessKey) deny("The security token included in the request is invalid")
        if (service != "supportauthz") deny("Credential should be scoped to correct service: 'supportauthz'")
        val amzDate = headers.getFirst("X-Amz-Date") ?: deny("Missing X-Amz-Date header")
        if (!DATE.matches(amzDate) || !amzDate.startsWith(date)) deny("X-Amz-Date does not match the credential scope")
        val names = signedHeaders.split(';')
        if ("host" !in names) deny("The Host header must be signed")
        val payloadHash = hex(sha256(body))
        if (headers.getFirst("X-Amz-Content-Sha256") != payloadHash) deny("X-Amz-Content-Sha256 does not match the body")

        val canonicalHeaders = names.joinToString("") { name ->
            val values = headers[name] ?: deny("Signed header '$name' is missing")
            "$name:" + values.joinToString(",") { it.trim().replace(SPACES, " ") } + "\n"
        }
        val canonicalRequest = listOf(
            method, canonicalUri(rawPath), canonicalQuery(rawQuery), canonicalHeaders, signedHeaders, payloadHash,
        ).joinToString("\n")
        val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$date/$region/$service/aws4_request\n" +
            hex(sha256(canonicalRequest.toByteArray()))
        var key = hmac("AWS4$secretKey".toByteArray(), date)
        for (part in listOf(region, service, "aws4_request")) key = hmac(key, part)
        val expected = hex(hmac(key, stringToSign))
        if (!MessageDigest.isEqual(expected.toByteArray(), signature.toByteArray())) {
            deny("The request signature we calculated does not match the signature you provided")
        }
        return region
    }

    private fun deny(message: String): Nothing = throw ApiError(403, "AccessDeniedException", message)

    private companion object {
        val AUTH = Regex("AWS4-HMAC-SHA256 Credential=([^,\\s]+),\\s*SignedHeaders=([^,\\s]+),\\s*Signature=([0-9a-f]+)")
        val DATE = Regex("\\d{8}T\\d{6}Z")
        val SPACES = Regex(" +")

        /** Re-encodes each raw (still encoded) path segment, so "%3A" becomes "%253A"; an empty path is "/". */
        fun canonicalUri(rawPath: String): String =
            if (rawPath.isEmpty()) "/" else rawPath.split('/').joinToString("/") { encodeUnreserved(it) }

        fun canonicalQuery(rawQuery: String?): String =
            parseQuery(rawQuery).map { (k, v) -> encodeUnreserved(k) to encodeUnreserved(v) }
                .sortedWith(compareBy({ it.first }, { it.second }))
                .joinToString("&") { "${it.first}=${it.second}" }

        fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

        fun hmac(key: ByteArray, data: String): ByteArray =
            Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

        fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
    }
}

/** Percent-encodes all but A-Z a-z 0-9 - _ . ~ as %XX (uppercase hex) of the UTF-8 bytes. */
internal fun encodeUnreserved(s: String): String = buildString {
    for (b in s.toByteArray()) {
        val c = b.toInt() and 0xff
        val ch = c.toChar()
        if (ch in 'A'..'Z' || ch in 'a'..'z' || ch in '0'..'9' || ch in "-_.~") append(ch) else append("%%%02X".format(c))
    }
}

/** Decodes %XX sequences (as UTF-8); a '%' not followed by two hex digits stays as it is. */
internal fun percentDecode(s: String): String {
    val out = ByteArrayOutputStream()
    var i = 0
    while (i < s.length) {
        if (s[i] == '%' && i + 2 < s.length && Character.digit(s[i + 1], 16) >= 0 && Character.digit(s[i + 2], 16) >= 0) {
            out.write(s.substring(i + 1, i + 3).toInt(16)); i += 3
        } else {
            val n = Character.charCount(s.codePointAt(i))
            out.write(s.substring(i, i + n).toByteArray()); i += n
        }
    }
    return out.toString(Charsets.UTF_8)
}

/** Splits a raw query into decoded (name, value) pairs, keeping order and repeated names. */
internal fun parseQuery(rawQuery: String?): List<Pair<String, String>> =
    if (rawQuery.isNullOrEmpty()) emptyList() else rawQuery.split('&').filter { it.isNotEmpty() }.map {
        val eq = it.indexOf('=')
        if (eq < 0) percentDecode(it) to "" else percentDecode(it.substring(0, eq)) to percentDecode(it.substring(eq + 1))
    }
