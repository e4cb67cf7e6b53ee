// Stand-in for the SDK's AWS-specific client context keys.
package aws.sdk.kotlin.runtime.config

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object AwsSdkClientOption {
    /** The application id that the user agent carries as `app/<id>`. */
    public val ApplicationId: AttributeKey<String> = AttributeKey("ApplicationId")
}
