/*
 * Lets the public inline permit DSL reach the Permit companion.
 */
@file:JvmName("SupportPermitRequestKt")

package aws.sdk.kotlin.services.supportauthz.model

@PublishedApi
internal val awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef: Permit.Companion = Permit
