// Stand-in for the runtime's typed attribute collections (keys, read-only and mutable maps, attributesOf).
package aws.smithy.kotlin.runtime.collections

/**
 * A typed key for an [Attributes] map; keys are compared by identity.
 */
public class AttributeKey<T : Any>(public val name: String) {
    override fun toString(): String = "AttributeKey($name)"
}

/**
 * A read-only map from typed keys to values.
 */
public interface Attributes {
    public fun <T : Any> getOrNull(key: AttributeKey<T>): T?
    public operator fun contains(key: AttributeKey<*>): Boolean
}

/**
 * A mutable map from typed keys to values.
 */
public interface MutableAttributes : Attributes {
    public operator fun <T : Any> set(key: AttributeKey<T>, value: T)
    public fun remove(key: AttributeKey<*>)
}

/**
 * The value of [key]; throws IllegalStateException when it is absent.
 */
public operator fun <T : Any> Attributes.get(key: AttributeKey<T>): T =
    getOrNull(key) ?: throw IllegalStateException("No instance for $key")

/**
 * Stores [value] under [key] unless the key already holds a value.
 */
public fun <T : Any> MutableAttributes.putIfAbsent(key: AttributeKey<T>, value: T) {
    if (!contains(key)) set(key, value)
}

/**
 * Stores [value] under [key] unless the value is null or the key already holds a value.
 */
public fun <T : Any> MutableAttributes.putIfAbsentNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) putIfAbsent(key, value)
}

public fun mutableAttributes(): MutableAttributes = AttributesImpl()

public fun emptyAttributes(): Attributes = AttributesImpl()

/**
 * Builds attributes with `"name" to value` (string keys) and `key to value` entries.
 */
public fun attributesOf(block: AttributesBuilder.() -> Unit): Attributes = AttributesBuilder().apply(block).attributes

public class AttributesBuilder {
    internal val attributes: MutableAttributes = mutableAttributes()

    public infix fun <T : Any> String.to(value: T) {
        attributes[AttributeKey<T>(this)] = value
    }

    public infix fun <T : Any> AttributeKey<T>.to(value: T) {
        attributes[this] = value
    }
}

internal open class AttributesImpl : MutableAttributes {
    private val map = java.util.concurrent.ConcurrentHashMap<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getOrNull(key: AttributeKey<T>): T? = map[key] as T?
    override fun contains(key: AttributeKey<*>): Boolean = map.containsKey(key)
    override fun <T : Any> set(key: AttributeKey<T>, value: T) {
        map[key] = value
    }
    override fun remove(key: AttributeKey<*>) {
        map.remove(key)
    }
    override fun toString(): String = map.entries.joinToString(prefix = "{", postfix = "}") { "${it.key.name}=${it.value}" }
}
