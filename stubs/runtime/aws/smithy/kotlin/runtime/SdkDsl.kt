// Stand-in for the runtime's DSL marker annotation used by the model builders.
package aws.smithy.kotlin.runtime

/**
 * Marks builder DSLs so that nested builder blocks don't reach outer receivers by accident.
 */
@DslMarker
public annotation class SdkDsl
