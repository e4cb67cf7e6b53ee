/*
 * Holds the result of deleting a support permit as an immutable value built only through the
 * nested Builder. A Builder filled by the companion invoke, by copy or by the permit DSL helper
 * feeds the private constructor. That constructor requires arn, createdAt, name and status to be
 * non-null and throws IllegalArgumentException otherwise. correctErrors lets a Builder with gaps
 * pass that check by filling in placeholders, and equality, hashing and toString cover all eight
 * properties.
 */
package aws.sdk.kotlin.services.supportauthz.model

public class DeleteSupportPermitResponse private constructor(builder: Builder) {
    /**
     * Each required property reads its Builder value once, at construction; a null makes
     * requireNotNull throw with the quoted message, so build() fails instead of returning a
     * partial object.
     */
    public val arn: kotlin.String = requireNotNull(builder.arn) { "A non-null value must be provided for arn" }
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    public val description: kotlin.String? = builder.description
    public val name: kotlin.String = requireNotNull(builder.name) { "A non-null value must be provided for name" }
    public val permit: Permit? = builder.permit
    public val signingKeyInfo: SigningKeyInfo? = builder.signingKeyInfo
    public val status: SupportPermitStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val supportCaseDisplayId: kotlin.String? = builder.supportCaseDisplayId

    public companion object {
        /**
         * Runs the block on a fresh Builder whose fields all start null, so the block must set the
         * four required fields or build() throws.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteSupportPermitResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("DeleteSupportPermitResponse(")
        append("arn=$arn,")
        append("createdAt=$createdAt,")
        append("description=$description,")
        append("name=$name,")
        append("permit=$permit,")
        append("signingKeyInfo=$signingKeyInfo,")
        append("status=$status,")
        append("supportCaseDisplayId=$supportCaseDisplayId")
        append(")")
    }

    override fun hashCode(): Int {
        // Folds each property in declaration order as 31 * result + hash; null optional properties
        // hash as 0 through Kotlin's Any?.hashCode extension, so they add nothing beyond the
        // multiply.
        var result = arn.hashCode()
        result = 31 * result + (createdAt.hashCode())
        result = 31 * result + (description.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (permit.hashCode())
        result = 31 * result + (signingKeyInfo.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (supportCaseDisplayId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rejects every other type before the cast below, so the cast
        // cannot fail.
        if (other == null || this::class != other::class) return false

        other as DeleteSupportPermitResponse

        if (arn != other.arn) return false
        if (createdAt != other.createdAt) return false
        if (description != other.description) return false
        if (name != other.name) return false
        if (permit != other.permit) return false
        if (signingKeyInfo != other.signingKeyInfo) return false
        if (status != other.status) return false
        if (supportCaseDisplayId != other.supportCaseDisplayId) return false

        return true
    }

    /**
     * Starts from a Builder preloaded with this instance's values and lets the block override some
     * of them before building again, so required fields stay set unless the block clears them.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteSupportPermitResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var arn: kotlin.String? = null

        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null

        public var description: kotlin.String? = null

        public var name: kotlin.String? = null

        public var permit: Permit? = null

        public var signingKeyInfo: SigningKeyInfo? = null

        public var status: SupportPermitStatus? = null

        public var supportCaseDisplayId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteSupportPermitResponse) : this() {
            this.arn = x.arn
            this.createdAt = x.createdAt
            this.description = x.description
            this.name = x.name
            this.permit = x.permit
            this.signingKeyInfo = x.signingKeyInfo
            this.status = x.status
            this.supportCaseDisplayId = x.supportCaseDisplayId
        }

        @PublishedApi
        internal fun build(): DeleteSupportPermitResponse = DeleteSupportPermitResponse(this)

        /**
         * Replaces any existing permit with whatever that builder reference returns for the block;
         * the current permit is not passed in or edited.
         */
        public fun permit(block: Permit.Builder.() -> kotlin.Unit) {
            this.permit = awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef.invoke(block)
        }

        /**
         * Fills each missing required field with a placeholder so a later build() passes
         * requireNotNull: empty strings for arn and name, the instant at epoch second 0 for
         * createdAt, and an SdkUnknown status. Optional fields are left alone, and fields already
         * set keep their values.
         */
        internal fun correctErrors(): Builder {
            if (arn == null) {
                arn = ""
            }
            if (createdAt == null) {
                createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0L)
            }
            if (name == null) {
                name = ""
            }
            if (status == null) {
                status = SupportPermitStatus.SdkUnknown("no value provided")
            }
            return this
        }
    }
}
