package aws.sdk.kotlin.services.supportauthz.model

/**
 * The conditions under which the permission applies.
 *
 * Or you can also use instance properties like [asAllowAfter] to cast to the corresponding subtype.
 */
public sealed class Condition {
    /**
     * The permission becomes valid on the date and time specified.
     */
    public data class AllowAfter(val value: aws.smithy.kotlin.runtime.time.Instant) : Condition()

    /**
     * The permission is no longer valid on the date and time specified.
     */
    public data class AllowBefore(val value: aws.smithy.kotlin.runtime.time.Instant) : Condition()

    /**
     * Holds no Instant, so asAllowAfter and asAllowBefore throw ClassCastException on it, and both
     * OrNull variants return null. Each Condition instance is exactly one subclass, so one
     * condition cannot carry both an AllowAfter and an AllowBefore value.
     */
    public object SdkUnknown : Condition()

    /**
     * Cast to [Condition.AllowAfter] type or throw [ClassCastException] if not possible
     */
    public fun asAllowAfter(): aws.smithy.kotlin.runtime.time.Instant = (this as Condition.AllowAfter).value

    /**
     * If [Condition] represents [Condition.AllowAfter] return the corresponding value or null
     */
    public fun asAllowAfterOrNull(): aws.smithy.kotlin.runtime.time.Instant? = (this as? Condition.AllowAfter)?.value

    /**
     * Cast to [Condition.AllowBefore] type or throw [ClassCastException] if not possible
     */
    public fun asAllowBefore(): aws.smithy.kotlin.runtime.time.Instant = (this as Condition.AllowBefore).value

    /**
     * If [Condition] represents [Condition.AllowBefore] return the corresponding value or null
     */
    public fun asAllowBeforeOrNull(): aws.smithy.kotlin.runtime.time.Instant? = (this as? Condition.AllowBefore)?.value
}
