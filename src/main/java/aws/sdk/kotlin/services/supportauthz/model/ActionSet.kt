package aws.sdk.kotlin.services.supportauthz.model

/**
 * Represents a list of actions or all possible actions.
 *
 * Or you can also use instance properties like [asActions] to cast to the corresponding subtype.
 */
public sealed class ActionSet {
    /**
     * Represents a list of specific actions.
     */
    public data class Actions(val value: List<String>) : ActionSet()

    /**
     * Indicates that all possible actions are included.
     */
    public data class AllActions(val value: aws.sdk.kotlin.services.supportauthz.model.Unit) : ActionSet()

    /**
     * Carries no value, so asActions and asAllActions throw ClassCastException on it, and both
     * OrNull variants return null.
     */
    public object SdkUnknown : ActionSet()

    /**
     * Cast to [ActionSet.Actions] type or throw [ClassCastException] if not possible
     */
    public fun asActions(): List<String> = (this as ActionSet.Actions).value

    /**
     * If [ActionSet] represents [ActionSet.Actions] return the corresponding value or null
     */
    public fun asActionsOrNull(): List<String>? = (this as? ActionSet.Actions)?.value

    /**
     * Cast to [ActionSet.AllActions] type or throw [ClassCastException] if not possible
     */
    public fun asAllActions(): aws.sdk.kotlin.services.supportauthz.model.Unit = (this as ActionSet.AllActions).value

    /**
     * If [ActionSet] represents [ActionSet.AllActions] return the corresponding value or null
     */
    public fun asAllActionsOrNull(): aws.sdk.kotlin.services.supportauthz.model.Unit? = (this as? ActionSet.AllActions)?.value
}
