// Stand-in for the runtime's interceptor hooks around each HTTP operation.
package aws.smithy.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Hooks into an operation; every hook does nothing unless overridden.
 */
public interface HttpInterceptor {
    /** Each attempt, after the middleware and before signing; may change the request. */
    public suspend fun modifyBeforeSigning(context: ExecutionContext, request: HttpRequestBuilder) {}
}
