package com.talravan.extension

import com.talravan.helper.log.LogHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.realm.ConfigRealmModule
import com.talravan.helper.realm.HelperRealmModule
import com.talravan.extension.RealmExtensionHelper.predicate
import com.talravan.extension.RealmExtensionHelper.realmClass
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmObject

suspend fun Realm.realmTransaction(action: (MutableRealm) -> Unit) {
    // Realm applies the changes made in the action only when the write block completes.
    write {
        action.invoke(this)
    }
}

/**
 * Extension function to get the realm instance for a RealmObject.
 * It checks whether the RealmObject's class is in the schema of the TalravanRealmModule,
 * then the ConfigRealmModule, then the HelperRealmModule configuration.
 * If it is found in none of them, an error is logged and the TalravanRealmModule instance is returned.
 */
fun <T : RealmObject> T.getRealmInstance(): Realm {
    // The modules are checked in this order. A class found in several schemas resolves to the
    // first one.
    return when {
        TalravanRealmModule.configuration.schema.contains(this::class) -> {
            TalravanRealmModule.getRealmInstance()
        }

        ConfigRealmModule.configuration.schema.contains(this::class) -> {
            ConfigRealmModule.getRealmInstance()
        }

        HelperRealmModule.configuration.schema.contains(this::class) -> {
            HelperRealmModule.getRealmInstance()
        }

        else -> {
            LogHelper.e("#realm getRealmInstance", "realm configuration not found")
            // Fall back to the default realm to avoid breaking the flow.
            TalravanRealmModule.getRealmInstance()
        }
    }
}

fun RealmConfiguration.getRealmInstance(): Realm {
    // Each call opens a new Realm instance.
    return Realm.open(this)
}

/**
 * realm.realmTransaction(action), for callers that pass the realm as an argument.
 */
@JvmName("realmTransactionOf")
suspend fun realmTransaction(realm: Realm, action: (MutableRealm) -> Unit) {
    realm.realmTransaction(action)
}

/**
 * configuration.getRealmInstance(), for callers that pass the configuration as an argument.
 */
@JvmName("getRealmInstanceOf")
fun getRealmInstance(configuration: RealmConfiguration): Realm = configuration.getRealmInstance()

/* ----- Reads and background writes: see RealmExtensionHelper ----- */

fun <T : RealmObject> T.realmQueryFirst(query: String? = null, vararg args: Any?): T? =
    with(RealmExtensionHelper) { this@realmQueryFirst.realmQueryFirst(query, *args) }

/**
 * The first stored object of this object's class, for callers that pass only (empty) arguments.
 */
@JvmName("realmQueryFirstWithArgs")
fun <T : RealmObject> T.realmQueryFirst(vararg args: Any?): T? = realmQueryFirst(null, *args)

fun <T : RealmObject> T.realmQueryAll(query: String? = null, vararg args: Any?): List<T>? =
    with(RealmExtensionHelper) { this@realmQueryAll.realmQueryAll(query, *args) }

fun <T : RealmObject> T.realmInsertOrUpdate(performAfter: (() -> Unit)? = null) =
    with(RealmExtensionHelper) { this@realmInsertOrUpdate.realmInsertOrUpdate(performAfter) }

fun <T : RealmObject> List<T>.realmInsertOrUpdate(performAfter: (() -> Unit)? = null) =
    with(RealmExtensionHelper) { this@realmInsertOrUpdate.realmInsertOrUpdate(performAfter) }

fun <T : RealmObject> T.realmDelete(query: String? = null, vararg args: Any?, performAfter: (() -> Unit)? = null) =
    with(RealmExtensionHelper) { this@realmDelete.realmDelete(query, *args, performAfter = performAfter) }

/**
 * Deletes the stored object of this object (see realmDelete), for callers that pass only (empty)
 * arguments.
 */
@JvmName("realmDeleteWithArgs")
fun <T : RealmObject> T.realmDelete(vararg args: Any?) = realmDelete(null, *args)

fun <T : RealmObject> T.realmDeleteAll(query: String? = null, vararg args: Any?, performAfter: (() -> Unit)? = null) =
    with(RealmExtensionHelper) { this@realmDeleteAll.realmDeleteAll(query, *args, performAfter = performAfter) }

/* ----- Inside a write transaction: the objects stay managed ----- */

/**
 * Every object of this object's class in [realm] that matches [query], as managed objects; null
 * when none matches.
 */
fun <T : RealmObject> T.realmQueryAllManaged(realm: TypedRealm, query: String? = null, vararg args: Any?): List<T>? =
    realm.query(realmClass(), predicate(query), *args).find().ifEmpty { null }

/**
 * The first object of this object's class in [realm] that matches [query], as a managed object.
 */
fun <T : RealmObject> T.realmQueryFirstManaged(realm: TypedRealm, query: String? = null, vararg args: Any?): T? =
    realm.query(realmClass(), predicate(query), *args).first().find()

/**
 * Deletes these objects in the write [realm]; objects already gone are skipped.
 */
fun <T : RealmObject> Collection<T>.realmDeleteAllManaged(realm: MutableRealm) {
    forEach { item -> realm.findLatest(item)?.let { realm.delete(it) } }
}

/**
 * Stores this object in the write [realm], replacing the one with the same primary key.
 */
fun <T : RealmObject> T.realmInsertOrUpdateManaged(realm: MutableRealm) {
    realm.copyToRealm(this, UpdatePolicy.ALL)
}
