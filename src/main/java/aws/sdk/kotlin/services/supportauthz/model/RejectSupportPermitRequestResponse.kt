/*
 * Holds the ARN returned for a rejected permit request, which, unlike on the request side, must be
 * present. The companion invoke and copy both go through Builder.build, and the constructor
 * rejects a builder whose ARN is still null. equals, hashCode and toString depend on that ARN
 * alone.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RejectSupportPermitRequestResponse private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the permit request.
     */
    public val requestArn: String = requireNotNull(builder.requestArn) { "A non-null value must be provided for requestArn" }

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RejectSupportPermitRequestResponse(")
        append("requestArn=$requestArn")
        append(")")
    }

    override fun hashCode(): Int {
        var result = requestArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse

        if (requestArn != other.requestArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var requestArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse) : this() {
            this.requestArn = x.requestArn
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse = aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestResponse(this)

        internal fun correctErrors(): Builder {
            // Substitutes an empty string for a missing ARN so that a later build passes the
            // non-null check; calling build on such a builder without this step throws.
            if (requestArn == null) requestArn = ""
            return this
        }
    }
}
