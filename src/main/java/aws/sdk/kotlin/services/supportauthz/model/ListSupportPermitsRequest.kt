/*
 * Holds the paging input of listSupportPermits as an immutable value. The companion invoke and
 * copy both create instances only through Builder.build. equals, hashCode and toString all cover
 * the same two fields.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both fields are optional; set nextToken from a previous response to get the next page.
 */
public class ListSupportPermitsRequest private constructor(builder: Builder) {
    /**
     * Stored exactly as given; no range check is made here.
     */
    public val maxResults: Int? = builder.maxResults

    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSupportPermitsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // A null maxResults hashes like 0.
        var result = maxResults ?: 0
        // Worked example: with maxResults 10 and nextToken null the hash is 31 * 10 + 0 = 310.
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsRequest

        // Int? values compare by value, so two requests with the same number and token are equal.
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * copy starts from a Builder filled from this instance, so copy { nextToken = next } keeps
     * maxResults and changes only the page token.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null

        public var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsRequest = aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsRequest(this)

        // No field is required here, so there is nothing to default.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
