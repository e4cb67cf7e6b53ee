// Stand-in for the SDK's static credentials provider: always the same credentials.
package aws.sdk.kotlin.runtime.auth.credentials

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.Attributes

/** Resolves to the [credentials] it was built with. */
public class StaticCredentialsProvider(public val credentials: Credentials) : CredentialsProvider {
    override suspend fun resolve(attributes: Attributes): Credentials = credentials

    override fun toString(): String = "StaticCredentialsProvider(accessKeyId=${credentials.accessKeyId})"

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): StaticCredentialsProvider = Builder().apply(block).build()
    }

    public class Builder {
        public var accessKeyId: String? = null
        public var secretAccessKey: String? = null
        public var sessionToken: String? = null

        public fun build(): StaticCredentialsProvider = StaticCredentialsProvider(
            Credentials(
                accessKeyId = requireNotNull(accessKeyId) { "accessKeyId is required" },
                secretAccessKey = requireNotNull(secretAccessKey) { "secretAccessKey is required" },
                sessionToken = sessionToken,
                providerName = "StaticCredentialsProvider",
            ),
        )
    }
}
