// Stand-in for the runtime's serde exceptions.
package aws.smithy.kotlin.runtime.serde

/** A payload could not be read. */
public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

/** A value could not be written. */
public class SerializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
