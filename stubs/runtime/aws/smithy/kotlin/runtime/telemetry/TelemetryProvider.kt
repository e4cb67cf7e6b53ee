// Stand-in for the runtime's telemetry provider: there is no telemetry host here, so only the no-op provider exists.
package aws.smithy.kotlin.runtime.telemetry

/**
 * Where traces and metrics would go; [None] records nothing.
 */
public interface TelemetryProvider {
    public companion object {
        public val None: TelemetryProvider = object : TelemetryProvider {
            override fun toString(): String = "TelemetryProvider.None"
        }
    }
}
