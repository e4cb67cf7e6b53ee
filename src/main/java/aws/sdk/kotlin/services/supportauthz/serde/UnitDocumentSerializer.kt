package aws.sdk.kotlin.services.supportauthz.serde

import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes the empty Unit structure as {}. The model's Unit is written out in full, since a bare
 * Unit here means kotlin.Unit.
 */
internal fun serializeUnitDocument(serializer: Serializer, input: aws.sdk.kotlin.services.supportauthz.model.Unit) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
    }
}
