// Stand-in for the runtime's timestamp wire formats.
package aws.smithy.kotlin.runtime.time

/** How a timestamp is written on the wire. */
public enum class TimestampFormat {
    /** `2024-01-02T03:04:05Z`, with a fraction when there is one. */
    ISO_8601,

    /** Seconds since the epoch, with a fraction when there is one. */
    EPOCH_SECONDS,
}
