/*
 * Holds one page of listSupportPermits results: the permit summaries and the token for the next
 * page. Instances come only from Builder.build, reached through the companion invoke or copy.
 * correctErrors lets a builder with no list still build, substituting an empty list. equals and
 * hashCode cover both fields, and the list is compared element by element.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * supportPermits is required and nextToken is optional; a null nextToken means this is the last
 * page.
 */
public class ListSupportPermitsResponse private constructor(builder: Builder) {
    /**
     * Passing this value back as ListSupportPermitsRequest.nextToken asks for the following page.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * build() throws IllegalArgumentException when supportPermits was never set. An empty list is
     * accepted.
     */
    public val supportPermits: List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary> = requireNotNull(builder.supportPermits) { "A non-null value must be provided for supportPermits" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSupportPermitsResponse(")
        append("nextToken=$nextToken,")
        append("supportPermits=$supportPermits")
        append(")")
    }

    override fun hashCode(): Int {
        var result = nextToken?.hashCode() ?: 0
        // supportPermits cannot be null after construction, so its hash needs no fallback. Worked
        // example: a null nextToken with an empty list hashes to 31 * 0 + 1 = 1.
        result = 31 * result + (supportPermits.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse

        if (nextToken != other.nextToken) return false
        if (supportPermits != other.supportPermits) return false

        return true
    }

    /**
     * Builder(this) carries both fields over, so copy { nextToken = null } yields the same page
     * marked as the last one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null

        public var supportPermits: List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse) : this() {
            this.nextToken = x.nextToken
            this.supportPermits = x.supportPermits
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse = aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitsResponse(this)

        // Fills the required list with an empty one, so build() cannot fail on a missing
        // supportPermits.
        internal fun correctErrors(): Builder {
            // Only a null list is replaced; a list that is already set, even an empty one, is
            // kept.
            if (supportPermits == null) supportPermits = emptyList<aws.sdk.kotlin.services.supportauthz.model.SupportPermitSummary>()

            return this
        }
    }
}
