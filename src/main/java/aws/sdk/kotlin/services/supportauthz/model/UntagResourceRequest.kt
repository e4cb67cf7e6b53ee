package aws.sdk.kotlin.services.supportauthz.model

/**
 * Both fields are optional here, so build() never throws; resourceArn must be set before the
 * request is sent, since it fills the URI path.
 */
public class UntagResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the Support Permit to untag.
     */
    public val resourceArn: kotlin.String? = builder.resourceArn

    /**
     * The keys of the tags to remove from the Support Permit.
     */
    public val tagKeys: List<kotlin.String>? = builder.tagKeys

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.UntagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UntagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tagKeys=$tagKeys")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = resourceArn?.hashCode() ?: 0
        result = 31 * result + (tagKeys?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UntagResourceRequest

        if (resourceArn != other.resourceArn) return false
        if (tagKeys != other.tagKeys) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.UntagResourceRequest = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var resourceArn: kotlin.String? = null
        public var tagKeys: List<kotlin.String>? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.UntagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            this.tagKeys = x.tagKeys
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.UntagResourceRequest = UntagResourceRequest(this)

        // There are no required fields, so there is nothing to fill in.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
