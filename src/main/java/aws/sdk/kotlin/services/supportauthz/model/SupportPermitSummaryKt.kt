package aws.sdk.kotlin.services.supportauthz.model

@PublishedApi
internal val awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef = Permit
