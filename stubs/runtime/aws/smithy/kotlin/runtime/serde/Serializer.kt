// Stand-in for the runtime's format-neutral serializer interfaces.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** A value that writes itself to a [Serializer]. */
public interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/** Wraps this value with the function that writes it. */
public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    object : SdkSerializable {
        override fun serialize(serializer: Serializer) = serializeFn(serializer, this@asSdkSerializable)
    }

/** Writes one value at the current position. */
public interface PrimitiveSerializer {
    public fun serializeString(value: String)
    public fun serializeInstant(value: Instant, format: TimestampFormat)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/** Writes a payload; nested documents continue on the same serializer. */
public interface Serializer : PrimitiveSerializer {
    public fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
    public fun beginList(descriptor: SdkFieldDescriptor): ListSerializer
    public fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer

    /** The bytes written so far. */
    public fun toByteArray(): ByteArray
}

/** Writes the members of an open structure. */
public interface StructSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    public fun endStruct()
}

/** Writes the elements of an open list. */
public interface ListSerializer : PrimitiveSerializer {
    public fun endList()
}

/** Writes the entries of an open map; a null value is written as null. */
public interface MapSerializer {
    public fun entry(key: String, value: String?)
    public fun endMap()
}

/** Writes one structure: begin, [block], end. */
public inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/** Writes the member [descriptor] whose value [serializeFn] writes on the same serializer. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, value.asSdkSerializable(serializeFn))
}
