/*
 * Immutable response value holding a required list of ActionSummary entries and an optional
 * nextToken, created only through the nested Builder via the companion invoke or copy. The private
 * constructor checks the list when build runs, so a Builder whose actionSummaries is still null
 * fails to build unless correctErrors has filled it in first. Equality and hashing compare the
 * list element by element through the List contract.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListActionsResponse private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the Builder's list is
     * null. An empty list is accepted.
     */
    public val actionSummaries: List<aws.sdk.kotlin.services.supportauthz.model.ActionSummary> = requireNotNull(builder.actionSummaries) { "A non-null value must be provided for actionSummaries" }

    public val nextToken: String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListActionsResponse(")
        append("actionSummaries=$actionSummaries,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): Int {
        // The hash starts from the list hash, so two responses with equal lists and the same
        // nextToken hash alike.
        var result = actionSummaries.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse

        if (actionSummaries != other.actionSummaries) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var actionSummaries: List<aws.sdk.kotlin.services.supportauthz.model.ActionSummary>? = null

        public var nextToken: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse) : this() {
            // This copies the list reference, not its contents, so a copy and its source hold the
            // same list object.
            this.actionSummaries = x.actionSummaries
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse = aws.sdk.kotlin.services.supportauthz.model.ListActionsResponse(this)

        internal fun correctErrors(): Builder {
            // A missing list is replaced by an empty one so that build no longer throws. A list
            // that is already set, even an empty one, is kept.
            if (actionSummaries == null) actionSummaries = emptyList<aws.sdk.kotlin.services.supportauthz.model.ActionSummary>()

            return this
        }
    }
}
