/*
 * Holds one permit statement as an immutable value with an optional action set, condition list and
 * resource set, each null unless set. Instances come only from the nested Builder. The companion
 * invoke runs a configuration block on a fresh Builder and builds it. copy seeds a Builder from an
 * existing permit, so the block changes only the properties it touches. toString, hashCode and
 * equals all read the same three properties, so two permits with equal parts print, hash and
 * compare alike.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * An IAM compatible statement.
 */
public class Permit private constructor(builder: Builder) {
    /**
     * An action set defines a collection of related actions.
     */
    public val actions: aws.sdk.kotlin.services.supportauthz.model.ActionSet? = builder.actions

    /**
     * A list of conditions.
     */
    public val conditions: List<aws.sdk.kotlin.services.supportauthz.model.Condition>? = builder.conditions

    /**
     * A resource set defines a collection of resources in a tree-like data structure.
     */
    public val resources: aws.sdk.kotlin.services.supportauthz.model.ResourceSet? = builder.resources

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.Permit = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Permit(")
        append("actions=$actions,")
        append("conditions=$conditions,")
        append("resources=$resources")
        append(")")
    }

    override fun hashCode(): Int {
        // Null parts count as 0 and each step multiplies by 31, so a permit with only actions set
        // hashes to 31 * 31 * actions.hashCode().
        var result = actions?.hashCode() ?: 0
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (resources?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.Permit

        if (actions != other.actions) return false
        if (conditions != other.conditions) return false
        if (resources != other.resources) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.Permit = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var actions: aws.sdk.kotlin.services.supportauthz.model.ActionSet? = null

        public var conditions: List<aws.sdk.kotlin.services.supportauthz.model.Condition>? = null

        public var resources: aws.sdk.kotlin.services.supportauthz.model.ResourceSet? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.Permit) : this() {
            this.actions = x.actions
            this.conditions = x.conditions
            this.resources = x.resources
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.Permit = aws.sdk.kotlin.services.supportauthz.model.Permit(this)

        // Nothing in a permit is required, so there is no missing value to fill in and the builder
        // is returned unchanged.
        internal fun correctErrors(): Builder = this
    }
}
