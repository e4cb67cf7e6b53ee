/*
 * Models the service error raised when a referenced resource cannot be found, carrying a message
 * plus the identifier and type of the missing resource. Construction goes through the nested
 * Builder. The message goes to the SupportAuthZException superclass, while resourceId and
 * resourceType must be non-null or the constructor throws. Every instance tags its error metadata
 * as a client error when it is created. equals and hashCode compare the message and both resource
 * fields, and toString prints the same three.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was rejected because it attempted to reference a resource that doesn't exist or no longer exists.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : SupportAuthZException(builder.message) {
    /**
     * The identifier of the resource that wasn't found.
     */
    public val resourceId: String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }

    /**
     * The type of resource that wasn't found.
     */
    public val resourceType: String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    init {
        // Runs for every instance, so code that reads the ErrorType attribute of sdkErrorMetadata
        // finds ServiceException.ErrorType.Client for this exception.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ResourceNotFoundException = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ResourceNotFoundException(")
        append("message=$message,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType")
        append(")")
    }

    override fun hashCode(): Int {
        // The message is the one handed to the superclass from the builder; each later field is
        // folded in by multiplying the running result by 31.
        var result = message.hashCode()
        result = 31 * result + (resourceId.hashCode())
        result = 31 * result + (resourceType.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.ResourceNotFoundException

        if (message != other.message) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ResourceNotFoundException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: String? = null

        public var resourceId: String? = null

        public var resourceType: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ResourceNotFoundException) : this() {
            this.message = x.message
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ResourceNotFoundException = aws.sdk.kotlin.services.supportauthz.model.ResourceNotFoundException(this)

        // Fills every missing field with an empty string, so a build after this step never fails
        // the non-null checks on resourceId and resourceType.
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            return this
        }
    }
}
