// Stand-in for the runtime's business metrics: codes a call emits into its context for the user agent.
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes

/**
 * A feature a call used, reported in the user agent as [identifier].
 */
public interface BusinessMetric {
    public val identifier: String
}

/**
 * Metrics of the runtime itself.
 */
public enum class SmithyBusinessMetric(override val identifier: String) : BusinessMetric {
    SERVICE_ENDPOINT_OVERRIDE("E"),
}

/** The identifiers emitted on a call so far. */
public val BusinessMetrics: AttributeKey<MutableSet<String>> = AttributeKey("BusinessMetrics")

/** Set on an [aws.smithy.kotlin.runtime.client.endpoints.Endpoint] that the caller configured. */
public val serviceEndpointOverride: AttributeKey<Boolean> = AttributeKey("ServiceEndpointOverride")

public fun MutableAttributes.emitBusinessMetric(metric: BusinessMetric) {
    if (!contains(BusinessMetrics)) set(BusinessMetrics, java.util.concurrent.ConcurrentSkipListSet())
    getOrNull(BusinessMetrics)!!.add(metric.identifier)
}
