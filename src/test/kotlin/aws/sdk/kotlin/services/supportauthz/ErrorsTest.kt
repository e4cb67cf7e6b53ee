// Service errors as modeled exceptions, checks made before sending, idempotent create, and retries.
package aws.sdk.kotlin.services.supportauthz

import aws.sdk.kotlin.services.supportauthz.model.AccessDeniedException
import aws.sdk.kotlin.services.supportauthz.model.ActionSet
import aws.sdk.kotlin.services.supportauthz.model.ConflictException
import aws.sdk.kotlin.services.supportauthz.model.ResourceNotFoundException
import aws.sdk.kotlin.services.supportauthz.model.ServiceQuotaExceededException
import aws.sdk.kotlin.services.supportauthz.model.SupportAuthZException
import aws.sdk.kotlin.services.supportauthz.model.ThrottlingException
import aws.sdk.kotlin.services.supportauthz.model.ValidationException
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlin.time.Duration.Companion.milliseconds

/**
 * Each test checks both the typed exception and the error metadata taken from the response. The
 * call goes either to the service on withService's port or to a ScriptedEngine whose answers are
 * fixed.
 */
class ErrorsTest {
    /**
     * These are well-formed ARNs that the service is expected not to hold, so every lookup by them
     * misses.
     */
    private val missingPermit = "arn:aws:supportauthz:us-east-1:123456789012:support-permit/sp-0000000000000000"
    private val missingRequest = "arn:aws:supportauthz:us-east-1:123456789012:support-permit-request/spr-0000000000000000"

    /** Checks the code and message the service sent are in the exception's error metadata. */
    private fun assertMetadata(e: SupportAuthZException, code: String, message: String) {
        // Together the three checks require that the exception's own message equals the server's
        // message as it is recorded in the metadata.
        assertEquals(code, e.sdkErrorMetadata.errorCode)
        assertEquals(message, e.sdkErrorMetadata.errorMessage)
        assertEquals(message, e.message)
    }

    /**
     * Each case pairs the identifier the call names with the resource type the service reports.
     * For example, getAction on ec2:RebootInstances expects the message "Action
     * 'ec2:RebootInstances' was not found".
     */
    @Test
    fun `each operation that names a missing resource throws ResourceNotFoundException`() = withService { port ->
        client(port).use { c ->
            val cases: List<Triple<String, String, suspend () -> Unit>> = listOf(
                Triple(missingPermit, "SupportPermit", { c.getSupportPermit { supportPermitIdentifier = missingPermit } }),
                Triple(missingPermit, "SupportPermit", { c.deleteSupportPermit { supportPermitIdentifier = missingPermit } }),
                Triple("ec2:RebootInstances", "Action", { c.getAction { action = "ec2:RebootInstances" } }),
                Triple(missingRequest, "SupportPermitRequest", { c.rejectSupportPermitRequest { requestArn = missingRequest } }),
                Triple(missingPermit, "SupportPermit", { c.tagResource { resourceArn = missingPermit; tags = mapOf("a" to "b") } }),
                Triple(missingPermit, "SupportPermit", { c.listTagsForResource { resourceArn = missingPermit } }),
                Triple(missingPermit, "SupportPermit", { c.untagResource { resourceArn = missingPermit; tagKeys = listOf("a") } }),
            )
            for ((id, type, call) in cases) {
                val e = thrown<ResourceNotFoundException> { call() }
                // resourceId and resourceType are read from the error body. Comparing them as one
                // pair shows both values in a single failure message.
                assertEquals(id to type, e.resourceId to e.resourceType)
                assertMetadata(e, "ResourceNotFoundException", "$type '$id' was not found")
            }
        }
    }

    @Test
    fun `invalid input throws ValidationException`() = withService { port ->
        client(port).use { c ->
            val cases: List<Pair<String, suspend () -> Unit>> = listOf(
                "name must be a non-empty string" to { c.createSupportPermit { permit { actions = ActionSet.Actions(listOf("s3:ListBucket")) } } },
                "maxResults must be an integer from 1 to 100" to { c.listSupportPermits { maxResults = 0 } },
                "maxResults must be an integer from 1 to 100" to { c.listSupportPermitRequests { maxResults = 101 } },
                "Invalid nextToken" to { c.listActions { nextToken = "not-a-token" } },
                "tags must be an object" to { c.tagResource { resourceArn = missingPermit } },
            )
            // Every case reaches the service and is refused there, since each throws the modeled
            // ValidationException with the service's text. maxResults 0 and 101 sit just outside
            // 1..100, one on each side.
            for ((message, call) in cases) assertMetadata(thrown<ValidationException> { call() }, "ValidationException", message)
        }
    }

    @Test
    fun `a second reject of the same request throws ConflictException`() = withService { port ->
        client(port).use { c ->
            val arn = "arn:aws:supportauthz:us-east-1:123456789012:support-permit-request/spr-9d03e6b81c2f4a77"
            // The first reject moves this pending request to REJECTED. The second reject then
            // finds it no longer PENDING.
            c.rejectSupportPermitRequest { requestArn = arn }
            val e = thrown<ConflictException> { c.rejectSupportPermitRequest { requestArn = arn } }
            assertMetadata(e, "ConflictException", "The support permit request is REJECTED, not PENDING")
        }
    }

    /**
     * A quota of 1 lets the first create succeed and makes the second one exceed it.
     */
    @Test
    fun `creating past the permit quota throws ServiceQuotaExceededException`() = withService(permitQuota = 1) { port ->
        client(port).use { c ->
            c.createSupportPermit { name = "first"; permit { actions = ActionSet.Actions(listOf("s3:ListBucket")) } }
            val e = thrown<ServiceQuotaExceededException> {
                c.createSupportPermit { name = "second"; permit { actions = ActionSet.Actions(listOf("s3:ListBucket")) } }
            }
            // All four values come from the error body. resourceId is the name of the permit that
            // was refused, not an ARN.
            assertEquals(listOf("SupportPermitsPerAccount", "second", "SupportPermit", "supportauthz"), listOf(e.quotaCode, e.resourceId, e.resourceType, e.serviceCode))
            assertMetadata(e, "ServiceQuotaExceededException", "You have reached the quota of 1 support permits")
        }
    }

    @Test
    fun `a request signed with the wrong secret throws AccessDeniedException`() = withService { port ->
        client(port, secretKey = "wrong-secret").use { c ->
            for (call in listOf<suspend () -> Unit>({ c.listActions { } }, { c.createSupportPermit { name = "x" } })) {
                // A wrong secret gives a signature the service refuses. The message text is not
                // fixed, so only its presence and its match with e.message are checked.
                val e = thrown<AccessDeniedException> { call() }
                assertEquals("AccessDeniedException", e.sdkErrorMetadata.errorCode)
                assertNotNull(e.sdkErrorMetadata.errorMessage)
                assertEquals(e.sdkErrorMetadata.errorMessage, e.message)
            }
        }
    }

    @Test
    fun `a required URI member left null fails before any request is sent`() = runBlocking<Unit> {
        // This engine throws whenever it is used. The port only sets the endpoint, because the
        // engine takes the place of HTTP.
        val engine = ScriptedEngine { error("no request should be sent") }
        client(1) { httpClient = engine }.use { c ->
            val calls = listOf<suspend () -> Unit>(
                { c.getSupportPermit { } },
                { c.deleteSupportPermit { } },
                { c.getAction { } },
                { c.rejectSupportPermitRequest { } },
                { c.tagResource { tags = mapOf("a" to "b") } },
                { c.listTagsForResource { } },
                { c.untagResource { tagKeys = listOf("a") } },
            )
            // Each operation serializer runs require on its URI-bound member, as
            // UntagResourceOperationSerializer does for resourceArn. That throws
            // IllegalArgumentException before the engine is reached.
            for (call in calls) assertTrue(thrown<IllegalArgumentException> { call() }.message!!.contains("must not be null"))
        }
        // Zero recorded requests confirms that every check failed before sending.
        assertEquals(0, engine.requests.size)
    }

    @Test
    fun `create is idempotent by client token, given or from the token provider`() = withService { port ->
        suspend fun SupportAuthZClient.create(token: String?) =
            createSupportPermit { name = "idem"; clientToken = token; permit { actions = ActionSet.Actions(listOf("s3:ListBucket")) } }.arn
        client(port).use { c ->
            assertEquals(c.create("token-1"), c.create("token-1"))
            assertNotEquals(c.create(null), c.create(null))
        }
        // This provider always returns one token, so two null-token creates repeat each other.
        client(port) { idempotencyTokenProvider = IdempotencyTokenProvider { "from-provider" } }.use { c ->
            assertEquals(c.create(null), c.create(null))
            // There are 4 permits: 1 for token-1, 2 for the two distinct generated tokens, and 1
            // for the fixed provider token.
            assertEquals(4, c.listSupportPermits { }.supportPermits.size)
        }
    }

    /**
     * The strategy allows three attempts in all with a 1 ms base delay. Retry tests therefore
     * finish quickly, and the engine sees at most 3 requests per call.
     */
    private fun scripted(engine: ScriptedEngine) = client(1) {
        httpClient = engine
        retryStrategy = StandardRetryStrategy(maxAttempts = 3, baseDelay = 1.milliseconds)
    }

    /**
     * The body holds only a message. The error code comes from the X-Amzn-ErrorType header, and
     * Retry-After 7 is expected to land in retryAfterSeconds.
     */
    private val throttled = response(429, """{"message":"Slow down"}""", "X-Amzn-ErrorType" to "ThrottlingException", "Retry-After" to "7")

    @Test
    fun `throttling and internal errors are retried until success`() = runBlocking<Unit> {
        // n is the attempt index: 0 is throttled, 1 is an internal error, and 2 or later succeeds.
        // Both errors are retried, so the third attempt returns the action.
        val engine = ScriptedEngine { n ->
            when (n) {
                0 -> throttled
                1 -> response(500, """{"message":"Try again"}""", "X-Amzn-ErrorType" to "InternalServerException")
                else -> response(200, """{"action":"s3:ListBucket","description":"List","service":"s3"}""")
            }
        }
        scripted(engine).use { assertEquals("s3:ListBucket", it.getAction { action = "s3:ListBucket" }.action) }
        // Three requests were made: the two failures and the success, which is the limit that
        // maxAttempts = 3 allows.
        assertEquals(3, engine.requests.size)
    }

    @Test
    fun `when retries run out the last ThrottlingException carries Retry-After`() = runBlocking<Unit> {
        val engine = ScriptedEngine { throttled }
        // Every attempt is throttled. After the third attempt the last exception is thrown to the
        // caller with its header value intact.
        val e = scripted(engine).use { c -> thrown<ThrottlingException> { c.listSupportPermits { } } }
        assertEquals(7, e.retryAfterSeconds)
        assertMetadata(e, "ThrottlingException", "Slow down")
        assertEquals(3, engine.requests.size)
    }

    @Test
    fun `client errors are thrown at once, unknown codes and unreadable bodies as SupportAuthZException`() = runBlocking<Unit> {
        // answer is a var that the engine reads on each request. Reassigning it changes the next
        // response without rebuilding the client.
        var answer = response(400, """{"message":"Bad input"}""", "X-Amzn-ErrorType" to "ValidationException")
        val engine = ScriptedEngine { answer }
        scripted(engine).use { c ->
            assertMetadata(thrown<ValidationException> { c.listActions { } }, "ValidationException", "Bad input")
            // A 400 ValidationException is not retried, so one request was sent.
            assertEquals(1, engine.requests.size)

            answer = response(400, """{"message":"Something new"}""", "X-Amzn-ErrorType" to "BrandNewException")
            // An unmodeled code falls to the else branch of the error dispatch, as in
            // throwUntagResourceError. The result is a plain SupportAuthZException that still
            // carries the code and message metadata.
            val unknown = thrown<SupportAuthZException> { c.listActions { } }
            assertEquals(SupportAuthZException::class, unknown::class)
            assertMetadata(unknown, "BrandNewException", "Something new")
            assertEquals(2, engine.requests.size)

            answer = response(400, "<html>Bad gateway</html>")
            // A non-JSON body makes RestJsonErrorDeserializer fail. That yields the fixed
            // parse-failure message instead of the server's text.
            val unreadable = thrown<SupportAuthZException> { c.listActions { } }
            assertEquals(SupportAuthZException::class, unreadable::class)
            assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
        }
    }

    @Test
    fun `a 400 with an unreadable error body is sent once`() = runBlocking<Unit> {
        val engine = ScriptedEngine { response(400, "<html>Bad gateway</html>") }
        scripted(engine).use { c -> thrown<SupportAuthZException> { c.listActions { } } }
        // Three attempts are allowed, yet the unreadable 400 is sent only once.
        assertEquals(1, engine.requests.size)
    }
}
