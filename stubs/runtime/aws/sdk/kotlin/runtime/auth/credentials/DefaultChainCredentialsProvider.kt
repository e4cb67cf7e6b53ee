// Stand-in for the SDK's default credentials chain: here it reads the environment only.
package aws.sdk.kotlin.runtime.auth.credentials

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.Attributes

/**
 * Reads AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY and (optional) AWS_SESSION_TOKEN from [getEnv] on each resolve;
 * throws [ClientException] naming the variables that are missing.
 */
public class DefaultChainCredentialsProvider(
    private val getEnv: (String) -> String? = System::getenv,
) : CredentialsProvider {
    override suspend fun resolve(attributes: Attributes): Credentials {
        fun env(name: String) = getEnv(name)?.takeIf { it.isNotBlank() }
        val accessKeyId = env("AWS_ACCESS_KEY_ID")
        val secretAccessKey = env("AWS_SECRET_ACCESS_KEY")
        if (accessKeyId == null || secretAccessKey == null) {
            val missing = listOfNotNull("AWS_ACCESS_KEY_ID".takeIf { accessKeyId == null }, "AWS_SECRET_ACCESS_KEY".takeIf { secretAccessKey == null })
            throw ClientException("No credentials: environment variable(s) ${missing.joinToString(", ")} not set")
        }
        return Credentials(accessKeyId, secretAccessKey, env("AWS_SESSION_TOKEN"), providerName = "Environment")
    }
}
