// Stand-in for the runtime's per-operation metrics: a no-op, as there is no telemetry host here.
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider

/**
 * The metrics of a client's operations under [scope]; records nothing.
 */
public class OperationMetrics(public val scope: String, public val provider: TelemetryProvider)
