// Stand-in for the runtime's client base type, client options, log modes and idempotency tokens.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

/**
 * A service client; closing it releases what it owns.
 */
public interface SdkClient : java.io.Closeable {
    override fun close() {}
}

/**
 * Makes the tokens that idempotent operations send when the caller gave none.
 */
public fun interface IdempotencyTokenProvider {
    public fun generateToken(): String
}

/**
 * What the client logs: requests and/or responses, with or without their bodies.
 */
public class LogMode private constructor(private val mask: Int, private val label: String) {
    public fun isEnabled(mode: LogMode): Boolean = mode.mask != 0 && (mask and mode.mask) == mode.mask

    public operator fun plus(other: LogMode): LogMode = LogMode(mask or other.mask, "$label|${other.label}")

    override fun equals(other: Any?): Boolean = other is LogMode && other.mask == mask
    override fun hashCode(): Int = mask
    override fun toString(): String = "LogMode($label)"

    public companion object {
        public val Default: LogMode = LogMode(0, "Default")
        public val LogRequest: LogMode = LogMode(1, "LogRequest")
        public val LogRequestWithBody: LogMode = LogMode(3, "LogRequestWithBody")
        public val LogResponse: LogMode = LogMode(4, "LogResponse")
        public val LogResponseWithBody: LogMode = LogMode(12, "LogResponseWithBody")
    }
}

/**
 * Context keys that every operation of a client carries.
 */
public object SdkClientOption {
    public val OperationName: AttributeKey<String> = AttributeKey("OperationName")
    public val ServiceName: AttributeKey<String> = AttributeKey("ServiceName")
    public val ClientName: AttributeKey<String> = AttributeKey("ClientName")
    public val LogMode: AttributeKey<LogMode> = AttributeKey("LogMode")
    /** Header names whose values are masked in logs. */
    public val LogRedactedHeaders: AttributeKey<Set<String>> = AttributeKey("LogRedactedHeaders")
    public val IdempotencyTokenProvider: AttributeKey<IdempotencyTokenProvider> = AttributeKey("IdempotencyTokenProvider")
}
