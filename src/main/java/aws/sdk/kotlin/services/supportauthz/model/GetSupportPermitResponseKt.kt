@file:JvmName("GetSupportPermitResponseKt")

package aws.sdk.kotlin.services.supportauthz.model

/**
 * The Permit companion, whose invoke builds a Permit for the Builder.permit DSL.
 */
internal val awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef = aws.sdk.kotlin.services.supportauthz.model.Permit
