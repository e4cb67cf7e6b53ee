/*
 * Holds one support permit request as an immutable value with six fields, all required except the
 * permit. Instances are made only through the nested Builder: the companion invoke, copy and the
 * builder's permit DSL all fill a Builder and finish with build(), which passes the builder to the
 * private constructor. Null checks run in that constructor rather than as fields are set, so a
 * builder can be filled in any order. equals, hashCode and toString all cover the same six fields.
 */
package aws.sdk.kotlin.services.supportauthz.model

/**
 * Information about a support permit request.
 *
 * @param createdAt An `Instant` representing the timestamp when the support permit request was created.
 * @param permit A `Permit` representing the support permit associated with the request.
 * @param requestArn An Amazon Resource Name (ARN) that identifies the support permit request.
 * @param status A `SupportPermitRequestStatus` representing the status of the support permit request.
 * @param supportCaseDisplayId A display ID associated with the support case.
 * @param updatedAt An `Instant` representing the timestamp when the support permit request was last updated.
 */
public class SupportPermitRequest private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with the given message when the builder left
     * this field null, so build() fails on the first missing required field in declaration order.
     */
    public val createdAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.createdAt) { "A non-null value must be provided for createdAt" }
    /**
     * The permit is the only optional field, so it is copied as-is and may stay null.
     */
    public val permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = builder.permit
    public val requestArn: kotlin.String = requireNotNull(builder.requestArn) { "A non-null value must be provided for requestArn" }
    public val status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus = requireNotNull(builder.status) { "A non-null value must be provided for status" }
    public val supportCaseDisplayId: kotlin.String = requireNotNull(builder.supportCaseDisplayId) { "A non-null value must be provided for supportCaseDisplayId" }
    public val updatedAt: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.updatedAt) { "A non-null value must be provided for updatedAt" }

    override fun toString(): String = buildString {
        append("SupportPermitRequest(")
        append("createdAt=$createdAt,")
        append("permit=$permit,")
        append("requestArn=$requestArn,")
        append("status=$status,")
        append("supportCaseDisplayId=$supportCaseDisplayId,")
        append("updatedAt=$updatedAt")
        append(")")
    }

    /**
     * Folds the fields in declaration order with the usual multiply-by-31 step; a null permit adds
     * 0. It hashes the same fields that equals compares, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + (permit?.hashCode() ?: 0)
        result = 31 * result + (requestArn.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (supportCaseDisplayId.hashCode())
        result = 31 * result + (updatedAt.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an object of any other class is never equal even if
        // it holds the same data.
        if (other == null || this::class != other::class) return false

        other as SupportPermitRequest

        if (createdAt != other.createdAt) return false
        if (permit != other.permit) return false
        if (requestArn != other.requestArn) return false
        if (status != other.status) return false
        if (supportCaseDisplayId != other.supportCaseDisplayId) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }


    /**
     * Seeds a Builder with this object's values, applies block to it and builds a new object,
     * leaving this one unchanged. Fields the block leaves alone are already non-null, so build()
     * only throws if the block sets a required field to null.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        // Every builder field starts null and is nullable, so none is checked until build().
        public var createdAt: aws.smithy.kotlin.runtime.time.Instant? = null
        public var permit: aws.sdk.kotlin.services.supportauthz.model.Permit? = null
        public var requestArn: kotlin.String? = null
        public var status: aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus? = null
        public var supportCaseDisplayId: kotlin.String? = null
        public var updatedAt: aws.smithy.kotlin.runtime.time.Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest) : this() {
            this.createdAt = x.createdAt
            this.permit = x.permit
            this.requestArn = x.requestArn
            this.status = x.status
            this.supportCaseDisplayId = x.supportCaseDisplayId
            this.updatedAt = x.updatedAt
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest = SupportPermitRequest(this)

        // Builds a new Permit from the block and replaces any permit already set; the fields of
        // the old permit are not merged in.
        public inline fun permit(block: aws.sdk.kotlin.services.supportauthz.model.Permit.Builder.() -> kotlin.Unit) {
            this.permit = awsSdkKotlinServicesSupportauthzModelPermitDslBuilderRef.invoke(block)
        }

        // Fills each still-null required field with a placeholder: epoch second 0 for both
        // timestamps, an empty string for the two text fields and SdkUnknown("no value provided")
        // for status. After this, build() will not fail on a missing field. permit is left as it
        // is.
        internal fun correctErrors(): Builder {
            if (createdAt == null) createdAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (requestArn == null) requestArn = ""
            if (status == null) status = aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus.SdkUnknown("no value provided")
            if (supportCaseDisplayId == null) supportCaseDisplayId = ""
            if (updatedAt == null) updatedAt = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            return this
        }
    }

    public companion object {
        /**
         * Lets callers write SupportPermitRequest { ... }: a fresh Builder is configured by the
         * block and then built.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest = Builder().apply(block).build()
    }
}
