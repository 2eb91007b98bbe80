// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.internal

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * What makes an object managed: the stored object it stands for, in which store, and for a
 * frozen copy the realm instance that read it (null for a live stored object).
 */
internal class ManagedRef(val store: RealmStore, val row: Any, val frozenOwner: RealmImpl?)

/**
 * Managed objects by identity (realm classes may override equals), held weakly.
 */
internal object ManagedObjects {

    private class Key(obj: Any, queue: ReferenceQueue<Any>?) : WeakReference<Any>(obj, queue) {
        private val hash = System.identityHashCode(obj)

        override fun hashCode(): Int = hash

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Key) return false
            val referent = get()
            return referent != null && referent === other.get()
        }
    }

    private val queue = ReferenceQueue<Any>()
    private val refs = HashMap<Key, ManagedRef>()

    @Synchronized
    fun register(obj: Any, ref: ManagedRef) {
        expunge()
        refs[Key(obj, queue)] = ref
    }

    @Synchronized
    fun get(obj: Any): ManagedRef? {
        expunge()
        return refs[Key(obj, null)]
    }

    fun isValid(obj: Any): Boolean {
        val ref = get(obj) ?: return true
        val owner = ref.frozenOwner
        return if (owner != null) !owner.closed else ref.store.contains(ref.row)
    }

    private fun expunge() {
        while (true) {
            val stale = queue.poll() ?: return
            refs.remove(stale as Key)
        }
    }
}
