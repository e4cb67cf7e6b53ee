package aws.sdk.kotlin.services.supportauthz.model

/**
 * build() throws IllegalArgumentException when arn, createdAt, name or status is null. The other
 * five fields may stay null.
 */
public class CreateSupportPermitResponse private constructor(builder: Builder) {
    /**
     * The Amazon resource name (ARN) of the created SupportPermit resource.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }

    /**
     * The timestamp when the permit was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }

    /**
     * The description of the support permit.
     */
    public val description: kotlin.String? = builder.description

    /**
     * The friendly name of the support permit.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }

    /**
     * The permit object of the support permit.
     */
    public val permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = builder.permit

    /**
     * The signing key information for the support permit.
     */
    public val signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = builder.signingKeyInfo

    /**
     * The current status of the support permit.
     */
    public val status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * The display ID of the support case associated with the permit.
     */
    public val supportCaseDisplayId: kotlin.String? = builder.supportCaseDisplayId

    /**
     * Tags assigned to the support permit.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags
    public companion object {
        /**
         * Lets callers write CreateSupportPermitResponse { ... }. The block fills a fresh Builder,
         * and build() then enforces the required fields.
         */
        public operator fun invoke(block: aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse = aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse.Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("CreateSupportPermitResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("description=$description,")
        append("name=$name,")
        append("permit=$permit,")
        append("signingKeyInfo=$signingKeyInfo,")
        append("status=$status,")
        append("supportCaseDisplayId=$supportCaseDisplayId,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Null optional fields add 0. Keep the field set equal to the one in equals(), or equal
     * objects could hash differently.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (name.hashCode())
        result = 31 * result + (permit?.hashCode() ?: 0)
        result = 31 * result + (signingKeyInfo?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        result = 31 * result + (supportCaseDisplayId?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Covers a null argument, since other?.javaClass is then null and never equals this class.
        if (javaClass != other?.javaClass) return false

        other as CreateSupportPermitResponse

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (permit != other.permit) return false
        if (signingKeyInfo != other.signingKeyInfo) return false
        if (status != other.status) return false
        if (supportCaseDisplayId != other.supportCaseDisplayId) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from this instance's values, so the block only needs to set the fields that change.
     * Setting a required field to null in the block makes build() throw.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The Amazon resource name (ARN) of the created SupportPermit resource.
         */
        public var arn: kotlin.String? = null

        /**
         * The timestamp when the permit was created.
         */
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        /**
         * The description of the support permit.
         */
        public var description: kotlin.String? = null

        /**
         * The friendly name of the support permit.
         */
        public var name: kotlin.String? = null

        /**
         * The permit object of the support permit.
         */
        public var permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = null

        /**
         * The signing key information for the support permit.
         */
        public var signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = null

        /**
         * The current status of the support permit.
         */
        public var status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus? = null

        /**
         * The display ID of the support case associated with the permit.
         */
        public var supportCaseDisplayId: kotlin.String? = null

        /**
         * Tags assigned to the support permit.
         */
        public var tags: Map<kotlin.String, kotlin.String>? = null

        /**
         * The permit object of the support permit.
         */
        public fun permit(block: aws.sdk.kotlin.services.supportauthz.model.Permit.Builder.() -> kotlin.Unit) {
            // Replaces any permit already set, rather than merging into it.
            this.permit = awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef.invoke(block)
        }

        // Both constructors and build() are @PublishedApi because the public inline copy() calls
        // them from callers' code.
        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.name = x.name
            this.permit = x.permit
            this.signingKeyInfo = x.signingKeyInfo
            this.status = x.status
            this.supportCaseDisplayId = x.supportCaseDisplayId
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse = aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse(this)

        // Replaces a missing required field with a placeholder, so a later build() cannot throw.
        // arn and name become empty strings, createdAt becomes epoch second 0, and status becomes
        // SdkUnknown("no value provided"). Fields that are already set are left alone.
        internal fun correctErrors(): aws.sdk.kotlin.services.supportauthz.model.CreateSupportPermitResponse.Builder {
            if (arn == null) {
               arn = ""
            }
            if (createdAt == null) {
               createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            }
            if (name == null) {
               name = ""
            }
            if (status == null) {
               status = aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus.SdkUnknown("no value provided")
            }
            return this
        }
    }
}
