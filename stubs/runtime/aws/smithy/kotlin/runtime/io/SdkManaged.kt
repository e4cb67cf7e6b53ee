// Stand-in for the runtime's shared-resource bookkeeping: reference-counted resources and the group a client holds.
package aws.smithy.kotlin.runtime.io

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * A resource shared by the clients that [share] it; it closes once when the last share is dropped by [unshare].
 */
public abstract class SdkManagedBase : java.io.Closeable {
    private val shares = AtomicInteger(0)
    private val closedOnce = AtomicBoolean(false)

    public fun share() {
        shares.incrementAndGet()
    }

    /** Drops one share; returns true when that closed the resource. */
    public fun unshare(): Boolean {
        if (shares.decrementAndGet() > 0 || !closedOnce.compareAndSet(false, true)) return false
        close()
        return true
    }
}

/**
 * The managed resources one owner (a client) holds a share of.
 */
public class SdkManagedGroup {
    private val items = mutableListOf<SdkManagedBase>()

    /** Takes a share of [item]. */
    public fun add(item: SdkManagedBase) {
        item.share()
        synchronized(items) { items += item }
    }

    /** Drops every share taken; a second call does nothing. */
    public fun unshareAll() {
        val taken = synchronized(items) { items.toList().also { items.clear() } }
        taken.forEach { it.unshare() }
    }
}

/** Adds [item] to the group when it is an [SdkManagedBase]; other objects are left to their owner. */
public fun SdkManagedGroup.addIfManaged(item: Any) {
    if (item is SdkManagedBase) add(item)
}
