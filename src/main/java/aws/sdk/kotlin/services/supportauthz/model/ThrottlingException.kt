/*
 * Defines the exception for a request refused by throttling, carrying a message and an optional
 * number of seconds to wait before retrying. Construction goes through the Builder. The init block
 * then marks every instance's error metadata as retryable, as a throttling error and as a client
 * error, so code that reads those attributes can react to it.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was denied due to request throttling.
 */
public class ThrottlingException private constructor(builder: Builder) : aws.sdk.kotlin.services.supportauthz.model.SupportAuthZException(builder.message) {

    /**
     * The number of seconds to wait before retrying the request.
     */
    public val retryAfterSeconds: kotlin.Int? = builder.retryAfterSeconds

    /**
     * Runs after the superclass has received builder.message and writes into the inherited
     * sdkErrorMetadata attribute map. These three flags are fixed and cannot be set through the
     * Builder.
     */
    init {
        sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = true
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ThrottlingException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ThrottlingException(")
        append("message=$message,")
        append("retryAfterSeconds=$retryAfterSeconds")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null message hashes to 0, and retryAfterSeconds is added as its own Int value. For
        // example, a null message with retryAfterSeconds = 5 gives 31 * 0 + 5 = 5.
        var result = message.hashCode()
        result = 31 * result + (retryAfterSeconds ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ThrottlingException

        // Only message and retryAfterSeconds are compared. Stack traces and metadata attributes do
        // not affect equality.
        if (message != other.message) return false
        if (retryAfterSeconds != other.retryAfterSeconds) return false

        return true
    }

    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ThrottlingException = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var retryAfterSeconds: kotlin.Int? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ThrottlingException) : this() {
            this.message = x.message
            this.retryAfterSeconds = x.retryAfterSeconds
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ThrottlingException = ThrottlingException(this)

        // Replaces a null message with an empty string. retryAfterSeconds stays null because it is
        // optional.
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            return this
        }
    }
}
