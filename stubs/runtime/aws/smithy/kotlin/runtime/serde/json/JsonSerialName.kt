// Stand-in for the runtime's JSON member-name trait.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

/** The JSON member name of a field. */
public class JsonSerialName(public val name: String) : FieldTrait

/** This field's JSON member name. */
internal val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().firstOrNull()?.name
        ?: throw IllegalStateException("field descriptor has no JsonSerialName")
