/*
 * Carries the inputs to endpoint resolution: an optional custom endpoint, an optional region and a
 * FIPS flag. Instances are created only through the Builder, via the companion invoke, build or
 * copy. The Builder defaults useFips to false, so it is null only when a caller assigns null
 * explicitly, and then construction throws from requireNotNull. Equality, hashCode and toString
 * cover all three fields.
 */
package aws.sdk.kotlin.services.supportauthz.endpoints

public class SupportAuthZEndpointParameters private constructor(builder: Builder) {

    /**
     * Override the endpoint used to send this request
     */
    public val endpoint: String? = builder.endpoint

    /**
     * The AWS region used to dispatch the request.
     */
    public val region: String? = builder.region

    /**
     * When true, send this request to the FIPS-compliant regional endpoint.
     */
    public val useFips: Boolean? = requireNotNull(builder.useFips) { "endpoint provider parameter #useFips is required" }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportAuthZEndpointParameters) return false

        return endpoint == other.endpoint &&
                region == other.region &&
                useFips == other.useFips
    }

    /**
     * Uses the usual 31-multiplier combination with 0 for null fields, so instances that are equal
     * under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = endpoint?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (useFips?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("SupportAuthZEndpointParameters(")
        append("endpoint=$endpoint,")
        append("region=$region,")
        append("useFips=$useFips")
        append(")")
    }

    /**
     * Starts from all three current values, so copy { region = "eu-west-1" } keeps the existing
     * endpoint and useFips.
     */
    public fun copy(block: Builder.() -> Unit = {}): SupportAuthZEndpointParameters {
        val builder = Builder()
            builder.endpoint = this.endpoint
            builder.region = this.region
            builder.useFips = this.useFips
        builder.apply(block)
        return builder.build()
    }

    public class Builder {
        public var endpoint: String? = null
        public var region: String? = null
        /**
         * The false default lets callers omit the flag; assigning null here makes build throw.
         */
        public var useFips: Boolean? = false

        public fun build(): SupportAuthZEndpointParameters = SupportAuthZEndpointParameters(this)
    }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> Unit): SupportAuthZEndpointParameters = Builder().apply(block).build()
    }
}
