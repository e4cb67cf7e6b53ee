/*
 * Represents the service's validation error as an exception built only through its Builder, whose
 * message goes to the SupportAuthZException constructor once build is called. correctErrors
 * replaces a null message with an empty string, and the message alone drives toString, hashCode
 * and equals.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The input fails to satisfy the constraints specified by the service.
 */
public class ValidationException private constructor(builder: Builder) : SupportAuthZException(builder.message) {

    init {
        // Records the error as a client error in the metadata, so handlers reading ErrorType treat
        // the input as the cause.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public override fun toString(): String = buildString {
        append("ValidationException(")
        append("message=${message}")
        append(")")
    }

    public override fun hashCode(): Int {
        var result = message.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the exact class, so a ConflictException with the same message never equals this
        // one.
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (message != other.message) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ValidationException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ValidationException) : this() {
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        internal fun correctErrors(): Builder {
            // With no message in the error, for example an empty payload, message becomes an empty
            // string, so build never passes null.
            if (message == null) message = ""
            return this
        }
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }
}
