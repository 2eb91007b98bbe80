package com.talravan.extension

import com.talravan.helper.DebugFeature
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object RealmExtensionHelper {
    /**
     * The operation is performed in the same thread
     */
    fun <T> queryTransaction(query: () -> T?): T? {
        // Any exception is logged and turned into null, so callers cannot tell a failure from a
        // query that returned null.
        return try {
            query()
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(
                feature = DebugFeature.REALM,
                message = this.toString(),
                throwable = e
            )
            null
        }
    }

    fun asyncTransaction(runBefore: suspend () -> Unit, runAfter: (() -> Unit)? = null) {
        // This scope is tied to no lifecycle, so the work is not cancelled when the caller goes
        // away.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                runBefore()
            } catch (e: Exception) {
                FirebaseCrashlyticsHelper.logError(
                    feature = DebugFeature.REALM,
                    message = this.toString(),
                    throwable = e
                )
            }
            // The callback runs on the main thread after the action, even when the action failed.
            runAfter?.let {
                withContext(Dispatchers.Main) { runAfter() }
            }
        }
    }

    /**
     * Runs [transaction] as one write of the main realm (TalravanRealmModule), in the same way.
     */
    @JvmName("asyncRealmTransaction")
    fun <T : suspend (MutableRealm) -> Unit> asyncTransaction(transaction: T, runAfter: (() -> Unit)? = null) {
        asyncTransaction({
            TalravanRealmModule.getRealmInstance().write { runBlocking { transaction(this@write) } }
        }, runAfter)
    }

    /**
     * The first stored object of this object's class that matches [query] (a Realm predicate
     * whose $0, $1 … take [args]), as an unmanaged copy the caller may change and write back.
     * A null or empty query matches every object. Null when none matches or the query fails.
     */
    fun <T : RealmObject> T.realmQueryFirst(query: String? = null, vararg args: Any?): T? {
        DebugFeature.REALM.debug(message = "realmQueryFirst : ${this::class.simpleName} : $query")
        return queryTransaction {
            val realm = getRealmInstance()
            realm.query(realmClass(), predicate(query), *args).first().find()
                ?.let { realm.copyFromRealm(it) }
        }
    }

    /**
     * Every matching stored object, as unmanaged copies; null when none matches or the query
     * fails.
     */
    fun <T : RealmObject> T.realmQueryAll(query: String? = null, vararg args: Any?): List<T>? {
        DebugFeature.REALM.debug(message = "realmQueryAll : ${this::class.simpleName} : $query")
        return queryTransaction {
            val realm = getRealmInstance()
            realm.query(realmClass(), predicate(query), *args).find()
                .map { realm.copyFromRealm(it) }
                .ifEmpty { null }
        }
    }

    /**
     * Stores this object, replacing the stored one with the same primary key, in a background
     * write; [performAfter] then runs on the main thread. The background writes take the realm
     * when they run, so one closed in between (App.onTrimMemory) is opened again.
     */
    fun <T : RealmObject> T.realmInsertOrUpdate(performAfter: (() -> Unit)? = null) {
        DebugFeature.REALM.debug(message = "realmInsertOrUpdate : ${this::class.simpleName}")
        asyncTransaction({
            getRealmInstance().realmTransaction { it.copyToRealm(this@realmInsertOrUpdate, UpdatePolicy.ALL) }
        }, performAfter)
    }

    /**
     * As for one object, for every object of the list in one write.
     */
    fun <T : RealmObject> List<T>.realmInsertOrUpdate(performAfter: (() -> Unit)? = null) {
        DebugFeature.REALM.debug(message = "realmInsertOrUpdate : ${firstOrNull()?.let { it::class.simpleName }} x$size")
        asyncTransaction({
            firstOrNull()?.getRealmInstance()?.realmTransaction { mutableRealm ->
                forEach { mutableRealm.copyToRealm(it, UpdatePolicy.ALL) }
            }
        }, performAfter)
    }

    /**
     * Deletes the stored objects of this object's class that match [query], in a background
     * write; [performAfter] then runs on the main thread. Without a query it deletes the stored
     * object with this object's primary key; an object whose primary key is unset (a blank
     * instance) stands for every stored object of its class.
     */
    fun <T : RealmObject> T.realmDelete(
        query: String? = null,
        vararg args: Any?,
        performAfter: (() -> Unit)? = null
    ) {
        if (query.isNullOrEmpty()) {
            val primaryKey = primaryKeyValue()
            if (primaryKey != null) {
                deleteMatching("${primaryKey.first} == \$0", arrayOf(primaryKey.second), performAfter)
            } else {
                deleteMatching(null, emptyArray(), performAfter)
            }
        } else {
            deleteMatching(query, args, performAfter)
        }
    }

    /**
     * Deletes every stored object of this object's class that matches [query] (every one without
     * a query), in a background write; [performAfter] then runs on the main thread.
     */
    fun <T : RealmObject> T.realmDeleteAll(
        query: String? = null,
        vararg args: Any?,
        performAfter: (() -> Unit)? = null
    ) {
        deleteMatching(query, args, performAfter)
    }

    private fun <T : RealmObject> T.deleteMatching(
        query: String?,
        args: Array<out Any?>,
        performAfter: (() -> Unit)?
    ) {
        DebugFeature.REALM.debug(message = "realmDelete : ${this::class.simpleName} : $query")
        val clazz = realmClass()
        asyncTransaction({
            getRealmInstance().realmTransaction { it.delete(it.query(clazz, predicate(query), *args).find()) }
        }, performAfter)
    }

    /**
     * The name and value of this object's primary key, or null when its class has none or the
     * value is unset.
     */
    private fun RealmObject.primaryKeyValue(): Pair<String, Any>? {
        var clazz: Class<*>? = javaClass
        while (clazz != null) {
            clazz.declaredFields.firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }?.let { field ->
                field.isAccessible = true
                return field.get(this)?.let { field.name to it }
            }
            clazz = clazz.superclass
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T : RealmObject> T.realmClass(): KClass<T> = this::class as KClass<T>

    internal fun predicate(query: String?): String =
        if (query.isNullOrEmpty()) "TRUEPREDICATE" else query
}
