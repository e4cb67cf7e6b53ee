// Stand-in for the runtime's JSON deserializer: reads through one jackson-core JsonParser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import java.io.IOException
import java.math.BigDecimal

/**
 * Reads a JSON [payload] with one cursor (a jackson parser plus one token of lookahead). The
 * iterators it hands out, and every nested reader given this deserializer, move that same cursor.
 * An empty payload reads as an empty structure.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private val parser: JsonParser = factory.createParser(payload)

    /** True when the parser's current token was only peeked at and is still to be consumed. */
    private var peeked = false

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        when (val token = next()) {
            JsonToken.START_OBJECT, null -> return FieldIterator(this, descriptor)
            else -> throw unexpected(token, "start of object")
        }
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return Iterator(this)
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return Iterator(this)
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int = when (val token = next()) {
        JsonToken.VALUE_NUMBER_INT -> read { parser.intValue }
        else -> throw unexpected(token, "integer")
    }

    override fun deserializeInstant(format: TimestampFormat): Instant {
        val token = next()
        val text = parser.text
        try {
            return when {
                format == TimestampFormat.EPOCH_SECONDS &&
                    (token == JsonToken.VALUE_NUMBER_INT || token == JsonToken.VALUE_NUMBER_FLOAT || token == JsonToken.VALUE_STRING) ->
                    Instant.fromEpochSeconds(BigDecimal(text))
                token != JsonToken.VALUE_STRING -> throw unexpected(token, "timestamp")
                else -> Instant.fromIso8601(text)
            }
        } catch (e: DeserializationException) {
            throw e
        } catch (e: RuntimeException) {
            throw DeserializationException("invalid $format timestamp '$text'", e)
        }
    }

    private fun nextFieldIndex(descriptor: SdkObjectDescriptor): Int? {
        while (true) {
            when (val token = next()) {
                JsonToken.END_OBJECT, null -> return null
                JsonToken.FIELD_NAME -> {
                    val name = parser.currentName()
                    if (peek() == JsonToken.VALUE_NULL) {
                        next()
                        continue
                    }
                    val field = descriptor.fields.firstOrNull { it.serialName == name }
                    return field?.index ?: SdkFieldDescriptor.UNKNOWN_FIELD_INDEX
                }
                else -> throw unexpected(token, "member name or end of object")
            }
        }
    }

    private fun skipValue() {
        next() ?: throw DeserializationException("unexpected end of JSON")
        read { parser.skipChildren() }
    }

    /** True unless the next token is [end], which is then consumed. */
    private fun hasNext(end: JsonToken): Boolean =
        if (peek() == end) {
            next()
            false
        } else {
            true
        }

    private fun nextHasValue(): Boolean = hasNext(JsonToken.VALUE_NULL)

    private fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    /** The next token, without consuming it. */
    private fun peek(): JsonToken? {
        if (!peeked) {
            read { parser.nextToken() }
            peeked = true
        }
        return parser.currentToken()
    }

    /** Consumes and returns the next token; the parser then exposes its value. Null at the end. */
    private fun next(): JsonToken? {
        if (peeked) {
            peeked = false
            return parser.currentToken()
        }
        return read { parser.nextToken() }
    }

    private fun expect(expected: JsonToken) {
        val token = next()
        if (token != expected) throw unexpected(token, expected.name)
    }

    private inline fun <T> read(block: () -> T): T =
        try {
            block()
        } catch (e: IOException) {
            throw DeserializationException("invalid JSON: ${e.message}", e)
        }

    private fun unexpected(token: JsonToken?, expected: String) =
        DeserializationException("expected $expected, found ${token ?: "end of input"}")

    /** Members of one structure; matches names against that structure's descriptors. */
    private class FieldIterator(
        private val reader: JsonDeserializer,
        private val descriptor: SdkObjectDescriptor,
    ) : Deserializer.FieldIterator, PrimitiveDeserializer by reader {
        override fun findNextFieldIndex(): Int? = reader.nextFieldIndex(descriptor)
        override fun skipValue() = reader.skipValue()
    }

    /** Elements of a list or entries of a map. */
    private class Iterator(private val reader: JsonDeserializer) :
        Deserializer.ElementIterator, Deserializer.EntryIterator, PrimitiveDeserializer by reader {
        override fun hasNextElement(): Boolean = reader.hasNext(JsonToken.END_ARRAY)
        override fun hasNextEntry(): Boolean = reader.hasNext(JsonToken.END_OBJECT)
        override fun key(): String = reader.key()
        override fun nextHasValue(): Boolean = reader.nextHasValue()
    }

    private companion object {
        val factory = JsonFactory()
    }
}
