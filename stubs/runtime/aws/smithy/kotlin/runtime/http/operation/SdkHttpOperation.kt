// Stand-in for the runtime's HTTP operation and its pipeline: serialize, then per attempt auth, endpoint,
// middleware, sign, send and deserialize, with retries and timeouts.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.businessmetrics.SmithyBusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.serviceEndpointOverride
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.StandardRetryPolicy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlinx.coroutines.withTimeoutOrNull
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass

/**
 * Collects what an operation needs; [build] makes the operation.
 */
public class SdkHttpOperationBuilder<I, O>(
    public val inputClass: KClass<*>,
    public val outputClass: KClass<*>,
) {
    public lateinit var serializeWith: HttpSerializer<I>
    public lateinit var deserializeWith: HttpDeserializer<O>
    public var operationName: String? = null
    public var serviceName: String? = null
    public val telemetry: OperationTelemetry = OperationTelemetry()
    public val execution: OperationExecution = OperationExecution()

    /** The operation, with [operationName] and [serviceName] in its context. */
    public fun build(): SdkHttpOperation<I, O> {
        check(::serializeWith.isInitialized && ::deserializeWith.isInitialized) { "serializeWith and deserializeWith must be set" }
        return SdkHttpOperation(serializeWith, deserializeWith, execution, telemetry).apply {
            operationName?.let { context[SdkClientOption.OperationName] = it }
            serviceName?.let { context[SdkClientOption.ServiceName] = it }
        }
    }
}

/** Telemetry settings of an operation (recorded nowhere here). */
public class OperationTelemetry {
    public var provider: TelemetryProvider = TelemetryProvider.None
    public var scope: String = ""
    public var metrics: OperationMetrics? = null
    public var attributes: Attributes = emptyAttributes()
}

/** Auth, endpoint and retry settings of an operation. */
public class OperationExecution {
    public lateinit var auth: OperationAuthConfig
    public lateinit var endpointResolver: EndpointResolver
    public var retryStrategy: RetryStrategy = StandardRetryStrategy()
    public var retryPolicy: RetryPolicy<Any?> = StandardRetryPolicy
}

/**
 * One call's operation: its [context], [interceptors] and installed middleware; run it with [roundTrip].
 */
public class SdkHttpOperation<I, O> internal constructor(
    internal val serializer: HttpSerializer<I>,
    internal val deserializer: HttpDeserializer<O>,
    internal val execution: OperationExecution,
    public val telemetry: OperationTelemetry,
) {
    public val context: ExecutionContext = ExecutionContext()
    public val interceptors: MutableList<HttpInterceptor> = mutableListOf()
    internal val middleware = mutableListOf<ModifyRequestMiddleware>()

    /** Adds [middleware]; each attempt runs them in install order before signing. */
    public fun install(middleware: ModifyRequestMiddleware) {
        this.middleware += middleware
    }
}

/**
 * Runs the operation for [input] and returns its output, or throws the error the last attempt ended with.
 */
public suspend fun <I, O> SdkHttpOperation<I, O>.roundTrip(httpHandler: SdkHttpClient, input: I): O {
    // Operations with streaming serializers or deserializers are refused here with a
    // ClientException, unlike the smithy-kotlin runtime, which also runs HttpSerializer.Streaming
    // and HttpDeserializer.Streaming.
    val serialize = serializer as? HttpSerializer.NonStreaming<I> ?: throw ClientException("Only non-streaming serializers are supported")
    val deserialize = deserializer as? HttpDeserializer.NonStreaming<O> ?: throw ClientException("Only non-streaming deserializers are supported")
    val serialized = serialize.serialize(context, input)
    val strategy = execution.retryStrategy
    context[HttpOperationContext.MaxAttempts] = strategy.maxAttempts

    suspend fun attempts(): O = strategy.retry(execution.retryPolicy) { attempt ->
        context[HttpOperationContext.Attempt] = attempt
        val timeout = context.getOrNull(HttpOperationContext.AttemptTimeout)
        if (timeout == null) {
            runAttempt(httpHandler, serialized.copy(), deserialize)
        } else {
            withTimeoutOrNull(timeout) { Box(runAttempt(httpHandler, serialized.copy(), deserialize)) }?.value
                ?: throw ClientException("Attempt $attempt timed out after $timeout").apply {
                    sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
                }
        }
    }

    val callTimeout = context.getOrNull(HttpOperationContext.CallTimeout) ?: return attempts()
    return withTimeoutOrNull(callTimeout) { Box(attempts()) }?.value
        ?: throw ClientException("Call timed out after $callTimeout")
}

private suspend fun <I, O> SdkHttpOperation<I, O>.runAttempt(
    httpHandler: SdkHttpClient,
    builder: HttpRequestBuilder,
    deserialize: HttpDeserializer.NonStreaming<O>,
): O {
    val auth = execution.auth
    val options = auth.authSchemeResolver.resolve(OperationRequest(context, builder))
    val option = options.firstOrNull { it.schemeId in auth.authSchemes }
        ?: throw ClientException("None of the auth options ${options.map { it.schemeId }} is among the configured schemes ${auth.authSchemes.keys}")
    val scheme = auth.authSchemes.getValue(option.schemeId)
    val identity = scheme.identityProvider(auth.identityProviderConfig).resolve()

    val endpoint = execution.endpointResolver.resolve(context)
    builder.url.scheme = endpoint.uri.scheme
    builder.url.host = endpoint.uri.host
    builder.url.port = endpoint.uri.port
    val basePath = endpoint.uri.encodedPath.trimEnd('/')
    if (basePath.isNotEmpty()) builder.url.path.encoded = basePath + builder.url.path.encoded
    endpoint.headers?.entries()?.forEach { (name, values) -> values.forEach { builder.headers.append(name, it) } }
    if (endpoint.attributes.getOrNull(serviceEndpointOverride) == true) {
        context.emitBusinessMetric(SmithyBusinessMetric.SERVICE_ENDPOINT_OVERRIDE)
    }

    middleware.forEach { it.modifyRequest(OperationRequest(context, builder)) }
    // Interceptors are consulted only at this one point in the pipeline here, unlike the
    // smithy-kotlin runtime, which calls its full set of read and modify hooks around
    // serialization, signing, transmission and deserialization.
    interceptors.forEach { it.modifyBeforeSigning(context, builder) }
    scheme.signer.sign(context, builder, identity)
    val request = builder.build()

    val logMode = context.getOrNull(SdkClientOption.LogMode) ?: LogMode.Default
    val redacted = context.getOrNull(SdkClientOption.LogRedactedHeaders).orEmpty()
    if (logMode.isEnabled(LogMode.LogRequest)) {
        log("HTTP request: ${request.method} ${request.url}", request.headers, redacted, request.body.takeIf { logMode.isEnabled(LogMode.LogRequestWithBody) })
    }
    val call = httpHandler.call(context, request)
    if (logMode.isEnabled(LogMode.LogResponse)) {
        log("HTTP response: ${call.response.status}", call.response.headers, redacted, call.response.body.takeIf { logMode.isEnabled(LogMode.LogResponseWithBody) })
    }

    val payload = call.response.body.readAll()
    return deserialize.deserialize(context, call, payload)
}

private class Box<T>(val value: T)

private val logger: Logger = Logger.getLogger("aws.smithy.kotlin.runtime.http")

private fun log(firstLine: String, headers: Headers, redacted: Set<String>, body: HttpBody?) {
    val hidden = redacted.map { it.lowercase() }.toSet()
    val text = buildString {
        append(firstLine)
        headers.entries().forEach { (name, values) ->
            append('\n').append(name).append(": ").append(if (name.lowercase() in hidden) "***" else values.joinToString(","))
        }
        body?.readAll()?.let { append("\n\n").append(it.decodeToString()) }
    }
    logger.log(Level.INFO, text)
}
