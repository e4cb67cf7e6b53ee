package aws.sdk.kotlin.services.supportauthz

import aws.sdk.kotlin.runtime.auth.credentials.DefaultChainCredentialsProvider
import aws.sdk.kotlin.services.supportauthz.auth.DefaultSupportAuthZAuthSchemeProvider
import aws.sdk.kotlin.services.supportauthz.auth.SupportAuthZAuthSchemeProvider
import aws.sdk.kotlin.services.supportauthz.endpoints.DefaultSupportAuthZEndpointProvider
import aws.sdk.kotlin.services.supportauthz.endpoints.SupportAuthZEndpointProvider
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
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.client.SdkClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.engine.manage
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.net.url.Url
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.StandardRetryPolicy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlin.time.Duration

/**
 * Client for the SupportAuthZ service: support permits, the support permit requests raised against them,
 * the actions a permit can grant, and tags. Build one with `SupportAuthZClient { region = "…" }` and close it
 * when done.
 */
public interface SupportAuthZClient : SdkClient {
    /**
     * The settings this client was built with.
     */
    public val config: Config

    public companion object {
        /**
         * Builds a client from the settings that [block] sets on a fresh [Config.Builder].
         */
        public operator fun invoke(block: Config.Builder.() -> kotlin.Unit): SupportAuthZClient =
            DefaultSupportAuthZClient(Config.Builder().apply(block).build())
    }

    /**
     * The settings of a [SupportAuthZClient]. Unset values take the defaults noted on each builder member.
     */
    public class Config private constructor(builder: Builder) {
        public val applicationId: String? = builder.applicationId
        public val attemptTimeout: Duration? = builder.attemptTimeout
        public val callTimeout: Duration? = builder.callTimeout
        public val authSchemes: List<AuthScheme> = builder.authSchemes
        public val authSchemePreference: List<AuthSchemeId>? = builder.authSchemePreference
        public val endpointProvider: SupportAuthZEndpointProvider = builder.endpointProvider ?: DefaultSupportAuthZEndpointProvider()
        public val authSchemeProvider: SupportAuthZAuthSchemeProvider = builder.authSchemeProvider ?: DefaultSupportAuthZAuthSchemeProvider(endpointProvider, authSchemePreference)
        public val clientName: String = builder.clientName
        public val credentialsProvider: CredentialsProvider = builder.credentialsProvider ?: DefaultChainCredentialsProvider()
        public val endpointUrl: Url? = builder.endpointUrl
        public val httpClient: HttpClientEngine = builder.httpClient ?: DefaultHttpEngine().manage()
        public val idempotencyTokenProvider: IdempotencyTokenProvider? = builder.idempotencyTokenProvider
        public val interceptors: List<HttpInterceptor> = builder.interceptors.toList()
        public val logMode: LogMode = builder.logMode ?: LogMode.Default
        public val logRedactedHeaders: Set<String> = builder.logRedactedHeaders ?: setOf("Authorization", "X-Amz-Security-Token")
        public val region: String? = builder.region
        public val retryPolicy: RetryPolicy<Any?> = builder.retryPolicy ?: StandardRetryPolicy
        public val retryStrategy: RetryStrategy = builder.retryStrategy ?: StandardRetryStrategy(maxAttempts = 3)
        public val telemetryProvider: TelemetryProvider = builder.telemetryProvider ?: TelemetryProvider.None
        public val useFips: Boolean? = builder.useFips

        // The values as the caller set them, so that toBuilder keeps derived defaults derived.
        private val given: Builder = builder

        /**
         * A builder holding these settings. Defaults the caller didn't set stay unset, except the HTTP
         * engine and credentials provider, which the derived client shares with this one.
         */
        public fun toBuilder(): Builder = Builder().apply {
            applicationId = given.applicationId
            attemptTimeout = given.attemptTimeout
            callTimeout = given.callTimeout
            authSchemes = given.authSchemes
            authSchemePreference = given.authSchemePreference
            authSchemeProvider = given.authSchemeProvider
            clientName = given.clientName
            credentialsProvider = this@Config.credentialsProvider
            endpointProvider = given.endpointProvider
            endpointUrl = given.endpointUrl
            httpClient = this@Config.httpClient
            idempotencyTokenProvider = given.idempotencyTokenProvider
            interceptors = given.interceptors.toMutableList()
            logMode = given.logMode
            logRedactedHeaders = given.logRedactedHeaders
            region = given.region
            retryPolicy = given.retryPolicy
            retryStrategy = given.retryStrategy
            telemetryProvider = given.telemetryProvider
            useFips = given.useFips
        }

        public class Builder {
            /** Sent in the user agent as `app/<id>`. */
            public var applicationId: String? = null
            /** Bounds each attempt of a call; unset means no bound. */
            public var attemptTimeout: Duration? = null
            /** Bounds a whole call, retries included; unset means no bound. */
            public var callTimeout: Duration? = null
            /** Auth schemes beside the built-in SigV4 one; one with the SigV4 id replaces it. */
            public var authSchemes: List<AuthScheme> = emptyList()
            /** Auth scheme ids to try first, in this order, when the service offers them. */
            public var authSchemePreference: List<AuthSchemeId>? = null
            /** Default: the service's provider, given [endpointProvider] and [authSchemePreference]. */
            public var authSchemeProvider: SupportAuthZAuthSchemeProvider? = null
            public var clientName: String = "SupportAuthZ"
            /** Default: the environment (AWS_ACCESS_KEY_ID, AWS_SECRET_ACCESS_KEY, AWS_SESSION_TOKEN). */
            public var credentialsProvider: CredentialsProvider? = null
            /** Default: [DefaultSupportAuthZEndpointProvider]. */
            public var endpointProvider: SupportAuthZEndpointProvider? = null
            /** Sends every request to this URL instead of the regional endpoint. */
            public var endpointUrl: Url? = null
            /** Default: an engine of the client's own, closed with the client. A given engine stays the caller's. */
            public var httpClient: HttpClientEngine? = null
            /** Makes client tokens for calls that leave them unset; default: random UUIDs. */
            public var idempotencyTokenProvider: IdempotencyTokenProvider? = null
            /** Run after the built-in interceptors of every call. */
            public var interceptors: MutableList<HttpInterceptor> = mutableListOf()
            public var logMode: LogMode? = null
            /** Headers whose values are masked in logs; default Authorization and X-Amz-Security-Token. */
            public var logRedactedHeaders: Set<String>? = null
            /** The region requests are made in and signed for. */
            public var region: String? = null
            public var retryPolicy: RetryPolicy<Any?>? = null
            /** Default: up to 3 attempts with backoff. */
            public var retryStrategy: RetryStrategy? = null
            public var telemetryProvider: TelemetryProvider? = null
            /** Use the FIPS endpoint of the region. */
            public var useFips: Boolean? = null

            public fun build(): Config = Config(this)
        }
    }

    /**
     * Creates a support permit. A repeated client token returns the permit it created before.
     */
    public suspend fun createSupportPermit(input: CreateSupportPermitRequest): CreateSupportPermitResponse

    /**
     * Deletes a support permit, answering it with status DELETING.
     */
    public suspend fun deleteSupportPermit(input: DeleteSupportPermitRequest): DeleteSupportPermitResponse

    /**
     * Gets one action of the catalogue.
     */
    public suspend fun getAction(input: GetActionRequest): GetActionResponse

    /**
     * Gets one support permit by id or ARN.
     */
    public suspend fun getSupportPermit(input: GetSupportPermitRequest): GetSupportPermitResponse

    /**
     * Lists actions, optionally of one service, a page at a time.
     */
    public suspend fun listActions(input: ListActionsRequest): ListActionsResponse

    /**
     * Lists support permit requests, optionally of one support case, a page at a time.
     */
    public suspend fun listSupportPermitRequests(input: ListSupportPermitRequestsRequest): ListSupportPermitRequestsResponse

    /**
     * Lists support permits a page at a time.
     */
    public suspend fun listSupportPermits(input: ListSupportPermitsRequest): ListSupportPermitsResponse

    /**
     * Lists the tags of a resource.
     */
    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse

    /**
     * Rejects a pending support permit request.
     */
    public suspend fun rejectSupportPermitRequest(input: RejectSupportPermitRequestRequest): RejectSupportPermitRequestResponse

    /**
     * Adds tags to a resource, replacing values under the same keys.
     */
    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse

    /**
     * Removes tags from a resource.
     */
    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse
}
