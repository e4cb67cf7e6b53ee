// Stand-in for the SDK's user agent metadata: service api, os, language and application id.
package aws.sdk.kotlin.runtime.http

/** The service a client talks to and the client's version. */
public data class ApiMetadata(val serviceId: String, val version: String)

/**
 * What the `User-Agent` ([userAgent]) and `x-amz-user-agent` ([xAmzUserAgent]) headers carry.
 */
public class AwsUserAgentMetadata(
    public val apiMetadata: ApiMetadata,
    public val osName: String,
    public val osVersion: String,
    public val kotlinVersion: String,
    public val javaVersion: String,
    public val applicationId: String? = null,
) {
    private val api = "api/${token(apiMetadata.serviceId.lowercase())}#${token(apiMetadata.version)}"
    private val app = applicationId?.let { " app/${token(it)}" } ?: ""

    /** Short form: `api/<service>#<version> lang/kotlin#<version>`. */
    public val userAgent: String = "$api lang/kotlin#${token(kotlinVersion)}"

    /** Full form: api, os, language, Java version and `app/<id>` when set. */
    public val xAmzUserAgent: String =
        "$api os/${token(osName)}#${token(osVersion)} lang/kotlin#${token(kotlinVersion)} md/javaVersion#${token(javaVersion)}$app"

    public companion object {
        /** Reads os name and version, Kotlin and Java versions of the running process. */
        public fun fromEnvironment(apiMetadata: ApiMetadata, applicationId: String? = null): AwsUserAgentMetadata =
            AwsUserAgentMetadata(
                apiMetadata,
                osName = System.getProperty("os.name", "unknown").lowercase(),
                osVersion = System.getProperty("os.version", "unknown"),
                kotlinVersion = KotlinVersion.CURRENT.toString(),
                javaVersion = System.getProperty("java.version", "unknown"),
                applicationId = applicationId,
            )

        /** Spaces and other characters that can't stand in a user agent token become '-'. */
        private fun token(s: String): String = s.trim().replace(Regex("[^A-Za-z0-9._~+-]"), "-")
    }
}
