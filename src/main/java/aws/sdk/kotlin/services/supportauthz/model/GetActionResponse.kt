/*
 * Holds an immutable record of one Support action, with its name, description and owning service
 * all required. A Builder filled by the companion invoke or by copy feeds the private constructor,
 * which throws IllegalArgumentException when any of the three is null. correctErrors can first
 * replace those nulls with empty strings so building succeeds.
 */
package aws.sdk.kotlin.services.supportauthz.model

/**
 * Provides information about a Support action
 */
public class GetActionResponse private constructor(builder: Builder) {
    /**
     * The action name
     */
    public val action: kotlin.String = requireNotNull(builder.action) { "A non-null value must be provided for action" }

    /**
     * Description of the action
     */
    public val description: kotlin.String = requireNotNull(builder.description) { "A non-null value must be provided for description" }

    /**
     * The service that this action belongs to
     */
    public val service: kotlin.String = requireNotNull(builder.service) { "A non-null value must be provided for service" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetActionResponse {
            val builder = Builder()
            block(builder)
            return builder.build()
        }
    }

    override fun toString(): String = buildString {
        append("GetActionResponse(")
        append("action=$action,")
        append("description=$description,")
        append("service=$service")
        append(")")
    }

    /**
     * Combines the three hashes as 31 * (31 * h(action) + h(description)) + h(service), in the
     * same field order that equals compares.
     */
    override fun hashCode(): Int {
        var result = action.hashCode()
        result = 31 * result + (description.hashCode())
        result = 31 * result + (service.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetActionResponse

        if (action != other.action) return false
        if (description != other.description) return false
        if (service != other.service) return false

        return true
    }

    /**
     * The block sees the current values first, so setting only one field keeps the other two;
     * setting any of them to null makes build() throw.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetActionResponse {
        val builder = Builder(this)
        block(builder)
        return builder.build()
    }

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var action: kotlin.String? = null

        public var description: kotlin.String? = null

        public var service: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetActionResponse) : this() {
            this.action = x.action
            this.description = x.description
            this.service = x.service
        }

        @PublishedApi
        internal fun build(): GetActionResponse = GetActionResponse(this)

        /**
         * Turns each null required field into an empty string so build() succeeds even when
         * nothing was set; for example, a Builder with only service = "x" builds with action and
         * description empty and service still "x".
         */
        internal fun correctErrors(): Builder {
            if (action == null) {
                action = ""
            }
            if (description == null) {
                description = ""
            }
            if (service == null) {
                service = ""
            }
            return this
        }
    }
}
