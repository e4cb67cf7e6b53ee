// Stand-in for the runtime's AWS credentials identity and credentials provider.
package aws.smithy.kotlin.runtime.auth.awscredentials

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.time.Instant

/**
 * An access key pair, with a session token for temporary credentials.
 */
public data class Credentials(
    val accessKeyId: String,
    val secretAccessKey: String,
    val sessionToken: String? = null,
    override val expiration: Instant? = null,
    val providerName: String? = null,
) : Identity {
    override fun toString(): String = "Credentials(accessKeyId=$accessKeyId, providerName=$providerName)"
}

public interface CredentialsProvider : IdentityProvider {
    override suspend fun resolve(attributes: Attributes): Credentials
}
