// Stand-in for the runtime's JSON serializer: writes through one jackson-core JsonGenerator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonFactory
import java.io.ByteArrayOutputStream

/**
 * Writes JSON into a byte buffer. Structures, lists, maps and nested documents all continue on
 * the one generator, so the result is a single JSON value.
 */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val buffer = ByteArrayOutputStream()
    private val gen = factory.createGenerator(buffer, JsonEncoding.UTF8)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { gen.writeStartObject() }
    override fun beginList(descriptor: SdkFieldDescriptor): ListSerializer = apply { gen.writeStartArray() }
    override fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer = apply { gen.writeStartObject() }

    override fun toByteArray(): ByteArray {
        gen.flush()
        return buffer.toByteArray()
    }

    override fun serializeString(value: String) = gen.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)

    /** EPOCH_SECONDS as a number (an integer when whole), ISO_8601 as a string. */
    override fun serializeInstant(value: Instant, format: TimestampFormat) = when (format) {
        TimestampFormat.EPOCH_SECONDS -> gen.writeNumber(value.format(format))
        else -> gen.writeString(value.format(format))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) = name(descriptor).serializeString(value)
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) =
        name(descriptor).serializeInstant(value, format)
    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) =
        name(descriptor).serializeSdkSerializable(value)

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        name(descriptor)
        beginList(descriptor).block()
        endList()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        name(descriptor)
        beginMap(descriptor).block()
        endMap()
    }

    override fun endStruct() = gen.writeEndObject()
    override fun endList() = gen.writeEndArray()
    override fun endMap() = gen.writeEndObject()

    override fun entry(key: String, value: String?) = key(key).run { if (value == null) gen.writeNull() else serializeString(value) }

    /** Writes [descriptor]'s JSON member name; the value comes next. */
    private fun name(descriptor: SdkFieldDescriptor): JsonSerializer = key(descriptor.serialName)

    private fun key(key: String): JsonSerializer = apply { gen.writeFieldName(key) }

    private companion object {
        val factory = JsonFactory()
    }
}
