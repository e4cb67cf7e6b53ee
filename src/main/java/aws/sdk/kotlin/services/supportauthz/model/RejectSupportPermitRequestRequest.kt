/*
 * Carries the single, optional ARN of the permit request to reject, built through the nested
 * Builder by the companion invoke or by copy. equals, hashCode and toString depend only on that
 * ARN, so two requests with the same ARN, or both without one, are equal.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RejectSupportPermitRequestRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the permit request.
     */
    public val requestArn: String? = builder.requestArn

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RejectSupportPermitRequestRequest(")
        append("requestArn=$requestArn")
        append(")")
    }

    override fun hashCode(): Int {
        // Calling hashCode on a null ARN uses Kotlin's nullable extension, which returns 0, so an
        // unset ARN hashes without throwing.
        var result = requestArn.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest

        if (requestArn != other.requestArn) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var requestArn: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest) : this() {
            this.requestArn = x.requestArn
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest = aws.sdk.kotlin.services.supportauthz.model.RejectSupportPermitRequestRequest(this)

        // The ARN is optional here, so no default is substituted and the builder passes through as
        // it is.
        internal fun correctErrors(): Builder = this
    }
}
