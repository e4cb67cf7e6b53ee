// Stand-in for the runtime's serde descriptors: field kinds, traits and object layouts.
package aws.smithy.kotlin.runtime.serde

/** The shape of a serialized value. */
public sealed class SerialKind {
    public data object String : SerialKind()
    public data object Enum : SerialKind()
    public data object Timestamp : SerialKind()
    public data object List : SerialKind()
    public data object Map : SerialKind()
    public data object Struct : SerialKind()
}

/** Format-specific metadata on a field, such as its JSON name. */
public interface FieldTrait

/**
 * One member of a structure. [index] is its position in the [SdkObjectDescriptor] that holds it,
 * set by [SdkObjectDescriptor.Builder.field]; until then it matches no field.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, vararg traits: FieldTrait) {
    public val traits: kotlin.collections.List<FieldTrait> = traits.toList()
    public var index: Int = UNASSIGNED_INDEX

    internal companion object {
        /** Index of a descriptor not yet placed in an object. */
        const val UNASSIGNED_INDEX: Int = -1

        /** Index [Deserializer.FieldIterator.findNextFieldIndex] gives a name no descriptor has. */
        const val UNKNOWN_FIELD_INDEX: Int = -2
    }
}

/** The members of a structure, in declaration order. */
public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder internal constructor() {
        private val fields = mutableListOf<SdkFieldDescriptor>()

        /** Adds [descriptor] and gives it the next index (0, 1, 2, …). */
        public fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields.add(descriptor)
        }

        internal fun build(): SdkObjectDescriptor = SdkObjectDescriptor(fields.toList())
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()
    }
}
