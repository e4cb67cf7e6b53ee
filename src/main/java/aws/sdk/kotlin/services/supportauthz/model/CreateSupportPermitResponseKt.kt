package aws.sdk.kotlin.services.supportauthz.model

/**
 * Permit's companion, called by Builder.permit to build a Permit from a block.
 */
internal val awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef: aws.sdk.kotlin.services.supportauthz.model.Permit.Companion = aws.sdk.kotlin.services.supportauthz.model.Permit.Companion
