// Stand-in for the SDK's business metrics interceptor and its AWS metric codes.
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetrics
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/** Appends ` m/<codes>` of the metrics emitted on the call to `x-amz-user-agent` and `User-Agent`. */
public class BusinessMetricsInterceptor : HttpInterceptor {
    override suspend fun modifyBeforeSigning(context: ExecutionContext, request: HttpRequestBuilder) {
        val codes = context.getOrNull(BusinessMetrics)?.takeIf { it.isNotEmpty() } ?: return
        val suffix = " m/" + codes.joinToString(",")
        for (name in listOf("x-amz-user-agent", "User-Agent")) {
            val current = request.headers[name] ?: continue
            request.headers[name] = current.substringBefore(" m/") + suffix
        }
    }
}

/** Metric codes of the AWS layer. */
public object AwsBusinessMetric {
    public enum class Credentials(override val identifier: String) : BusinessMetric {
        /** Credentials given in code (static provider). */
        CREDENTIALS_CODE("C"),
    }
}
