// Stand-in for the runtime's SigV4 request signer (header signing with HMAC-SHA256).
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import java.security.MessageDigest
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs a request in place. */
public interface AwsSigner {
    /**
     * Signs in place and returns nothing, unlike the SDK's signer, which takes an HttpRequest and
     * returns a signing result holding the signed request and signature.
     */
    public suspend fun sign(request: HttpRequestBuilder, config: AwsSigningConfig)
}

/** What to sign for: region, service, credentials and time. */
public data class AwsSigningConfig(
    val region: String,
    val service: String,
    val credentials: Credentials,
    val signingDate: java.time.Instant = java.time.Instant.now(),
)

/**
 * The SigV4 header signer: sets `X-Amz-Date`, `X-Amz-Content-Sha256`, `X-Amz-Security-Token` (with a session
 * token), `Host` and `Authorization`, replacing those of an earlier signing.
 */
public val defaultAwsSigner: AwsSigner = object : AwsSigner {
    override suspend fun sign(request: HttpRequestBuilder, config: AwsSigningConfig) = SigV4.sign(request, config)
}

internal object SigV4 {
    private const val ALGORITHM = "AWS4-HMAC-SHA256"
    private val AMZ_DATE = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'").withZone(ZoneOffset.UTC)
    private val UNSIGNED = setOf("user-agent", "x-amzn-trace-id", "expect", "content-length", "connection", "transfer-encoding", "authorization")
    private val uriEncoding = PercentEncoding.SmithyLabel // unreserved characters only

    fun sign(request: HttpRequestBuilder, config: AwsSigningConfig) {
        val creds = config.credentials
        val amzDate = AMZ_DATE.format(config.signingDate)
        val scope = "${amzDate.take(8)}/${config.region}/${config.service}/aws4_request"
        val payloadHash = hex(sha256(request.body.readAll() ?: ByteArray(0)))
        val url = request.url.build()

        // Always sets X-Amz-Content-Sha256, while the SDK's signer adds it only when the config's
        // signed body header asks for it, which by default it does not.
        with(request.headers) {
            remove("Authorization")
            set("X-Amz-Date", amzDate)
            set("X-Amz-Content-Sha256", payloadHash)
            remove("X-Amz-Security-Token")
            creds.sessionToken?.let { set("X-Amz-Security-Token", it) }
            set("Host", url.hostAndPort)
        }

        val signed = request.headers.entries()
            .map { (name, values) -> name.lowercase() to values.joinToString(",").trim().replace(Regex(" +"), " ") }
            .filter { it.first !in UNSIGNED }
            .sortedBy { it.first }
        val signedHeaders = signed.joinToString(";") { it.first }
        val canonicalRequest = listOf(
            request.method.name,
            canonicalUri(url.encodedPath),
            canonicalQuery(url.encodedQuery),
            signed.joinToString("") { "${it.first}:${it.second}\n" },
            signedHeaders,
            payloadHash,
        ).joinToString("\n")
        val stringToSign = "$ALGORITHM\n$amzDate\n$scope\n${hex(sha256(canonicalRequest.toByteArray()))}"

        var key = hmac("AWS4${creds.secretAccessKey}".toByteArray(), amzDate.take(8))
        for (part in listOf(config.region, config.service, "aws4_request")) key = hmac(key, part)
        val signature = hex(hmac(key, stringToSign))
        request.headers["Authorization"] =
            "$ALGORITHM Credential=${creds.accessKeyId}/$scope, SignedHeaders=$signedHeaders, Signature=$signature"
    }

    /**
     * Path segments are not normalized here, though the SDK's signer normalizes the path by
     * default.
     */
    private fun canonicalUri(encodedPath: String): String =
        if (encodedPath.isEmpty()) "/" else encodedPath.split('/').joinToString("/") { uriEncoding.encode(it) }

    private fun canonicalQuery(encodedQuery: String): String = encodedQuery.split('&').filter { it.isNotEmpty() }
        .map { param ->
            val name = param.substringBefore('=')
            val value = if ('=' in param) param.substringAfter('=') else ""
            uriEncoding.encode(uriEncoding.decode(name)) to uriEncoding.encode(uriEncoding.decode(value))
        }
        .sortedWith(compareBy({ it.first }, { it.second }))
        .joinToString("&") { "${it.first}=${it.second}" }

    private fun sha256(bytes: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(bytes)

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
