/*
 * Carries the result of a support permit lookup as an immutable value: arn, createdAt, name and
 * status are required, and the other five fields may be null. The private constructor reads each
 * field from a mutable Builder, and requireNotNull throws IllegalArgumentException when a required
 * one is missing. Both the companion invoke and copy run a DSL block on a Builder and then build.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSupportPermitResponse private constructor(builder: Builder) {
    /**
     * For example, a Builder with only name, createdAt and status set fails here with the arn
     * message.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val description: kotlin.String? = builder.description
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = builder.permit
    public val signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = builder.signingKeyInfo
    public val status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val supportCaseDisplayId: kotlin.String? = builder.supportCaseDisplayId
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    override fun toString(): String = buildString {
        append("GetSupportPermitResponse(")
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
     * This is a 31-multiplier chain over all nine fields in declaration order. Each null field
     * adds 0, so at that step it only multiplies the running total by 31.
     */
    override fun hashCode(): Int {
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (permit.hashCode())
        result = 31 * result + (signingKeyInfo.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (supportCaseDisplayId.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    /**
     * Compares all nine fields so it stays consistent with hashCode. The exact-class check rejects
     * any other class even when the field values match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSupportPermitResponse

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
     * Leaves this instance untouched: a new Builder is seeded with every field, the block
     * overrides some of them, and build rechecks the required fields, so setting status = null in
     * the block throws.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetSupportPermitResponse = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSupportPermitResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var description: kotlin.String? = null
        public var name: kotlin.String? = null
        public var permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = null
        public var signingKeyInfo: aws.sdk.kotlin.services.supportauthz.model.SigningKeyInfo? = null
        public var status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus? = null
        public var supportCaseDisplayId: kotlin.String? = null
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSupportPermitResponse) : this() {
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
        internal fun build(): GetSupportPermitResponse = GetSupportPermitResponse(this)

        /**
         * Lets callers write permit { ... }. The block is passed to
         * awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef, and its result replaces any
         * earlier permit value.
         */
        public fun permit(block: aws.sdk.kotlin.services.supportauthz.model.Permit.Builder.() -> kotlin.Unit) {
            permit = awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef.invoke(block)
        }

        /**
         * Only the four required fields are filled, and only when null, so values already set are
         * kept and a later build cannot fail on requireNotNull.
         */
        internal fun correctErrors(): Builder = apply {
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
                // The placeholder is an unknown status carrying the text "no value provided", and
                // createdAt above falls back to epoch second 0.
                status = aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus.SdkUnknown("no value provided")
            }
        }
    }
}
