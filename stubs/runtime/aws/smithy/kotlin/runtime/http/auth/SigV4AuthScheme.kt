// Stand-in for the runtime's SigV4 auth scheme, its auth option and the auth option reordering by preference.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigner
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningConfig

/**
 * SigV4: signs with the identity's [Credentials] for the context's signing region (required) and signing
 * service (else [serviceName]).
 */
public class SigV4AuthScheme(
    public val awsSigner: AwsSigner,
    public val serviceName: String? = null,
) : AuthScheme {
    override val schemeId: AuthSchemeId = AuthSchemeId.awsSigV4

    override val signer: HttpSigner = HttpSigner { context, request, identity ->
        val credentials = identity as? Credentials
            ?: throw ClientException("SigV4 needs AWS credentials, got ${identity::class.simpleName}")
        val region = context.getOrNull(AwsSigningAttributes.SigningRegion)
            ?: throw ClientException("No signing region: set the client's region")
        val service = context.getOrNull(AwsSigningAttributes.SigningService) ?: serviceName
            ?: throw ClientException("No signing service for SigV4")
        awsSigner.sign(request, AwsSigningConfig(region, service, credentials))
    }
}

/** The auth option for SigV4. */
public fun sigV4(): AuthOption = AuthOption(AuthSchemeId.awsSigV4)

/**
 * [authOptions] with the options whose id is in [authSchemePreference] first, in preference order, then the
 * others in their own order; preferred ids that aren't offered are ignored.
 */
public fun reprioritizeAuthOptions(authSchemePreference: List<AuthSchemeId>, authOptions: List<AuthOption>): List<AuthOption> {
    val preferred = authSchemePreference.distinct().flatMap { id -> authOptions.filter { it.schemeId == id } }
    return preferred + authOptions.filter { it.schemeId !in authSchemePreference }
}
