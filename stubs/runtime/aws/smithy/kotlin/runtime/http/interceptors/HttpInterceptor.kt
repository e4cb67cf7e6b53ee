// Stand-in for the runtime's interceptor hooks around each HTTP operation.
package aws.smithy.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.request.HttpRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Hooks into an operation; every hook does nothing unless overridden.
 */
public interface HttpInterceptor {
    /** Once per call, before serialization. */
    public fun readBeforeExecution(context: ExecutionContext) {}

    /** Each attempt, after the middleware and before signing; may change the request. */
    public suspend fun modifyBeforeSigning(context: ExecutionContext, request: HttpRequestBuilder) {}

    /** Each attempt, with the signed request about to be sent. */
    public fun readBeforeTransmit(context: ExecutionContext, request: HttpRequest) {}

    /** Each attempt that got a response, with the request and response. */
    public fun readAfterTransmit(context: ExecutionContext, call: HttpCall) {}

    /** Once per call, with the output or the error it ends with. */
    public fun readAfterExecution(context: ExecutionContext, result: Result<Any?>) {}
}
