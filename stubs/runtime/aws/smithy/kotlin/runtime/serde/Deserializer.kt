// Stand-in for the runtime's format-neutral deserializer interfaces.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads the next scalar value. Each call consumes that value. */
public interface PrimitiveDeserializer {
    public fun deserializeString(): String
    public fun deserializeInt(): Int

    /** EPOCH_SECONDS: a number (fraction allowed) or numeric string; ISO_8601: a string. */
    public fun deserializeInstant(format: TimestampFormat): Instant
}

/**
 * Reads a payload with one cursor: nested readers called with the same deserializer continue at
 * its current position.
 */
public interface Deserializer {
    /** Starts reading a structure whose members are [descriptor]'s fields. */
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator

    /** Starts reading a list. */
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator

    /** Starts reading a map with string keys. */
    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    public interface FieldIterator : PrimitiveDeserializer {
        /**
         * Consumes the next member name and returns its descriptor's index, leaving the value next;
         * null at the structure's end. A name no descriptor has gives an index none has; a member
         * whose value is null is skipped.
         */
        public fun findNextFieldIndex(): Int?

        /** Skips the next value whole. */
        public fun skipValue()
    }

    public interface ElementIterator : PrimitiveDeserializer {
        /** True while elements remain; false consumes the list's end. */
        public fun hasNextElement(): Boolean

        /** False (consuming it) when the next value is null. */
        public fun nextHasValue(): Boolean
    }

    public interface EntryIterator : PrimitiveDeserializer {
        /** True while entries remain; false consumes the map's end. */
        public fun hasNextEntry(): Boolean

        /** Consumes and returns the next entry's key. */
        public fun key(): String

        /** False (consuming it) when the next value is null. */
        public fun nextHasValue(): Boolean
    }
}

public inline fun <T> Deserializer.deserializeStruct(
    descriptor: SdkObjectDescriptor,
    block: Deserializer.FieldIterator.() -> T,
): T = deserializeStruct(descriptor).block()

public inline fun <T> Deserializer.deserializeList(
    descriptor: SdkFieldDescriptor,
    block: Deserializer.ElementIterator.() -> T,
): T = deserializeList(descriptor).block()

public inline fun <T> Deserializer.deserializeMap(
    descriptor: SdkFieldDescriptor,
    block: Deserializer.EntryIterator.() -> T,
): T = deserializeMap(descriptor).block()
