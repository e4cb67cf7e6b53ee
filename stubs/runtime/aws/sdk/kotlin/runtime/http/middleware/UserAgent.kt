// Stand-in for the SDK's user agent middleware.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/** Sets `User-Agent` and `x-amz-user-agent` from [metadata]. */
public class UserAgent(private val metadata: AwsUserAgentMetadata) : ModifyRequestMiddleware {
    /**
     * Ignores the context; the SDK's middleware also merges per-call custom metadata.
     */
    override suspend fun modifyRequest(request: OperationRequest<HttpRequestBuilder>) {
        request.subject.headers["User-Agent"] = metadata.userAgent
        request.subject.headers["x-amz-user-agent"] = metadata.xAmzUserAgent
    }
}
