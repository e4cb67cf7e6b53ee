// Stand-in for the runtime's protocol error helpers: parsed error details and the metadata set on service exceptions.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

/**
 * What an error response says: its code (the error's short name), message and request id.
 */
public data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/**
 * Stores on [exception], when it is a [ServiceException], the error code, message and request id (header
 * `x-amzn-requestid`), the response, and unless already set the error type (Server for 5xx, Client for 4xx).
 */
public fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    errorDetails?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    errorDetails?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
    response.headers["x-amzn-requestid"]?.let { attributes[ServiceErrorMetadata.RequestId] = it }
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
    if (ServiceErrorMetadata.ErrorType !in attributes) {
        when (response.status.value) {
            in 500..599 -> attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
            in 400..499 -> attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
        }
    }
}

/** The same response with [payload] as its body (used once the body has been read). */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, HttpBody.fromBytes(payload))
