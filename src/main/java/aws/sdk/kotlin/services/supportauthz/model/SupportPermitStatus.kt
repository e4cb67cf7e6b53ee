/*
 * Models the status of a support permit as three singleton objects plus a fallback for any other
 * string. value holds the wire string and toString a readable name. fromValue maps a string back
 * to a status and never fails.
 */
package aws.sdk.kotlin.services.supportauthz.model

public sealed class SupportPermitStatus {
    public abstract val value: String

    public object Active: SupportPermitStatus() {
        override val value: kotlin.String
            get() = "ACTIVE"
        override fun toString(): kotlin.String = "Active"
    }

    public object Deleting: SupportPermitStatus() {
        override val value: kotlin.String
            get() = "DELETING"
        override fun toString(): kotlin.String = "Deleting"
    }

    public object Inactive: SupportPermitStatus() {
        override val value: kotlin.String
            get() = "INACTIVE"
        override fun toString(): kotlin.String = "Inactive"
    }

    /**
     * Holds any string that fromValue does not recognize; two instances are equal when their
     * strings are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SupportPermitStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is exact: "INACTIVE" gives Inactive, while "Inactive" gives
         * SdkUnknown("Inactive").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus = when (value) {
            "ACTIVE" -> Active
            "DELETING" -> Deleting
            "INACTIVE" -> Inactive
            else -> SdkUnknown(value)
        }

        /**
         * Lists only Active, Deleting and Inactive, never SdkUnknown. The list is built lazily,
         * once.
         */
        public fun values(): List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus> = values

        private val values: List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitStatus> by lazy {
            listOf(
                Active,
                Deleting,
                Inactive
            )
        }

    }
}
