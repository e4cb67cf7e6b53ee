// Stand-in for the runtime's operation-level contracts: serializers, deserializers, middleware, auth and endpoint resolution.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.auth.AuthOption
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.time.Duration

public interface HttpSerializer<in T> {
    public interface NonStreaming<in T> : HttpSerializer<T> {
        public fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

public interface HttpDeserializer<out T> {
    public interface NonStreaming<out T> : HttpDeserializer<T> {
        /** Turns a call whose body was read into [payload] into the output, or throws the modeled error. */
        public fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

/**
 * A request together with the context of the call it belongs to.
 */
public data class OperationRequest<T>(val context: ExecutionContext, val subject: T)

/**
 * Changes each attempt's request before it is signed.
 */
public fun interface ModifyRequestMiddleware {
    public suspend fun modifyRequest(request: OperationRequest<HttpRequestBuilder>)
}

/**
 * Lists the auth options for a request, most preferred first.
 */
public fun interface AuthSchemeResolver {
    public suspend fun resolve(request: OperationRequest<HttpRequestBuilder>): List<AuthOption>
}

/**
 * The auth pieces of an operation: the resolver, the schemes on offer and where identities come from.
 */
public data class OperationAuthConfig(
    val authSchemeResolver: AuthSchemeResolver,
    val authSchemes: Map<AuthSchemeId, AuthScheme>,
    val identityProviderConfig: IdentityProviderConfig,
)

/**
 * Resolves where a call's requests go.
 */
public fun interface EndpointResolver {
    public suspend fun resolve(context: ExecutionContext): Endpoint
}

/**
 * Context keys of the HTTP operation pipeline.
 */
public object HttpOperationContext {
    /** Bounds each attempt. */
    public val AttemptTimeout: AttributeKey<Duration> = AttributeKey("AttemptTimeout")
    /** Bounds the whole call, retries included. */
    public val CallTimeout: AttributeKey<Duration> = AttributeKey("CallTimeout")
    /** The current attempt, counted from 1; set before each attempt's middleware runs. */
    public val Attempt: AttributeKey<Int> = AttributeKey("Attempt")
    /** How many attempts the retry strategy allows. */
    public val MaxAttempts: AttributeKey<Int> = AttributeKey("MaxAttempts")
}
