/*
 * Base class that service exceptions extend, such as ServiceQuotaExceededException; each of its
 * constructors passes message and cause straight to AwsServiceException.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.sdk.kotlin.runtime.AwsServiceException

/**
 * Base class for all service exceptions
 */
public open class SupportAuthZException : AwsServiceException {
    public constructor() : super()
    /**
     * ServiceQuotaExceededException calls this constructor with its builder's message, which may
     * be null.
     */
    public constructor(message: kotlin.String?) : super(message)
    public constructor(message: kotlin.String?, cause: kotlin.Throwable?) : super(message, cause)
    public constructor(cause: kotlin.Throwable?) : super(cause)
}
