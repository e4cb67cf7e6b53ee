// Stand-in for the runtime's Instant: a point in time over java.time.Instant.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.time.Duration
import kotlin.time.toJavaDuration

/** A point on the UTC time line, with nanosecond precision. Equal when the points are equal. */
public class Instant private constructor(private val value: java.time.Instant) : Comparable<Instant> {
    /** This instant written in [fmt]. */
    public fun format(fmt: TimestampFormat): String = when (fmt) {
        TimestampFormat.ISO_8601 -> value.toString()
        TimestampFormat.EPOCH_SECONDS ->
            if (value.nano == 0) {
                value.epochSecond.toString()
            } else {
                BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9))
                    .stripTrailingZeros().toPlainString()
            }
    }

    public operator fun plus(duration: Duration): Instant = Instant(value.plus(duration.toJavaDuration()))

    override fun compareTo(other: Instant): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean = other is Instant && value == other.value

    override fun hashCode(): Int = value.hashCode()

    /** ISO-8601, e.g. `2024-01-02T03:04:05.500Z`. */
    override fun toString(): String = value.toString()

    public companion object {
        public fun fromEpochSeconds(seconds: Long, ns: Int = 0): Instant =
            Instant(java.time.Instant.ofEpochSecond(seconds, ns.toLong()))

        /** Exact decimal seconds since the epoch (as read from a JSON number). */
        internal fun fromEpochSeconds(seconds: BigDecimal): Instant {
            val whole = seconds.setScale(0, RoundingMode.FLOOR)
            val nanos = seconds.subtract(whole).movePointRight(9).setScale(0, RoundingMode.HALF_UP)
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), nanos.toLong()))
        }

        /** Parses an ISO-8601 date-time in UTC (`Z`) or with an offset. */
        public fun fromIso8601(s: String): Instant = Instant(java.time.Instant.parse(s))

        public fun now(): Instant = Instant(java.time.Instant.now())
    }
}
