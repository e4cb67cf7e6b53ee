/*
 * Immutable request value with three optional fields: maxResults, nextToken and
 * supportCaseDisplayId. Instances are created only through the nested Builder, either via the
 * companion invoke on a fresh Builder or via copy on one seeded from an existing instance. build
 * hands the Builder to the private constructor, which reads each field once, so later changes to
 * that Builder do not affect the built object. Equality, hashing and toString use all three
 * fields.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListSupportPermitRequestsRequest private constructor(builder: Builder) {
    public val maxResults: Int? = builder.maxResults

    public val nextToken: String? = builder.nextToken

    public val supportCaseDisplayId: String? = builder.supportCaseDisplayId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListSupportPermitRequestsRequest(")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("supportCaseDisplayId=$supportCaseDisplayId")
        append(")")
    }

    override fun hashCode(): Int {
        // A null maxResults counts as 0. For example, maxResults = 5 with both strings null gives
        // 5, then 155, then 4805.
        var result = maxResults ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        result = 31 * result + (supportCaseDisplayId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class comparison is exact, so only another ListSupportPermitRequestsRequest can be
        // equal.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest

        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false
        if (supportCaseDisplayId != other.supportCaseDisplayId) return false

        return true
    }

    /**
     * copy is inline and relies on the PublishedApi Builder constructor and build. Fields not set
     * in the block keep the source's values.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var maxResults: Int? = null

        public var nextToken: String? = null

        public var supportCaseDisplayId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest) : this() {
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
            this.supportCaseDisplayId = x.supportCaseDisplayId
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest = aws.sdk.kotlin.services.supportauthz.model.ListSupportPermitRequestsRequest(this)

        internal fun correctErrors(): Builder {

            return this
        }
    }
}
