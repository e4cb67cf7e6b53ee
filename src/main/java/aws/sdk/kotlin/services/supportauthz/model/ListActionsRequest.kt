/*
 * Immutable request value with three optional fields, created only through the nested Builder. The
 * companion invoke runs a configuration block on a fresh Builder, and build passes that Builder to
 * the private constructor, which reads each field once. copy starts a Builder from an existing
 * instance, so unchanged fields carry over and the source object is left as it was. Equality,
 * hashing and toString all cover the same three fields.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListActionsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults

    public val nextToken: String? = builder.nextToken

    public val service: String? = builder.service

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListActionsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("service=$service")
        append(")")
    }

    override fun hashCode(): Int {
        // maxResults adds its own value, with null counted as 0. For example, maxResults = 10 with
        // both strings null gives 10, then 310, then 9610.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (service?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class comparison is exact, so only another ListActionsRequest can be equal.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (service != other.service) return false

        return true
    }

    /**
     * copy is inline, so the Builder constructor and build it calls are marked PublishedApi to
     * stay reachable from callers' inlined code. With the default empty block it returns an equal
     * but separate instance.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null

        public var nextToken: String? = null

        public var service: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.service = x.service
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest = aws.sdk.kotlin.services.supportauthz.model.ListActionsRequest(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
