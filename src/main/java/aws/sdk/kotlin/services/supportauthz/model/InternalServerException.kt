/*
 * Models a server-side failure as a throwable whose SDK error metadata marks it retryable, not
 * throttling, and of the Server error type, with an optional retryAfterSeconds hint. Instances
 * come only from a Builder, through the companion invoke or copy. The Builder's message is passed
 * straight to the SupportAuthZException constructor.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata

public class InternalServerException private constructor(builder: Builder) : SupportAuthZException(builder.message) {
    /**
     * Runs on every construction, before retryAfterSeconds is initialized because initializers run
     * in declaration order. It sets these three attributes each time.
     */
    init {
        this.sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.Retryable] = true
        this.sdkErrorMetadata.attributes[aws.smithy.kotlin.runtime.ErrorMetadata.ThrottlingError] = false
        this.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = aws.smithy.kotlin.runtime.ServiceException.ErrorType.Server
    }
    public val retryAfterSeconds: kotlin.Int? = builder.retryAfterSeconds

    override fun toString(): String = buildString {
        append("InternalServerException(")
        append("message=$message,")
        append("retryAfterSeconds=$retryAfterSeconds")
        append(")")
    }

    /**
     * Hashes message and then retryAfterSeconds, using 0 for either when it is null, matching the
     * two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + (retryAfterSeconds.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as InternalServerException

        if (message != other.message) return false
        if (retryAfterSeconds != other.retryAfterSeconds) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): InternalServerException = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): InternalServerException = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var retryAfterSeconds: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: InternalServerException) : this() {
            this.message = x.message
            this.retryAfterSeconds = x.retryAfterSeconds
        }

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * Only message gets a placeholder, and retryAfterSeconds may stay null.
         */
        internal fun correctErrors(): Builder = apply {
            if (message == null) {
                message = ""
            }
        }
    }
}
