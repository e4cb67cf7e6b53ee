/*
 * Holds the single optional identifier for a support permit lookup as an immutable value. It is
 * built only through the nested Builder: the companion invoke and copy each run a DSL block on a
 * Builder, then build passes that Builder to the private constructor.
 */
package aws.sdk.kotlin.services.supportauthz.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSupportPermitRequest private constructor(builder: Builder) {
    public val supportPermitIdentifier: kotlin.String? = builder.supportPermitIdentifier

    override fun toString(): String = buildString {
        append("GetSupportPermitRequest(")
        append("supportPermitIdentifier=$supportPermitIdentifier")
        append(")")
    }

    /**
     * A null identifier hashes to 0 through Kotlin's nullable hashCode, so two empty requests
     * share a hash and also compare equal.
     */
    override fun hashCode(): Int = supportPermitIdentifier.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSupportPermitRequest

        if (supportPermitIdentifier != other.supportPermitIdentifier) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetSupportPermitRequest = Builder(this).apply(block).build()

    public companion object {
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSupportPermitRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var supportPermitIdentifier: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSupportPermitRequest) : this() {
            this.supportPermitIdentifier = x.supportPermitIdentifier
        }

        @PublishedApi
        internal fun build(): GetSupportPermitRequest = GetSupportPermitRequest(this)

        /**
         * There is nothing to fill in here, since the only field may stay null.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
