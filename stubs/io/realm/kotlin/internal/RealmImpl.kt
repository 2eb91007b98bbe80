// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.internal

import io.realm.kotlin.Deleteable
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.RealmScalarQuery
import io.realm.kotlin.query.RealmSingleQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject
import java.util.IdentityHashMap
import kotlin.reflect.KClass

internal class RealmImpl(val configuration: RealmConfiguration, val store: RealmStore) : Realm {

    @Volatile
    var closed = false
        private set

    fun checkOpen() {
        check(!closed) { "Realm '${configuration.name}' has been closed" }
    }

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkOpen()
        return QueryImpl(this, null, clazz.java, query, args)
    }

    override fun <T : BaseRealmObject> copyFromRealm(obj: T): T = copyManaged(obj)

    /**
     * Calls writeBlocking straight away on the calling thread and never suspends. Realm Kotlin's
     * write instead suspends the caller and runs the block on its own write dispatcher.
     */
    override suspend fun <R> write(block: MutableRealm.() -> R): R = writeBlocking(block)

    override fun <R> writeBlocking(block: MutableRealm.() -> R): R {
        checkOpen()
        synchronized(store) {
            check(store.writer !== Thread.currentThread()) { "The Realm is already in a write transaction" }
            store.writer = Thread.currentThread()
            val transaction = MutableRealmImpl(this)
            val snapshot = store.Snapshot()
            try {
                val result = transaction.block()
                // A live object handed out of the write comes back frozen, as Realm does.
                val ref = (result as? BaseRealmObject)?.let { ManagedObjects.get(it) }
                @Suppress("UNCHECKED_CAST")
                return if (ref != null && ref.frozenOwner == null && store.contains(ref.row)) freeze(ref.row) as R else result
            } catch (e: Throwable) {
                snapshot.restore()
                throw e
            } finally {
                transaction.active = false
                store.writer = null
            }
        }
    }

    override fun close() {
        closed = true
        RealmStore.close(this)
    }

    /** Frozen copies of stored objects, sharing one copy per linked object. */
    fun freeze(row: Any, memo: IdentityHashMap<Any, Any> = IdentityHashMap()): Any =
        ClassInfo.copyGraph(row, memo) { source, copy ->
            ManagedObjects.register(copy, ManagedRef(store, source, this))
        }
}

internal class MutableRealmImpl(private val realm: RealmImpl) : MutableRealm {

    @Volatile
    var active = true

    private val store get() = realm.store

    fun checkActive() {
        check(active) { "This MutableRealm is only usable inside its write block" }
    }

    override fun <T : BaseRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> {
        checkActive()
        return QueryImpl(realm, this, clazz.java, query, args)
    }

    override fun <T : BaseRealmObject> copyFromRealm(obj: T): T = copyManaged(obj)

    override fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy): T {
        checkActive()
        synchronized(store) {
            @Suppress("UNCHECKED_CAST")
            return store.copyIn(instance, updatePolicy, IdentityHashMap()) as T
        }
    }

    override fun delete(deleteable: Deleteable) {
        checkActive()
        synchronized(store) {
            when (deleteable) {
                is ResultsImpl<*> -> {
                    if (!deleteable.live) throw frozenDelete()
                    store.deleteRows(deleteable.filter { store.contains(it) })
                }
                is BaseRealmObject -> {
                    val ref = ManagedObjects.get(deleteable)
                        ?: throw IllegalArgumentException("Cannot delete unmanaged object")
                    if (ref.frozenOwner != null) throw frozenDelete()
                    if (ref.store !== store || !store.contains(ref.row)) {
                        throw IllegalArgumentException("Cannot perform this operation on an invalid/deleted object")
                    }
                    store.deleteRows(listOf(ref.row))
                }
                else -> throw IllegalArgumentException("Cannot delete ${deleteable.javaClass.name}")
            }
        }
    }

    override fun <T : BaseRealmObject> findLatest(obj: T): T? {
        checkActive()
        if (!ManagedObjects.isValid(obj)) return null
        val ref = ManagedObjects.get(obj) ?: throw IllegalArgumentException(
            "Unmanaged objects must be part of the Realm, before they can be queried this way. " +
                "Use `MutableRealm.copyToRealm()` to turn it into a managed object."
        )
        require(ref.store === store) { "The object belongs to another realm" }
        @Suppress("UNCHECKED_CAST")
        return if (store.contains(ref.row)) ref.row as T else null
    }

    private fun frozenDelete() = IllegalArgumentException(
        "Frozen objects cannot be deleted. They must be converted to live objects first by using " +
            "`MutableRealm.findLatest(frozenObject)`."
    )
}

/** An unmanaged copy of a managed object, as copyFromRealm gives. */
private fun <T : BaseRealmObject> copyManaged(obj: T): T {
    ManagedObjects.get(obj) ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
    require(ManagedObjects.isValid(obj)) { "Cannot copy an invalid managed object" }
    @Suppress("UNCHECKED_CAST")
    return ClassInfo.copyGraph(obj, IdentityHashMap()) as T
}

/**
 * A query of [realm], or inside [transaction] when given: it then finds the live stored objects,
 * otherwise frozen copies of them.
 */
internal class QueryImpl<T : BaseRealmObject>(
    private val realm: RealmImpl,
    private val transaction: MutableRealmImpl?,
    private val clazz: Class<T>,
    query: String,
    private val args: Array<out Any?>
) : RealmQuery<T> {

    private val predicate: Predicate

    init {
        realm.store.checkInSchema(clazz)
        predicate = Predicate.parse(query, clazz, args.size)
    }

    private fun <R> read(action: (List<Any>) -> R): R = synchronized(realm.store) {
        realm.checkOpen()
        transaction?.checkActive()
        action(predicate.select(realm.store.rows(clazz), args))
    }

    @Suppress("UNCHECKED_CAST")
    private fun out(rows: List<Any>): List<T> {
        if (transaction != null) return rows as List<T>
        val memo = IdentityHashMap<Any, Any>()
        return rows.map { realm.freeze(it, memo) as T }
    }

    /**
     * The results are a list fixed when find runs, even inside a transaction. In Realm Kotlin,
     * results found inside a write are live and follow later adds and deletes in that write. Here
     * a ResultsImpl keeps its rows, though `live` still allows delete to take them.
     */
    override fun find(): RealmResults<T> = read { ResultsImpl(out(it), transaction != null) }

    override fun first(): RealmSingleQuery<T> = object : RealmSingleQuery<T> {
        override fun find(): T? = read { rows -> rows.firstOrNull()?.let { out(listOf(it)).first() } }
    }

    override fun count(): RealmScalarQuery<Long> = object : RealmScalarQuery<Long> {
        override fun find(): Long = read { it.size.toLong() }
    }
}

internal class ResultsImpl<T : BaseRealmObject>(private val items: List<T>, val live: Boolean) :
    RealmResults<T>, List<T> by items {

    override fun toString(): String = items.toString()
}
