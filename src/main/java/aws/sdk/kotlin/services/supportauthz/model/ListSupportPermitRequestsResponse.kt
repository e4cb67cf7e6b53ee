/*
 * Immutable response value pairing an optional nextToken with a required list of
 * SupportPermitRequest entries. It is built only through the nested Builder, via the companion
 * invoke or copy. The private constructor rejects a null list when build runs, and correctErrors,
 * when called before build, avoids that by supplying an empty list. Equality and hashing compare
 * nextToken and the list by content.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListSupportPermitRequestsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken

    /**
     * requireNotNull throws IllegalArgumentException with this message when the Builder's list is
     * still null. An empty list passes.
     */
    public val supportPermitRequests: List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest> = requireNotNull(builder.supportPermitRequests) { "A non-null value must be provided for supportPermitRequests" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSupportPermitRequestsResponse(")
        append("nextToken=$nextToken,")
        append("supportPermitRequests=$supportPermitRequests")
        append(")")
    }

    override fun hashCode(): Int {
        // Here nextToken is hashed first, with null counted as 0. For example, a null token with
        // an empty list gives 31 * 0 + 1 = 1, since an empty List hashes to 1.
        var result = nextToken?.hashCode() ?: 0
        result = 31 * result + (supportPermitRequests.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse

        if (nextToken != other.nextToken) return false
        if (supportPermitRequests != other.supportPermitRequests) return false

        return true
    }

    /**
     * copy is inline, so the Builder constructor and build it calls are PublishedApi. The new
     * instance shares the source's list object unless the block assigns another list.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var nextToken: String? = null

        public var supportPermitRequests: List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse) : this() {
            this.nextToken = x.nextToken
            // The list reference is carried over as is, without copying its elements.
            this.supportPermitRequests = x.supportPermitRequests
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse = aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsResponse(this)

        internal fun correctErrors(): Builder {
            // Only a null list is replaced, and it becomes an empty list so that build succeeds.
            // nextToken stays null if it was never set.
            if (supportPermitRequests == null) supportPermitRequests = emptyList<aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequest>()

            return this
        }
    }
}
