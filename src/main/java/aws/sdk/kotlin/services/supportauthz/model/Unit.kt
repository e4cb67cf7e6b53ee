package aws.sdk.kotlin.services.supportauthz.model

/**
 * An empty structure: the value that ActionSet.AllActions and ResourceSet.AllResourcesInRegion
 * hold. It has no fields, so any two instances are equal. Inside this package the name shadows
 * kotlin.Unit, so the files here write kotlin.Unit for Kotlin's own.
 */
public class Unit private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.supportauthz.model.Unit = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("Unit(")
        append(")")
    }

    /**
     * Every instance hashes the same, which agrees with equals().
     */
    override fun hashCode(): kotlin.Int {
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.supportauthz.model.Unit

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.supportauthz.model.Unit = Builder(this).apply(block).build()

    @aws.smithy.kotlin.runtime.SdkDsl
    public class Builder {

        @kotlin.PublishedApi
        internal constructor()

        /**
         * Nothing to copy because the structure has no fields.
         */
        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.supportauthz.model.Unit) : this() {
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.supportauthz.model.Unit = aws.sdk.kotlin.services.supportauthz.model.Unit(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
