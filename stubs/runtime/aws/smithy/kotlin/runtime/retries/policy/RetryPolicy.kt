// Stand-in for the runtime's retry policies: judge an attempt's result as done, failed, or worth retrying.
package aws.smithy.kotlin.runtime.retries.policy

import aws.smithy.kotlin.runtime.SdkBaseException
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * Judges the result of one attempt.
 */
public fun interface RetryPolicy<in R> {
    public fun evaluate(result: Result<R>): RetryDirective
}

/**
 * What to do after an attempt.
 */
public sealed class RetryDirective {
    /** Stop and return the result. */
    public object TerminateAndSucceed : RetryDirective()

    /** Stop and throw the failure. */
    public object TerminateAndFail : RetryDirective()

    /** Try again if attempts remain. */
    public object RetryError : RetryDirective()
}

/**
 * Retries failures marked [aws.smithy.kotlin.runtime.ErrorMetadata.Retryable] or throttling, service errors
 * answered with a 5xx status, and I/O errors (a [java.io.IOException] anywhere in the cause chain of a failure
 * that isn't a service answer; a service error's cause is how its answer failed to parse).
 */
public object StandardRetryPolicy : RetryPolicy<Any?> {
    override fun evaluate(result: Result<Any?>): RetryDirective {
        val e = result.exceptionOrNull() ?: return RetryDirective.TerminateAndSucceed
        return if (isRetryable(e)) RetryDirective.RetryError else RetryDirective.TerminateAndFail
    }

    private fun isRetryable(e: Throwable): Boolean {
        if (e is SdkBaseException && (e.sdkErrorMetadata.isRetryable || e.sdkErrorMetadata.isThrottling)) return true
        if (e is ServiceException && ((e.sdkErrorMetadata.protocolResponse as? HttpResponse)?.status?.value ?: 0) in 500..599) return true
        if (e is ServiceException) return false
        return generateSequence(e) { it.cause?.takeIf { c -> c !== it } }.take(16).any { it is java.io.IOException }
    }
}
