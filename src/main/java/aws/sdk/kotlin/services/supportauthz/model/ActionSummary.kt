/*
 * Holds one action's name, description and service as an immutable value created through a
 * Builder. The companion invoke and copy both fill a Builder and call build. The private
 * constructor then rejects any field left null, with IllegalArgumentException from requireNotNull.
 * Calling correctErrors before build turns nulls into empty strings so construction succeeds.
 * equals and hashCode cover all three fields.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Specified information of the action.
 */
public class ActionSummary private constructor(builder: Builder) {
    /**
     * The specific action name.
     */
    public val action: kotlin.String = requireNotNull(builder.action) { "A non-null value must be provided for action" }

    /**
     * The explanation provided for the action.
     */
    public val description: kotlin.String = requireNotNull(builder.description) { "A non-null value must be provided for description" }

    /**
     * The service name associated with the action.
     */
    public val service: kotlin.String = requireNotNull(builder.service) { "A non-null value must be provided for service" }

    public override fun toString(): String = buildString {
        append("ActionSummary(")
        append("action=${action},")
        append("description=${description},")
        append("service=${service}")
        append(")")
    }

    public override fun hashCode(): Int {
        // Folds the three field hashes in declaration order with multiplier 31, so objects that
        // are equal by equals hash the same. For example, hashes 1, 2 and 3 give (31*1+2)*31+3 =
        // 1026.
        var result = action.hashCode()
        result = 31 * result + (description.hashCode())
        result = 31 * result + (service.hashCode())
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so an object of any other type is unequal even
        // with matching fields.
        if (other == null || this::class != other::class) return false

        other as ActionSummary

        if (action != other.action) return false
        if (description != other.description) return false
        if (service != other.service) return false

        return true
    }

    /**
     * Copies all three fields into a new Builder, so block only sets what changes. The constructor
     * checks the result for nulls again.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ActionSummary = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var action: kotlin.String? = null
        public var description: kotlin.String? = null
        public var service: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ActionSummary) : this() {
            this.action = x.action
            this.description = x.description
            this.service = x.service
        }

        @PublishedApi
        internal fun build(): ActionSummary = ActionSummary(this)

        internal fun correctErrors(): Builder {
            // Each null field becomes an empty string and fields already set are kept. After this
            // call, build cannot fail its non-null checks.
            if (action == null) action = ""
            if (description == null) description = ""
            if (service == null) service = ""
            return this
        }
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ActionSummary = Builder().apply(block).build()
    }
}
