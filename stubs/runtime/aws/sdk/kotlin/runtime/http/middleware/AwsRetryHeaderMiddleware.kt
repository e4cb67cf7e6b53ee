// Stand-in for the SDK's retry header middleware (invocation id and attempt count headers).
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.util.UUID

/**
 * Sets `amz-sdk-invocation-id` (one per instance, installed once per call, so the same on every attempt) and
 * `amz-sdk-request: attempt=N; max=M` from the context.
 */
public class AwsRetryHeaderMiddleware : ModifyRequestMiddleware {
    private val invocationId = UUID.randomUUID().toString()

    override suspend fun modifyRequest(request: OperationRequest<HttpRequestBuilder>) {
        val headers = request.subject.headers
        headers["amz-sdk-invocation-id"] = invocationId
        val attempt = request.context.getOrNull(HttpOperationContext.Attempt) ?: return
        val max = request.context.getOrNull(HttpOperationContext.MaxAttempts)
        headers["amz-sdk-request"] = "attempt=$attempt" + (max?.let { "; max=$it" } ?: "")
    }
}
