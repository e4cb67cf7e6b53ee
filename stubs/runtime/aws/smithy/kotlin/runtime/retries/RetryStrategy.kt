// Stand-in for the runtime's retry strategies: repeat an attempt while the policy asks, with backoff between attempts.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * Runs a block up to [maxAttempts] times while the policy judges its failures retryable.
 */
public interface RetryStrategy {
    public val maxAttempts: Int

    /** Runs [block] with the attempt number (from 1); returns its result or throws the last failure. */
    public suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R
}

/**
 * Retries with exponential backoff and full jitter: before attempt n+1 it waits a random time up to
 * min([maxBackoff], [baseDelay] * 2^(n-1)).
 */
public class StandardRetryStrategy(
    override val maxAttempts: Int = 3,
    private val baseDelay: Duration = 50.milliseconds,
    private val maxBackoff: Duration = 20.seconds,
) : RetryStrategy {
    init {
        require(maxAttempts >= 1) { "maxAttempts must be at least 1" }
    }

    override suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend (attempt: Int) -> R): R {
        var attempt = 1
        while (true) {
            val result = try {
                Result.success(block(attempt))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (policy.evaluate(result) != RetryDirective.RetryError || attempt >= maxAttempts) return result.getOrThrow()
            val cap = minOf(maxBackoff, baseDelay * (1L shl minOf(attempt - 1, 30)).toDouble())
            delay(cap * Random.nextDouble())
            attempt++
        }
    }

    override fun toString(): String = "StandardRetryStrategy(maxAttempts=$maxAttempts)"
}
