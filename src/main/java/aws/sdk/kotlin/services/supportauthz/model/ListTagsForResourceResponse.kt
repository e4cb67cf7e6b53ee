/*
 * Carries the tag map returned for a resource as an immutable value made through its Builder. The
 * companion invoke starts from an empty builder and copy from Builder(this), and both apply a
 * block before build. The map reference moves from builder to instance and back as it is.
 */
package aws.sdk.kotlin.services.supportauthz.model

/**
 * tags stays null when the response carried no tags member.
 */
public class ListTagsForResourceResponse private constructor(builder: Builder) {
    /**
     * The tags assigned to the Support Permit.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListTagsForResourceResponse(")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null map gives 0, and so does an empty map, since an empty map's hash is 0; the two
        // still differ in equals.
        var result = tags?.hashCode() ?: 0
        return result
    }

    /**
     * Tags are compared as maps, so two responses with the same entries are equal.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListTagsForResourceResponse

        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceResponse = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceResponse) : this() {
            // Takes the same map reference, so a copy shares the original's map until the block
            // assigns another.
            this.tags = x.tags
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListTagsForResourceResponse = ListTagsForResourceResponse(this)

        internal fun correctErrors(): Builder {
            // Nothing is required, so tags is left as it is.
            return this
        }
    }
}
