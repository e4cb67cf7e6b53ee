package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The request was rejected because the request exceeds a service quota. The quotaCode field in the response
 * contains the identifier for the exceeded quota. The serviceCode field in the response contains the identifier
 * for the service for which the quota applies.
 */
public class ServiceQuotaExceededException private constructor(builder: Builder) : SupportAuthZException(builder.message) {
    /**
     * The identifier of the exceeded service quota.
     */
    public val quotaCode: String = requireNotNull(builder.quotaCode) { "A non-null value must be provided for quotaCode" }

    /**
     * The identifier of the resource that caused the exceeded quota.
     */
    public val resourceId: String = requireNotNull(builder.resourceId) { "A non-null value must be provided for resourceId" }

    /**
     * The type of the resource that caused the exceeded quota.
     */
    public val resourceType: String = requireNotNull(builder.resourceType) { "A non-null value must be provided for resourceType" }

    /**
     * The identifier of the service for which the quota was exceeded.
     */
    public val serviceCode: String = requireNotNull(builder.serviceCode) { "A non-null value must be provided for serviceCode" }

    /**
     * Tags every instance as a client-side error in the SDK error metadata.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    public companion object {
        /**
         * Throws IllegalArgumentException if the block leaves quotaCode, resourceId, resourceType
         * or serviceCode null; message may stay null.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.ServiceQuotaExceededException = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ServiceQuotaExceededException(")
        append("message=$message,")
        append("quotaCode=$quotaCode,")
        append("resourceId=$resourceId,")
        append("resourceType=$resourceType,")
        append("serviceCode=$serviceCode")
        append(")")
    }

    /**
     * message is nullable; its hashCode() gives 0 for null, so equal exceptions with no message
     * hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = message.hashCode()
        result = 31 * result + (quotaCode.hashCode())
        result = 31 * result + (resourceId.hashCode())
        result = 31 * result + (resourceType.hashCode())
        result = 31 * result + (serviceCode.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just a compatible type.
        if (other == null || this::class != other::class) return false

        other as ServiceQuotaExceededException

        if (message != other.message) return false
        if (quotaCode != other.quotaCode) return false
        if (resourceId != other.resourceId) return false
        if (resourceType != other.resourceType) return false
        if (serviceCode != other.serviceCode) return false

        return true
    }

    /**
     * Starts from this instance's values, so the block changes only the fields it sets.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.ServiceQuotaExceededException = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var quotaCode: kotlin.String? = null
        public var resourceId: kotlin.String? = null
        public var resourceType: kotlin.String? = null
        public var serviceCode: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.ServiceQuotaExceededException) : this() {
            this.message = x.message
            this.quotaCode = x.quotaCode
            this.resourceId = x.resourceId
            this.resourceType = x.resourceType
            this.serviceCode = x.serviceCode
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.ServiceQuotaExceededException = ServiceQuotaExceededException(this)

        // Replaces each missing field with an empty string so that build() never fails its
        // non-null checks, even when a response leaves fields out.
        internal fun correctErrors(): Builder {
            if (message == null) message = ""
            if (quotaCode == null) quotaCode = ""
            if (resourceId == null) resourceId = ""
            if (resourceType == null) resourceType = ""
            if (serviceCode == null) serviceCode = ""
            return this
        }
    }
}
