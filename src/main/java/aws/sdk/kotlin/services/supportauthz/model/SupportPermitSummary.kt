/*
 * Holds a read-only summary of one Support Permit that can only be created through the nested
 * Builder. The companion invoke or copy runs a configuration block on a Builder, and build then
 * passes that Builder to the private constructor. The constructor reads each builder field once.
 * It throws if arn, createdAt, name or status is unset, while permit, signingKeyInfo and
 * supportCaseDisplayId may stay null. equals, hashCode and toString cover all seven properties in
 * the same order.
 */
package aws.sdk.kotlin.services.supportauthz.model

/**
 * Summary information about a Support Permit.
 */
public class SupportPermitSummary private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the Support Permit.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    /**
     * The date and time when the Support Permit was created.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * The name of the Support Permit.
     */
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    /**
     * The permit scope for the Support Permit.
     */
    public val permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = builder.permit
    /**
     * Information about the signing key.
     */
    public val signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = builder.signingKeyInfo
    /**
     * The current status of the Support Permit.
     */
    public val status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    /**
     * The display ID of the associated support case.
     */
    public val supportCaseDisplayId: kotlin.String? = builder.supportCaseDisplayId

    public companion object {
        /**
         * Starts from an empty Builder, applies block and builds. requireNotNull throws
         * IllegalArgumentException for the first required field still null, in declaration order,
         * so SupportPermitSummary { arn = "a"; name = "n" } fails on createdAt.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("SupportPermitSummary(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("name=$name,")
        append("permit=$permit,")
        append("signingKeyInfo=$signingKeyInfo,")
        append("status=$status,")
        append("supportCaseDisplayId=$supportCaseDisplayId")
        append(")")
    }

    /**
     * Folds every property into one value in declaration order with the 31-multiplier scheme,
     * which keeps it consistent with equals. A null optional property contributes 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (permit?.hashCode() ?: 0)
        result = 31 * result + (signingKeyInfo?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        result = 31 * result + (supportCaseDisplayId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Compares runtime classes rather than using is, so only another SupportPermitSummary can
        // be equal, and the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as SupportPermitSummary

        // All seven properties must match, including the nullable ones, where two nulls count as
        // equal.
        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (name != other.name) return false
        if (permit != other.permit) return false
        if (signingKeyInfo != other.signingKeyInfo) return false
        if (status != other.status) return false
        if (supportCaseDisplayId != other.supportCaseDisplayId) return false

        return true
    }

    /**
     * Seeds a Builder with this instance's values so the block only changes what differs. The
     * result is a new instance, the original is untouched, and build checks the required fields
     * again.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        // Every field starts null. build reads them as they stand at that moment, so later
        // assignments on the Builder do not reach an instance already built.
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var name: kotlin.String? = null
        public var permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = null
        public var signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = null
        public var status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus? = null
        public var supportCaseDisplayId: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        // Copies every property reference from x, so that copy carries over whatever its block
        // does not reassign.
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.name = x.name
            this.permit = x.permit
            this.signingKeyInfo = x.signingKeyInfo
            this.status = x.status
            this.supportCaseDisplayId = x.supportCaseDisplayId
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary = SupportPermitSummary(this)

        /**
         * The permit scope for the Support Permit.
         */
        public inline fun permit(block: aws.sdk.kotlin.services.supportauthz.model.Permit.Builder.() -> kotlin.Unit) {
            // The block is not given the current permit. Whatever
            // awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef returns for it replaces any
            // permit set earlier.
            this.permit = awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef.invoke(block)
        }

        // Fills each of the four required fields that is still null with a placeholder, so a
        // following build cannot fail on them: empty strings for arn and name,
        // Instant.fromEpochSeconds(0) for createdAt, and an SdkUnknown status. Fields already set
        // and the optional ones are left untouched, and the same Builder is returned for chaining.
        internal fun correctErrors(): Builder {
            if (arn == null) arn = ""
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (name == null) name = ""
            if (status == null) status = aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus.SdkUnknown("no value provided")
            return this
        }
    }
}
