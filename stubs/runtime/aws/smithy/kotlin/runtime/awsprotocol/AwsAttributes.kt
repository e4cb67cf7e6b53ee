// Stand-in for the runtime's AWS protocol context keys.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object AwsAttributes {
    /** The region a call is made in. */
    public val Region: AttributeKey<String> = AttributeKey("AwsRegion")
}
