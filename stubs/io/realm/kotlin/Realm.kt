// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin

import io.realm.kotlin.internal.RealmStore

/**
 * An open realm. Its objects are kept in memory per realm file path, for as long as the process
 * runs or until deleteRealm; objects read from it are frozen copies.
 */
public interface Realm : TypedRealm {

    /**
     * Runs [block] as one write transaction: everything it changes is kept when it returns and
     * undone when it throws. Writes to one realm file run one at a time.
     */
    public suspend fun <R> write(block: MutableRealm.() -> R): R

    /**
     * As write, on the calling thread.
     */
    public fun <R> writeBlocking(block: MutableRealm.() -> R): R

    /**
     * Closes this instance; objects read through it are no longer valid.
     */
    public fun close()

    public companion object {

        public fun open(configuration: RealmConfiguration): Realm = RealmStore.open(configuration)

        /**
         * True when compacted; false when the realm does not exist or an instance of it is open.
         */
        public fun compactRealm(configuration: RealmConfiguration): Boolean = RealmStore.compact(configuration)

        /**
         * Drops the realm's data. Throws IllegalStateException while an instance is open.
         */
        public fun deleteRealm(configuration: RealmConfiguration) {
            RealmStore.delete(configuration)
        }
    }
}
