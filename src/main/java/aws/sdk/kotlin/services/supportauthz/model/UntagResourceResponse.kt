/*
 * Models the empty result of an untag call. Instances come only from the companion invoke or from
 * copy, and both run a DSL block on a Builder and then call build(). With no fields, the block has
 * nothing to set and correctErrors has nothing to repair.
 */
package aws.sdk.kotlin.services.supportauthz.model

/**
 * Has no fields, so any two instances are equal.
 */
public class UntagResourceResponse private constructor(builder: Builder) {

    public companion object {
        /**
         * The block runs on a fresh Builder. Since there are no members, every block yields an
         * instance equal to any other.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.UntagResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UntagResourceResponse(")
        append(")")
    }

    /**
     * Every instance hashes the same, which agrees with equals().
     */
    override fun hashCode(): kotlin.Int {
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only the runtime class is compared, because there is no state to compare after it.
        if (other == null || this::class != other::class) return false

        other as UntagResourceResponse

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.UntagResourceResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {

        @kotlin.PublishedApi
        internal constructor()

        /**
         * Nothing to copy because the response has no fields.
         */
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.UntagResourceResponse) : this() {
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.UntagResourceResponse = UntagResourceResponse(this)

        // This returns the same builder unchanged, so it can be chained before build() like the
        // versions that fill required fields.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
