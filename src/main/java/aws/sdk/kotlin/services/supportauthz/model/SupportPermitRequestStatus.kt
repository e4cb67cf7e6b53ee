/*
 * Models the status of a support permit request as a closed set of singleton objects plus a
 * fallback that keeps any unrecognized string. value holds the wire string, such as "PENDING", and
 * toString gives a readable name. fromValue turns a wire string into a status without ever
 * failing.
 */
package aws.sdk.kotlin.services.supportauthz.model

public sealed class SupportPermitRequestStatus {
    public abstract val value: String

    public object Accepted: SupportPermitRequestStatus() {
        override val value: kotlin.String
            get() = "ACCEPTED"
        override fun toString(): kotlin.String = "Accepted"
    }

    public object Cancelled: SupportPermitRequestStatus() {
        override val value: kotlin.String
            get() = "CANCELLED"
        override fun toString(): kotlin.String = "Cancelled"
    }

    public object Pending: SupportPermitRequestStatus() {
        override val value: kotlin.String
            get() = "PENDING"
        override fun toString(): kotlin.String = "Pending"
    }

    public object Rejected: SupportPermitRequestStatus() {
        override val value: kotlin.String
            get() = "REJECTED"
        override fun toString(): kotlin.String = "Rejected"
    }

    /**
     * Keeps an unrecognized string as its value; as a data class, two instances holding the same
     * string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : SupportPermitRequestStatus() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "PENDING" gives Pending, but "pending" gives
         * SdkUnknown("pending").
         */
        public fun fromValue(value: kotlin.String): aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus = when (value) {
            "ACCEPTED" -> Accepted
            "CANCELLED" -> Cancelled
            "PENDING" -> Pending
            "REJECTED" -> Rejected
            else -> SdkUnknown(value)
        }

        /**
         * Returns only the four known statuses; SdkUnknown is never included. The list is created
         * once, on first use.
         */
        public fun values(): List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus> = values

        private val values: List<aws.sdk.kotlin.services.supportauthz.model.SupportPermitRequestStatus> by lazy {
            listOf(
                Accepted,
                Cancelled,
                Pending,
                Rejected
            )
        }

    }
}
