/*
 * Holds the single auth-resolution input, the operation name, which can only be built through the
 * nested Builder. The companion invoke applies a configuration block to a fresh Builder and calls
 * build, and build hands the builder to the private constructor, which throws if the name was
 * never set. toBuilder and copy seed a Builder from the current value. Equality, hashing and
 * toString depend on operationName alone.
 */
package aws.sdk.kotlin.services.supportauthz.auth

public class SupportAuthZAuthSchemeParameters private constructor(builder: Builder) {
    /**
     * The name of the operation being invoked
     */
    public val operationName: String = requireNotNull(builder.operationName) { "operationName is a required auth scheme parameter" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SupportAuthZAuthSchemeParameters = Builder().apply(block).build()
    }

    public fun toBuilder(): Builder = Builder().apply {
        operationName = this@SupportAuthZAuthSchemeParameters.operationName
    }

    override fun toString(): String = buildString {
        append("SupportAuthZAuthSchemeParameters(")
        append("operationName=$operationName")
        append(")")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportAuthZAuthSchemeParameters) return false

        return operationName == other.operationName
    }

    override fun hashCode(): Int {
        return operationName.hashCode()
    }

    public fun copy(block: Builder.() -> Unit = {}): SupportAuthZAuthSchemeParameters {
        val builder = Builder()
            // The current name is copied before the block runs, so the block only needs to set
            // what changes; setting it to null there makes build throw.
            builder.operationName = this.operationName
        builder.apply(block)
        return builder.build()
    }

    public class Builder {
        /**
         * The name of the operation being invoked
         */
        public var operationName: String? = null

        @PublishedApi
        internal fun build(): SupportAuthZAuthSchemeParameters = SupportAuthZAuthSchemeParameters(this)
    }
}
