// Stand-in for the runtime's exception hierarchy and the error metadata that exceptions carry.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.collections.mutableAttributes

/**
 * Facts about an error, kept as attributes; the retry policy reads [Retryable] and [ThrottlingError].
 */
public open class ErrorMetadata {
    public val attributes: MutableAttributes = mutableAttributes()

    public val isRetryable: Boolean get() = attributes.getOrNull(Retryable) ?: false
    public val isThrottling: Boolean get() = attributes.getOrNull(ThrottlingError) ?: false

    public companion object {
        public val Retryable: AttributeKey<Boolean> = AttributeKey("Retryable")
        public val ThrottlingError: AttributeKey<Boolean> = AttributeKey("ThrottlingError")
    }
}

/**
 * Error metadata of a service error: code, message, type, request id and the protocol response.
 */
public open class ServiceErrorMetadata : ErrorMetadata() {
    public val errorCode: String? get() = attributes.getOrNull(ErrorCode)
    public val errorMessage: String? get() = attributes.getOrNull(ErrorMessage)
    public val errorType: ServiceException.ErrorType get() = attributes.getOrNull(ErrorType) ?: ServiceException.ErrorType.Unknown
    public val requestId: String? get() = attributes.getOrNull(RequestId)
    public val protocolResponse: Any? get() = attributes.getOrNull(ProtocolResponse)

    public companion object {
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val RequestId: AttributeKey<String> = AttributeKey("RequestId")
        public val ProtocolResponse: AttributeKey<Any> = AttributeKey("ProtocolResponse")
    }
}

/**
 * Base of every exception the SDK throws.
 */
public open class SdkBaseException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)

    public open val sdkErrorMetadata: ErrorMetadata = ErrorMetadata()
}

/**
 * An error raised on the client side, before or without a service answer.
 */
public open class ClientException : SdkBaseException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)
}

/**
 * An error answered by the service.
 */
public open class ServiceException : SdkBaseException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
    public constructor(cause: Throwable?) : super(cause)

    /** Who is at fault for the error. */
    public enum class ErrorType { Client, Server, Unknown }

    override val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
