package aws.sdk.kotlin.services.supportauthz.serde

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/**
 * Reads the empty Unit structure, {}. Any keys inside are skipped. The model's Unit is written
 * out in full, since a bare Unit here means kotlin.Unit.
 */
internal fun deserializeUnitDocument(deserializer: Deserializer): aws.sdk.kotlin.services.supportauthz.model.Unit {
    val builder = aws.sdk.kotlin.services.supportauthz.model.Unit.Builder()
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
