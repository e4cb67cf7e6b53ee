// Stand-in for the runtime's per-call execution context: a mutable attribute map.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.collections.mutableAttributes

/**
 * The attributes of one operation call, shared by serializers, middleware, signer and deserializers.
 */
public class ExecutionContext : MutableAttributes by mutableAttributes()
