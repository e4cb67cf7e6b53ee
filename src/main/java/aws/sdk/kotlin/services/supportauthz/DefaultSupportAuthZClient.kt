/*
 * Implements the SupportAuthZ client by turning each typed request into one HTTP round trip
 * through the smithy-kotlin operation pipeline. Shared state is built once per client: the wrapped
 * HTTP client, the auth scheme map with a SigV4 fallback, the auth scheme and identity adapters,
 * operation metrics and user agent metadata. Every operation method runs the same steps in the
 * same order. It builds an operation with its own serializer, deserializer and name, merges client
 * defaults into the execution context, installs middleware and interceptors, then calls roundTrip.
 * Closing the client releases the HTTP client and credentials provider held in the managed group.
 */
package aws.sdk.kotlin.services.supportauthz

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.config.AwsSdkClientOption
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.interceptors.AwsSpanInterceptor
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.BusinessMetricsInterceptor
import aws.sdk.kotlin.runtime.http.middleware.AwsRetryHeaderMiddleware
import aws.sdk.kotlin.runtime.http.middleware.RecursionDetection
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.supportauthz.auth.SupportAuthZAuthSchemeProviderAdapter
import aws.sdk.kotlin.services.supportauthz.auth.SupportAuthZIdentityProviderConfigAdapter
import aws.sdk.kotlin.services.supportauthz.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest
import aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse
import aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest
import aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitResponse
import aws.sdk.kotlin.services.supportauthz.model.GetActionRequest
import aws.sdk.kotlin.services.supportauthz.model.GetActionResponse
import aws.sdk.kotlin.services.supportauthz.model.GetSupportPermitRequest
import aws.sdk.kotlin.services.supportauthz.model.GetSupportPermitResponse
import aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest
import aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse
import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest
import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse
import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsRequest
import aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse
import aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest
import aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse
import aws.sdk.kotlin.services.supportauthz.model.TagResourceRequest
import aws.sdk.kotlin.services.supportauthz.model.TagResourceResponse
import aws.sdk.kotlin.services.supportauthz.model.UntagResourceRequest
import aws.sdk.kotlin.services.supportauthz.model.UntagResourceResponse
import aws.sdk.kotlin.services.supportauthz.serde.CreateSupportPermitOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.CreateSupportPermitOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.DeleteSupportPermitOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.DeleteSupportPermitOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.GetActionOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.GetActionOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.GetSupportPermitOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.GetSupportPermitOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.ListActionsOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.ListActionsOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.ListSupportPermitRequestsOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.ListSupportPermitRequestsOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.ListSupportPermitsOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.ListSupportPermitsOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.RejectSupportPermitRequestOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.RejectSupportPermitRequestOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.supportauthz.serde.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.supportauthz.serde.UntagResourceOperationSerializer
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.defaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.attributesOf
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.OperationMetrics
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperationBuilder
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.io.SdkManagedGroup
import aws.smithy.kotlin.runtime.io.addIfManaged
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The client reads every setting from the immutable config it is given, and it builds fresh
 * operation objects per call. Concurrent calls therefore share only the fields set at
 * construction: the HTTP client, the auth and identity adapters, the auth scheme map, the metrics
 * and the user agent metadata.
 */
internal class DefaultSupportAuthZClient(
    override val config: SupportAuthZClient.Config,
) : SupportAuthZClient {
    /**
     * Releases whatever init registered in managedResources. It can sit above the field
     * declaration because it only runs after construction has finished. An operation called after
     * close still goes through the same client field.
     */
    override fun close() {
        managedResources.unshareAll()
    }
    /**
     * Property initializers and init blocks run in declaration order, so this group must be
     * declared before the init block that adds resources to it. If it were declared later, init
     * would see a null field.
     */
    private val managedResources = SdkManagedGroup()
    /**
     * A single wrapper around the configured engine is reused by every operation's roundTrip, so
     * all calls share one HTTP client.
     */
    private val client = SdkHttpClient(config.httpClient)
    /**
     * This adapter is passed as identityProviderConfig to every operation's OperationAuthConfig.
     * Through it, auth resolution obtains identity providers from config.
     */
    private val identityProviderConfig = SupportAuthZIdentityProviderConfigAdapter(config)
    /**
     * Keys the configured auth schemes by schemeId. associateBy keeps the last scheme when two
     * share an id: with schemes A then B both using one id, only B remains. The map is made
     * mutable only to add a default, then frozen with toMap so operations share a read-only view.
     */
    private val configuredAuthSchemes: Map<AuthSchemeId, AuthScheme> = config.authSchemes.associateBy { it.schemeId }
        .toMutableMap().apply {
            // getOrPut adds a SigV4 scheme only when config supplied none under awsSigV4, so a
            // user-provided SigV4 scheme always wins. Its signing name matches the SigningService
            // default set in mergeServiceDefaults.
            getOrPut(AuthSchemeId.awsSigV4) { SigV4AuthScheme(defaultAwsSigner, "supportauthz") }
        }.toMap()
    /**
     * The resolver that chooses, per operation, which of configuredAuthSchemes to use. It is built
     * from config once and shared by all calls.
     */
    private val authSchemeAdapter = SupportAuthZAuthSchemeProviderAdapter(config)
    /**
     * One telemetry scope string, used both for the operation metrics below and for each
     * operation's telemetry.scope, so spans and metrics group under the same name.
     */
    private val telemetryScope = "aws.sdk.kotlin.services.supportauthz"
    /**
     * Created once per client, so every operation records into the same metric instruments instead
     * of creating new ones per call.
     */
    private val opMetrics = OperationMetrics(telemetryScope, config.telemetryProvider)

    /**
     * Hands the HTTP client and the credentials provider to the managed group so that close can
     * release them. addIfManaged decides for each resource whether it joins the group.
     */
    init {
        managedResources.addIfManaged(config.httpClient)
        managedResources.addIfManaged(config.credentialsProvider)
    }

    /**
     * Computed once at construction from the environment, the service id, the SDK version and the
     * optional application id. Every call's UserAgent middleware reuses this value, so environment
     * changes after construction are not reflected.
     */
    private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(
        apiMetadata = ApiMetadata(ServiceId, SdkVersion),
        applicationId = config.applicationId,
    )

    /**
     * Reference path for all eleven operation methods, which differ only in request and response
     * types, serializer, deserializer and operationName. A change to this shared sequence has to
     * be repeated in every method to keep the operations consistent.
     */
    override suspend fun createSupportPermit(input: CreateSupportPermitRequest): CreateSupportPermitResponse {
        val op = SdkHttpOperationBuilder<CreateSupportPermitRequest, CreateSupportPermitResponse>(CreateSupportPermitRequest::class, CreateSupportPermitResponse::class).run {
            // The serializer turns the typed request into an HTTP request, and the deserializer
            // turns the HTTP response back into the typed response or an error.
            serializeWith = CreateSupportPermitOperationSerializer()
            deserializeWith = CreateSupportPermitOperationDeserializer()
            // This string and serviceName identify the call in the operation context that
            // telemetry and the rest of the pipeline read.
            operationName = "CreateSupportPermit"
            serviceName = ServiceId

            // Every operation gets the same provider, scope and shared metrics. The only span
            // attribute added here marks the RPC system as aws-api.
            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            // Combines the shared resolver, the frozen scheme map and the identity adapter. The
            // resolver picks a scheme id, and that id must be present in configuredAuthSchemes,
            // which always contains awsSigV4.
            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            // A new endpoint resolver adapter is created on each call from the same config. Retry
            // strategy and policy come straight from config, so every operation retries the same
            // way.
            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            // build() creates the operation first, so its context already exists.
            // mergeServiceDefaults then fills only the keys still absent. Anything the builder
            // already placed in the context takes priority over the client config.
            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        // Built-in interceptors are added before config.interceptors at the end of the method.
        // User interceptors therefore always come after the span and business-metric interceptors
        // in registration order.
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // Only a StaticCredentialsProvider records the credentials business metric in the context.
        // Other providers add nothing here.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        // Attaches the user agent metadata computed at construction, so the per-call cost is just
        // installing the middleware.
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        // Appends user interceptors last, keeping their own list order. An empty list adds
        // nothing.
        op.interceptors.addAll(config.interceptors)

        // Suspends until the response is deserialized. Failures from serialization, signing,
        // transport or deserialization come back as exceptions rather than as a response value.
        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, using the DeleteSupportPermit serializer pair and
     * name. Any change to telemetry, auth or middleware must be mirrored here.
     */
    override suspend fun deleteSupportPermit(input: DeleteSupportPermitRequest): DeleteSupportPermitResponse {
        val op = SdkHttpOperationBuilder<DeleteSupportPermitRequest, DeleteSupportPermitResponse>(DeleteSupportPermitRequest::class, DeleteSupportPermitResponse::class).run {
            serializeWith = DeleteSupportPermitOperationSerializer()
            deserializeWith = DeleteSupportPermitOperationDeserializer()
            operationName = "DeleteSupportPermit"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            // As in every operation, defaults are merged right after build so that middleware
            // installed afterwards sees timeouts, region and signing settings in the context.
            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the GetAction serializer pair and name. A new
     * resolver adapter is built here on every call, just as in the other methods.
     */
    override suspend fun getAction(input: GetActionRequest): GetActionResponse {
        val op = SdkHttpOperationBuilder<GetActionRequest, GetActionResponse>(GetActionRequest::class, GetActionResponse::class).run {
            serializeWith = GetActionOperationSerializer()
            deserializeWith = GetActionOperationDeserializer()
            operationName = "GetAction"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        // The instance check runs on each call. Replacing config.credentialsProvider is not
        // possible, since config is fixed for the client's lifetime.
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the GetSupportPermit serializer pair and name.
     */
    override suspend fun getSupportPermit(input: GetSupportPermitRequest): GetSupportPermitResponse {
        val op = SdkHttpOperationBuilder<GetSupportPermitRequest, GetSupportPermitResponse>(GetSupportPermitRequest::class, GetSupportPermitResponse::class).run {
            serializeWith = GetSupportPermitOperationSerializer()
            deserializeWith = GetSupportPermitOperationDeserializer()
            operationName = "GetSupportPermit"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            // mergeServiceDefaults uses putIfAbsent, so calling it again on a context that already
            // holds these keys changes nothing.
            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the ListActions serializer pair and name. It
     * performs exactly one request per call.
     */
    override suspend fun listActions(input: ListActionsRequest): ListActionsResponse {
        val op = SdkHttpOperationBuilder<ListActionsRequest, ListActionsResponse>(ListActionsRequest::class, ListActionsResponse::class).run {
            serializeWith = ListActionsOperationSerializer()
            deserializeWith = ListActionsOperationDeserializer()
            operationName = "ListActions"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        // Because user interceptors are added after the built-in ones, a custom interceptor here
        // observes the context after the credentials metric may already have been recorded.
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the ListSupportPermitRequests serializer pair and
     * name.
     */
    override suspend fun listSupportPermitRequests(input: ListSupportPermitRequestsRequest): ListSupportPermitRequestsResponse {
        val op = SdkHttpOperationBuilder<ListSupportPermitRequestsRequest, ListSupportPermitRequestsResponse>(ListSupportPermitRequestsRequest::class, ListSupportPermitRequestsResponse::class).run {
            serializeWith = ListSupportPermitRequestsOperationSerializer()
            deserializeWith = ListSupportPermitRequestsOperationDeserializer()
            operationName = "ListSupportPermitRequests"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the ListSupportPermits serializer pair and name.
     * It sends a single request per call.
     */
    override suspend fun listSupportPermits(input: ListSupportPermitsRequest): ListSupportPermitsResponse {
        val op = SdkHttpOperationBuilder<ListSupportPermitsRequest, ListSupportPermitsResponse>(ListSupportPermitsRequest::class, ListSupportPermitsResponse::class).run {
            serializeWith = ListSupportPermitsOperationSerializer()
            deserializeWith = ListSupportPermitsOperationDeserializer()
            operationName = "ListSupportPermits"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the ListTagsForResource serializer pair and name.
     */
    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse {
        val op = SdkHttpOperationBuilder<ListTagsForResourceRequest, ListTagsForResourceResponse>(ListTagsForResourceRequest::class, ListTagsForResourceResponse::class).run {
            serializeWith = ListTagsForResourceOperationSerializer()
            deserializeWith = ListTagsForResourceOperationDeserializer()
            operationName = "ListTagsForResource"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the RejectSupportPermitRequest serializer pair
     * and name. The request and response type names carry a doubled Request suffix.
     */
    override suspend fun rejectSupportPermitRequest(input: RejectSupportPermitRequestRequest): RejectSupportPermitRequestResponse {
        val op = SdkHttpOperationBuilder<RejectSupportPermitRequestRequest, RejectSupportPermitRequestResponse>(RejectSupportPermitRequestRequest::class, RejectSupportPermitRequestResponse::class).run {
            serializeWith = RejectSupportPermitRequestOperationSerializer()
            deserializeWith = RejectSupportPermitRequestOperationDeserializer()
            operationName = "RejectSupportPermitRequest"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the TagResource serializer pair and name.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse {
        val op = SdkHttpOperationBuilder<TagResourceRequest, TagResourceResponse>(TagResourceRequest::class, TagResourceResponse::class).run {
            serializeWith = TagResourceOperationSerializer()
            deserializeWith = TagResourceOperationDeserializer()
            operationName = "TagResource"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Same pipeline as createSupportPermit, with the UntagResource serializer pair and name. It is
     * the last of the eleven operation methods that share this sequence.
     */
    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse {
        val op = SdkHttpOperationBuilder<UntagResourceRequest, UntagResourceResponse>(UntagResourceRequest::class, UntagResourceResponse::class).run {
            serializeWith = UntagResourceOperationSerializer()
            deserializeWith = UntagResourceOperationDeserializer()
            operationName = "UntagResource"
            serviceName = ServiceId

            telemetry.provider = config.telemetryProvider
            telemetry.scope = telemetryScope
            telemetry.metrics = opMetrics
            telemetry.attributes = attributesOf {
                "rpc.system" to "aws-api"
            }

            execution.auth = OperationAuthConfig(
                authSchemeResolver = authSchemeAdapter,
                authSchemes = configuredAuthSchemes,
                identityProviderConfig = identityProviderConfig
            )

            execution.endpointResolver = EndpointResolverAdapter(config)
            execution.retryStrategy = config.retryStrategy
            execution.retryPolicy = config.retryPolicy

            build().apply { mergeServiceDefaults(context) }
        }

        // operation-specific configure plugins
        op.install(AwsRetryHeaderMiddleware())
        op.interceptors.add(AwsSpanInterceptor)
        op.interceptors.add(BusinessMetricsInterceptor())
        if (config.credentialsProvider is StaticCredentialsProvider) {
            op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
        }
        op.install(UserAgent(awsUserAgentMetadata))
        op.install(RecursionDetection())
        op.interceptors.addAll(config.interceptors)

        return op.roundTrip(client, input)
    }

    /**
     * Copies client-level settings into one operation's context without overwriting keys that are
     * already set. putIfAbsentNotNull skips null config values. If config.region is null, for
     * example, neither Region nor SigningRegion is written. putIfAbsent writes the config value
     * whenever the key is missing.
     */
    private fun mergeServiceDefaults(ctx: ExecutionContext) {
        // Both timeouts are optional. When the config leaves them null, the context keys stay
        // absent.
        ctx.putIfAbsentNotNull(HttpOperationContext.AttemptTimeout, config.attemptTimeout)
        ctx.putIfAbsentNotNull(HttpOperationContext.CallTimeout, config.callTimeout)
        // Client name, log mode and redacted headers are always written when absent, so downstream
        // logging finds a value for each of them.
        ctx.putIfAbsent(SdkClientOption.ClientName, config.clientName)
        ctx.putIfAbsent(SdkClientOption.LogMode, config.logMode)
        ctx.putIfAbsent(SdkClientOption.LogRedactedHeaders, config.logRedactedHeaders)
        ctx.putIfAbsentNotNull(SdkClientOption.IdempotencyTokenProvider, config.idempotencyTokenProvider)
        // The same config.region seeds both the request region and the SigV4 signing region.
        // Setting one of these keys on the context beforehand leaves the other still defaulted
        // from config.
        ctx.putIfAbsentNotNull(AwsAttributes.Region, config.region)
        ctx.putIfAbsentNotNull(AwsSigningAttributes.SigningRegion, config.region)
        // The signing service name is fixed and matches the name given to the default
        // SigV4AuthScheme. Changing one without the other would give the operation context and the
        // default scheme different signing names.
        ctx.putIfAbsent(AwsSigningAttributes.SigningService, "supportauthz")
        // The credentials provider used for signing defaults to the one registered in init, so
        // closing the client releases that provider.
        ctx.putIfAbsent(AwsSigningAttributes.CredentialsProvider, config.credentialsProvider)
        // The application id is written only when set. It is the same value that fed
        // awsUserAgentMetadata at construction.
        ctx.putIfAbsentNotNull(AwsSdkClientOption.ApplicationId, config.applicationId)
    }
}
