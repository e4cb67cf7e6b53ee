// Stand-in for the runtime's SigV4 signing context keys.
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.AttributeKey

public object AwsSigningAttributes {
    /** The region requests are signed for; required by the SigV4 signer. */
    public val SigningRegion: AttributeKey<String> = AttributeKey("AwsSigningRegion")

    /** The service name requests are signed for. */
    public val SigningService: AttributeKey<String> = AttributeKey("AwsSigningService")

    /** The client's credentials provider. */
    public val CredentialsProvider: AttributeKey<CredentialsProvider> = AttributeKey("CredentialsProvider")
}
