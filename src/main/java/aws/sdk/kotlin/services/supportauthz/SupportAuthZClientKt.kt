/*
 * Adds extension functions to SupportAuthZClient: withConfig makes a new client from the current
 * configuration with changes applied, and each operation function builds a request from a builder
 * lambda and hands it to the client's member function of the same name. In each operation, data
 * moves from the caller's block into a fresh Builder, then into the built request, then into the
 * member call. That call's response is returned unchanged. The constants give the service
 * identifier, SDK version and API version as compile-time strings.
 */
package aws.sdk.kotlin.services.supportauthz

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

/**
 * A const val, so Kotlin callers get this value inlined at compile time rather than reading it
 * when the program runs.
 */
public const val ServiceId: String = "SupportAuthZ"
public const val SdkVersion: String = "1.8.29"
public const val ServiceApiVersion: String = "2026-06-30"

/**
 * A DSL API that generates a client given an existing client configuration
 */
public fun SupportAuthZClient.withConfig(block: SupportAuthZClient.Config.Builder.() -> kotlin.Unit): SupportAuthZClient {
    // Here `config` still means the receiver client's property, because the local `config` is only
    // declared on the next line. The block runs after toBuilder, so any setting it assigns wins
    // over the builder's starting value.
    val builder = config.toBuilder().apply(block)
    // From this line on, the local `config` hides the receiver's property for the rest of the
    // function.
    val config = builder.build()
    // A new client is returned, and the receiver is not reassigned or changed by this function.
    // Callers therefore hold two clients and manage each one separately.
    return DefaultSupportAuthZClient(config)
}

/**
 * Builds a [CreateSupportPermitRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.createSupportPermit(crossinline block: CreateSupportPermitRequest.Builder.() -> kotlin.Unit): CreateSupportPermitResponse {
    // crossinline means the block cannot use a bare return to leave the calling function. It can
    // only finish setting up the builder, so build() and the send always run.
    val input = CreateSupportPermitRequest.Builder().apply(block).build()
    // The argument is a built request, not a lambda, so this calls the member overload rather than
    // this extension again. Member functions also take priority over extensions with the same
    // signature.
    return createSupportPermit(input)
}

/**
 * Builds a [DeleteSupportPermitRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.deleteSupportPermit(crossinline block: DeleteSupportPermitRequest.Builder.() -> kotlin.Unit): DeleteSupportPermitResponse {
    // Each call makes its own Builder, so nothing set in one call carries over to the next.
    val input = DeleteSupportPermitRequest.Builder().apply(block).build()
    return deleteSupportPermit(input)
}

/**
 * Builds a [GetActionRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.getAction(crossinline block: GetActionRequest.Builder.() -> kotlin.Unit): GetActionResponse {
    // The block runs synchronously while the request is built. Suspension happens only in the
    // member call on the next line.
    val input = GetActionRequest.Builder().apply(block).build()
    return getAction(input)
}

/**
 * Builds a [GetSupportPermitRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.getSupportPermit(crossinline block: GetSupportPermitRequest.Builder.() -> kotlin.Unit): GetSupportPermitResponse {
    val input = GetSupportPermitRequest.Builder().apply(block).build()
    // The response from the member call is returned as it is, with no wrapping, retrying or
    // mapping in this function.
    return getSupportPermit(input)
}

/**
 * Builds a [ListActionsRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.listActions(crossinline block: ListActionsRequest.Builder.() -> kotlin.Unit): ListActionsResponse {
    val input = ListActionsRequest.Builder().apply(block).build()
    return listActions(input)
}

/**
 * Builds a [ListSupportPermitRequestsRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.listSupportPermitRequests(crossinline block: ListSupportPermitRequestsRequest.Builder.() -> kotlin.Unit): ListSupportPermitRequestsResponse {
    // The same pattern applies as in the other functions: block, then builder, then build(), then
    // the member call.
    val input = ListSupportPermitRequestsRequest.Builder().apply(block).build()
    return listSupportPermitRequests(input)
}

/**
 * Builds a [ListSupportPermitsRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.listSupportPermits(crossinline block: ListSupportPermitsRequest.Builder.() -> kotlin.Unit): ListSupportPermitsResponse {
    val input = ListSupportPermitsRequest.Builder().apply(block).build()
    return listSupportPermits(input)
}

/**
 * Builds a [ListTagsForResourceRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.listTagsForResource(crossinline block: ListTagsForResourceRequest.Builder.() -> kotlin.Unit): ListTagsForResourceResponse {
    val input = ListTagsForResourceRequest.Builder().apply(block).build()
    return listTagsForResource(input)
}

/**
 * Builds a [RejectSupportPermitRequestRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.rejectSupportPermitRequest(crossinline block: RejectSupportPermitRequestRequest.Builder.() -> kotlin.Unit): RejectSupportPermitRequestResponse {
    val input = RejectSupportPermitRequestRequest.Builder().apply(block).build()
    // Whatever the member call throws reaches the caller directly, since this function catches
    // nothing.
    return rejectSupportPermitRequest(input)
}

/**
 * Builds a [TagResourceRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.tagResource(crossinline block: TagResourceRequest.Builder.() -> kotlin.Unit): TagResourceResponse {
    val input = TagResourceRequest.Builder().apply(block).build()
    // The TagResourceRequest built here is handed to the member tagResource overload that takes a
    // request.
    return tagResource(input)
}

/**
 * Builds an [UntagResourceRequest] with [block] and sends it.
 */
public suspend inline fun SupportAuthZClient.untagResource(crossinline block: UntagResourceRequest.Builder.() -> kotlin.Unit): UntagResourceResponse {
    val input = UntagResourceRequest.Builder().apply(block).build()
    // The member untagResource overload receives the fully built request and produces the response
    // returned here.
    return untagResource(input)
}
