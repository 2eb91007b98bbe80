// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.internal

import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmList
import java.util.Collections
import java.util.IdentityHashMap

/**
 * The data of one realm file, in memory: per class, its stored objects in the order they were
 * added. Stored objects link to each other directly. Reads and writes lock the store.
 */
internal class RealmStore(val path: String, val schema: Set<Class<*>>) {

    private val tables = LinkedHashMap<Class<*>, MutableList<Any>>()
    private val stored: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
    val openInstances: MutableSet<RealmImpl> = Collections.newSetFromMap(IdentityHashMap())

    /** The thread running a write on this store, if any. */
    var writer: Thread? = null

    fun rows(clazz: Class<*>): List<Any> = tables[clazz] ?: emptyList()

    fun contains(row: Any): Boolean = synchronized(this) { row in stored }

    fun checkInSchema(clazz: Class<*>) {
        if (clazz !in schema) {
            throw IllegalArgumentException("Schema does not contain a class named '${clazz.simpleName}'")
        }
    }

    /**
     * Stores [obj] and what it links to, and returns the stored object. Objects with a primary
     * key replace (ALL) or collide with (ERROR) the stored object of the same key; objects
     * without one are added. Stored objects of this store are taken as they are.
     */
    fun copyIn(obj: Any, policy: UpdatePolicy, memo: IdentityHashMap<Any, Any>): Any {
        memo[obj]?.let { return it }
        val ref = ManagedObjects.get(obj)
        if (ref != null) {
            if (ref.frozenOwner == null && ref.store === this && obj in stored) return obj
            throw IllegalArgumentException(
                "Cannot import an outdated object. Use findLatest(object) to find an updated version of the object."
            )
        }
        val clazz = obj.javaClass
        checkInSchema(clazz)
        val info = ClassInfo.of(clazz)
        val table = tables.getOrPut(clazz) { ArrayList() }
        var target: Any? = null
        info.primaryKey?.let { pk ->
            val key = pk.get(obj)
            target = table.firstOrNull { pk.get(it) == key }
            if (target != null && policy == UpdatePolicy.ERROR) {
                throw IllegalArgumentException(
                    "Attempting to create an object of type '${clazz.simpleName}' with an existing primary key value '$key'."
                )
            }
        }
        val row = target ?: info.newInstance().also {
            table.add(it)
            stored.add(it)
            ManagedObjects.register(it, ManagedRef(this, it, null))
        }
        memo[obj] = row
        for (f in info.fields) {
            val value = f.get(obj)
            f.set(row, when {
                value is BaseRealmObject -> copyIn(value, policy, memo)
                value is RealmList<*> -> UnmanagedRealmList(value.map { if (it is BaseRealmObject) copyIn(it, policy, memo) else it })
                value == null && RealmList::class.java.isAssignableFrom(f.type) -> UnmanagedRealmList<Any?>()
                value is ByteArray -> value.copyOf()
                else -> value
            })
        }
        return row
    }

    /**
     * Removes stored objects; links to them become null and lists drop them, as in Realm.
     */
    fun deleteRows(rows: Collection<Any>) {
        val dead: MutableSet<Any> = Collections.newSetFromMap(IdentityHashMap())
        dead.addAll(rows)
        stored.removeAll(dead)
        for (table in tables.values) table.removeAll { it in dead }
        for (table in tables.values) {
            for (row in table) {
                for (f in ClassInfo.of(row.javaClass).fields) {
                    val value = f.get(row)
                    if (value is BaseRealmObject && value in dead) f.set(row, null)
                    if (value is RealmList<*>) value.removeAll { it is BaseRealmObject && it in dead }
                }
            }
        }
    }

    private fun clear() {
        tables.clear()
        stored.clear()
    }

    /**
     * The state of the store before a write, to put back if the write fails.
     */
    inner class Snapshot {
        private val savedTables = tables.mapValues { ArrayList(it.value) }
        private val savedValues = IdentityHashMap<Any, List<Any?>>()

        init {
            for (table in tables.values) {
                for (row in table) {
                    savedValues[row] = ClassInfo.of(row.javaClass).fields.map { f ->
                        val value = f.get(row)
                        if (value is RealmList<*>) SavedList(value, ArrayList(value)) else value
                    }
                }
            }
        }

        fun restore() {
            clear()
            for ((clazz, rows) in savedTables) {
                tables[clazz] = ArrayList(rows)
                stored.addAll(rows)
            }
            for ((row, values) in savedValues) {
                ClassInfo.of(row.javaClass).fields.forEachIndexed { i, f ->
                    val value = values[i]
                    if (value is SavedList) {
                        value.list.clear()
                        value.list.addAll(value.items)
                        f.set(row, value.list)
                    } else {
                        f.set(row, value)
                    }
                }
            }
        }
    }

    private class SavedList(list: RealmList<*>, val items: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val list = list as MutableList<Any?>
    }

    companion object {
        /**
         * Each realm's data lives only in this map, keyed by configuration path, for as long as
         * the process runs. Realm Kotlin keeps it in a file at that path, so nothing here survives
         * a restart.
         */
        private val stores = HashMap<String, RealmStore>()

        @Synchronized
        fun open(configuration: RealmConfiguration): RealmImpl {
            val schema = configuration.schema.map { it.java }.toSet()
            var store = stores[configuration.path]
            if (store != null && store.schema != schema) {
                if (store.openInstances.isNotEmpty()) {
                    throw IllegalStateException("'${configuration.path}' is open with another schema")
                }
                if (!configuration.deleteRealmIfMigrationNeeded) {
                    throw IllegalStateException("Migration is required for '${configuration.path}': its schema changed")
                }
                store = null
            }
            val opened = store ?: RealmStore(configuration.path, schema).also { stores[configuration.path] = it }
            return RealmImpl(configuration, opened).also { opened.openInstances.add(it) }
        }

        @Synchronized
        fun close(realm: RealmImpl) {
            realm.store.openInstances.remove(realm)
        }

        @Synchronized
        fun compact(configuration: RealmConfiguration): Boolean {
            // Nothing is compacted. The result only says whether a store exists for the path with
            // no open instance. Realm Kotlin's compactRealm rewrites the file to reclaim its
            // unused space.
            val store = stores[configuration.path] ?: return false
            return store.openInstances.isEmpty()
        }

        @Synchronized
        fun delete(configuration: RealmConfiguration) {
            val store = stores[configuration.path] ?: return
            if (store.openInstances.isNotEmpty()) {
                throw IllegalStateException("Cannot delete files of an open Realm: '${configuration.path}' is still in use.")
            }
            // Only the map entry and the in-memory tables are dropped, since there is no file to
            // remove. Realm Kotlin's deleteRealm removes the realm file and its auxiliary files
            // from disk.
            stores.remove(configuration.path)
            synchronized(store) { store.clear() }
        }
    }
}
