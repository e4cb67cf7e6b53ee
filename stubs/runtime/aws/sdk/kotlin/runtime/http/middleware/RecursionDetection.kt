// Stand-in for the SDK's recursion detection middleware (passes a Lambda trace id on).
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.operation.OperationRequest
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

/**
 * Inside a Lambda function (AWS_LAMBDA_FUNCTION_NAME set), copies _X_AMZN_TRACE_ID into a missing
 * `X-Amzn-Trace-Id` header, percent-encoding characters outside printable ASCII.
 */
public class RecursionDetection(private val getEnv: (String) -> String? = System::getenv) : ModifyRequestMiddleware {
    override suspend fun modifyRequest(request: OperationRequest<HttpRequestBuilder>) {
        val headers = request.subject.headers
        if (getEnv("AWS_LAMBDA_FUNCTION_NAME").isNullOrEmpty() || "X-Amzn-Trace-Id" in headers) return
        val traceId = getEnv("_X_AMZN_TRACE_ID")?.takeIf { it.isNotEmpty() } ?: return
        headers["X-Amzn-Trace-Id"] = buildString {
            for (b in traceId.toByteArray(Charsets.UTF_8)) {
                val v = b.toInt() and 0xff
                if (v in 0x20..0x7e) append(v.toChar()) else append("%%%02X".format(v))
            }
        }
    }
}
