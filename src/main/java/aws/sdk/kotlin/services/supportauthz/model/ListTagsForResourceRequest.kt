/*
 * Holds the input of the list-tags call, a single optional resource ARN, as an immutable value
 * built through its Builder. The companion invoke and copy both apply a block to a builder and
 * call build, and copy starts from the current value. Equality, hashing and toString cover just
 * resourceArn.
 */
package aws.sdk.kotlin.services.supportauthz.model

/**
 * resourceArn is optional here, but the request cannot be sent without it, since it fills the URI
 * path.
 */
public class ListTagsForResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the Support Permit whose tags are listed.
     */
    public val resourceArn: kotlin.String? = builder.resourceArn

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListTagsForResourceRequest(")
        append("resourceArn=$resourceArn")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null ARN hashes to 0, so two requests with no ARN hash alike and compare equal.
        var result = resourceArn?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceRequest

        if (resourceArn != other.resourceArn) return false

        return true
    }

    /**
     * Leaves the original untouched; with the default empty block it returns an equal but distinct
     * request.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var resourceArn: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceRequest) : this() {
            this.resourceArn = x.resourceArn
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceRequest = ListTagsForResourceRequest(this)

        internal fun correctErrors(): Builder {
            // Nothing is filled in: a null resourceArn passes through unchanged.
            return this
        }
    }
}
