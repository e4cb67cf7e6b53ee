/*
 * Wraps the single optional action name sent when looking up an action, built through the nested
 * Builder via the companion invoke or copy.
 */
package aws.sdk.kotlin.services.supportauthz.model

public class GetActionRequest private constructor(builder: Builder) {
    public val action: kotlin.String? = builder.action

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetActionRequest {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("GetActionRequest(")
        append("action=$action")
        append(")")
    }

    override fun hashCode(): Int {
        // A null action hashes to 0 through Kotlin's nullable hashCode extension, and equals
        // compares with ==, so two requests without an action are equal and hash alike.
        var result = action.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetActionRequest

        if (action != other.action) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetActionRequest {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var action: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetActionRequest) : this() {
            this.action = x.action
        }

        @PublishedApi
        internal fun build(): GetActionRequest = GetActionRequest(this)

        /**
         * Returns the Builder unchanged because action is optional, so build() has no non-null
         * check to satisfy.
         */
        internal fun correctErrors(): Builder = this
    }
}
