/*
 * Represents the empty result of a tag-resource call. It has no properties and is created through
 * its Builder, which the companion invoke configures and builds.
 */
package aws.sdk.kotlin.services.supportauthz.model

public class TagResourceResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.TagResourceResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("TagResourceResponse(")
        append(")")
    }

    /**
     * With no properties to mix in, every instance hashes to its class's hash, in line with equals
     * treating any two instances as equal.
     */
    override fun hashCode(): kotlin.Int {
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagResourceResponse

        return true
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {

        @kotlin.PublishedApi
        internal constructor()

        /**
         * There is nothing to copy from x, since the response carries no fields.
         */
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.TagResourceResponse) : this() {
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.TagResourceResponse = TagResourceResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
