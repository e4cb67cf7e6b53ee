/*
 * Reads a JSON error body into a ThrottlingException builder. A JsonDeserializer walks the object,
 * and each key is matched against the one field descriptor registered in the object descriptor, so
 * only the message key is read.
 */
@file:JvmName("ThrottlingExceptionDeserializerKt")

package aws.sdk.kotlin.services.supportauthz.serde

import aws.sdk.kotlin.services.supportauthz.model.ThrottlingException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the message from the error body. retryAfterSeconds comes from the Retry-After header, not
 * from here. Unknown keys are skipped.
 */
internal fun deserializeThrottlingExceptionError(builder: ThrottlingException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // Descriptors are built on each call. The index that findNextFieldIndex returns for message
    // comes from registering this descriptor with field() below.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                // A null index means the closing brace of the object was reached. An empty object
                // {} ends here at once and leaves the message unset.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
