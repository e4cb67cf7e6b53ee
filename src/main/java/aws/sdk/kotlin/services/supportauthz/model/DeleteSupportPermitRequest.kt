/*
 * Holds one optional support-permit identifier for a delete call. The companion invoke and copy
 * both run a DSL block on a mutable Builder, and build then turns that Builder into an immutable
 * request whose equality, hashing and string form all rest on that single field.
 */
package aws.sdk.kotlin.services.supportauthz.model

public class DeleteSupportPermitRequest private constructor(builder: Builder) {
    /**
     * The unique identifier of the support permit to delete (either the ARN or just the ID portion).
     */
    public val supportPermitIdentifier: kotlin.String? = builder.supportPermitIdentifier
    public companion object {
        public operator fun invoke(block: aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest.Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest = aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest.Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("DeleteSupportPermitRequest(")
        append("supportPermitIdentifier=$supportPermitIdentifier")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null identifier hashes to 0, so two requests without an identifier hash alike and
        // compare equal.
        var result = supportPermitIdentifier?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A null other has no class and returns false here, and a matching class guarantees the
        // cast below succeeds.
        if (javaClass != other?.javaClass) return false

        other as DeleteSupportPermitRequest

        if (supportPermitIdentifier != other.supportPermitIdentifier) return false

        return true
    }

    /**
     * The Builder starts with this request's values, so the block sets only what should differ;
     * the default empty block yields an equal, separate instance.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest = Builder(this).apply(block).build()
    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        /**
         * The unique identifier of the support permit to delete (either the ARN or just the ID portion).
         */
        public var supportPermitIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest) : this() {
            this.supportPermitIdentifier = x.supportPermitIdentifier
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest = aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest(this)

        // Returns the builder unchanged, since its only field may stay null and needs no fallback
        // before build.
        internal fun correctErrors(): aws.sdk.kotlin.services.supportauthz.model.DeleteSupportPermitRequest.Builder {
            return this
        }
    }
}
