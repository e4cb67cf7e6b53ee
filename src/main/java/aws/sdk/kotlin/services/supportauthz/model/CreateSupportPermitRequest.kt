package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional here, so an empty builder yields a request with all values null; a null
 * clientToken is filled in when the request is sent.
 */
public class CreateSupportPermitRequest private constructor(builder: Builder) {
    /**
     * A unique, case-sensitive token that makes the request idempotent.
     */
    public val clientToken: kotlin.String? = builder.clientToken

    /**
     * The description of the support permit.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The friendly name of the support permit.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The permit object of the support permit.
     */
    public val permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = builder.permit

    /**
     * The signing key information for the support permit.
     */
    public val signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = builder.signingKeyInfo

    /**
     * The display ID of the support case to associate with the permit.
     */
    public val supportCaseDisplayId: kotlin.String? = builder.supportCaseDisplayId

    /**
     * Tags to assign to the support permit.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateSupportPermitRequest(")
        append("clientToken=$clientToken,")
        append("description=$description,")
        append("name=$name,")
        append("permit=$permit,")
        append("signingKeyInfo=$signingKeyInfo,")
        append("supportCaseDisplayId=$supportCaseDisplayId,")
        append("tags=$tags")
        append(")")
    }

    /**
     * A null field adds 0, and the fields are the ones equals() compares.
     */
    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (permit?.hashCode() ?: 0)
        result = 31 * result + (signingKeyInfo?.hashCode() ?: 0)
        result = 31 * result + (supportCaseDisplayId?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest

        if (clientToken != other.clientToken) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (permit != other.permit) return false
        if (signingKeyInfo != other.signingKeyInfo) return false
        if (supportCaseDisplayId != other.supportCaseDisplayId) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientToken: kotlin.String? = null

        public var description: kotlin.String? = null

        public var name: kotlin.String? = null

        public var permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = null

        public var signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = null

        public var supportCaseDisplayId: kotlin.String? = null

        public var tags: Map<kotlin.String, kotlin.String>? = null

        // @PublishedApi because the public inline copy and the client's builder overload call
        // these from callers' code.
        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest) : this() {
            this.clientToken = x.clientToken
            this.description = x.description
            this.name = x.name
            this.permit = x.permit
            this.signingKeyInfo = x.signingKeyInfo
            this.supportCaseDisplayId = x.supportCaseDisplayId
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest = aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitRequest(this)

        /**
         * Replaces any permit already set with a newly built one.
         */
        public inline fun permit(block: aws.sdk.kotlin.services.supportauthz.model.Permit.Builder.() -> kotlin.Unit) {
            this.permit = awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef.invoke(block)
        }

        // No field is required, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
