/*
 * Carries the inputs of a tag-resource request, the target resource ARN and a map of tags, as a
 * read-only value created through its Builder via the companion invoke or copy. Both properties
 * are nullable and build checks neither, so any combination, including both null, constructs
 * without error.
 */
package aws.sdk.kotlin.services.supportauthz.model

public class TagResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the Support Permit to tag.
     */
    public val resourceArn: kotlin.String? = builder.resourceArn
    /**
     * The tags to add to the Support Permit.
     */
    public val tags: Map<kotlin.String, kotlin.String>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("TagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tags=$tags")
        append(")")
    }

    /**
     * Starts from 0 when resourceArn is null, then mixes in the map's own hash. Maps with equal
     * entries hash equally whatever their insertion order, matching the map equality used in
     * equals.
     */
    override fun hashCode(): kotlin.Int {
        var result = resourceArn?.hashCode() ?: 0
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagResourceRequest

        if (resourceArn != other.resourceArn) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * Starts from this request's values. A block that assigns tags replaces the whole map
     * reference rather than adding entries to the existing one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.TagResourceRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var resourceArn: kotlin.String? = null
        public var tags: Map<kotlin.String, kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.TagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            this.tags = x.tags
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.TagResourceRequest = TagResourceRequest(this)

        // Has nothing to fill in because neither field is required, so it returns the Builder
        // unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
