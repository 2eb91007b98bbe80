/*
 * Reads and writes profile-field data in Realm: it looks up the config, a field by id and a value
 * by hashtag, deletes all three types in bulk and upserts the config. Reads build one of the query
 * function objects, pass it to RealmExtensionHelper.queryTransaction and cast the result back to
 * the expected type. Writes go through RealmExtensionHelper.asyncTransaction, which also takes an
 * optional callback.
 */
package com.talravan.data.config.profileField

import com.talravan.extension.RealmExtensionHelper
import com.talravan.extension.getRealmInstance
import com.talravan.extension.realmTransaction
import com.talravan.helper.DebugFeature
import com.talravan.helper.realm.ConfigRealmModule
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmList

@Suppress("unused")
object ProfileFieldDao {

    fun getConfig(): ProfileFieldConfig? {
        // This new instance only serves as the receiver for getRealmInstance.
        val config = ProfileFieldConfig()
        DebugFeature.REALM.debug(message = "realmQueryFirst : ${ProfileFieldConfig::class.simpleName}\"")
        // With a null predicate ConfigFirstQuery matches every config, so this returns the first
        // stored one or null.
        return RealmExtensionHelper.queryTransaction(
            ConfigFirstQuery(
                config.getRealmInstance(),
                null
            )
        ) as ProfileFieldConfig?
    }

    fun get(key: String?): ProfileField? {
        val field = ProfileField()
        DebugFeature.REALM.debug(message = "realmQueryFirst : ${ProfileField::class.simpleName}\"")
        // The key is bound to $0 instead of being pasted into the query string, so quotes in a key
        // cannot change the predicate.
        return RealmExtensionHelper.queryTransaction(
            FieldFirstQuery(
                field.getRealmInstance(),
                "id == $0",
                key
            )
        ) as ProfileField?
    }

    fun getValueFromHashtag(hashtag: String): ProfileFieldValue? {
        val value = ProfileFieldValue()
        DebugFeature.REALM.debug(message = "realmQueryFirst : ${ProfileFieldValue::class.simpleName}\"")
        // As with get, the hashtag is bound as an argument; when several values share a hashtag,
        // only the first match is returned.
        return RealmExtensionHelper.queryTransaction(
            ValueFirstQuery(
                value.getRealmInstance(),
                "hashtag == $0",
                hashtag
            )
        ) as ProfileFieldValue?
    }

    fun deleteAll(performAfter: (() -> Unit)?) {
        RealmExtensionHelper.asyncTransaction({
            // All three deletions use the Realm built from ConfigRealmModule's configuration and
            // run inside one realmTransaction block.
            val realmInstance = ConfigRealmModule.configuration.getRealmInstance()

            realmInstance.realmTransaction { realm ->
                DebugFeature.REALM.debug(message = "realmQueryAllManaged : ${ProfileFieldConfig::class.simpleName}\"")
                // A null predicate lists every object of the type; a null result means none exist,
                // and that type is skipped.
                val configUsers = RealmExtensionHelper.queryTransaction(
                    ConfigAllQuery(realmInstance, null)
                ) as RealmList<ProfileFieldConfig>?
                if (configUsers != null) {
                    DebugFeature.REALM.debug(message = "realmDeleteAllManaged : ${ProfileFieldConfig::class.simpleName}\"")
                    for (item in configUsers) {
                        // findLatest resolves each listed object inside the write transaction. An
                        // object it cannot resolve yields null and is skipped rather than deleted.
                        realm.findLatest(item)?.let { realm.delete(it) }
                    }
                }

                DebugFeature.REALM.debug(message = "realmQueryAllManaged : ${ProfileField::class.simpleName}\"")
                val fields = RealmExtensionHelper.queryTransaction(
                    FieldAllQuery(realmInstance, null)
                ) as RealmList<ProfileField>?
                if (fields != null) {
                    DebugFeature.REALM.debug(message = "realmDeleteAllManaged : ${ProfileField::class.simpleName}\"")
                    for (item in fields) {
                        realm.findLatest(item)?.let { realm.delete(it) }
                    }
                }

                DebugFeature.REALM.debug(message = "realmQueryAllManaged : ${ProfileFieldValue::class.simpleName}\"")
                val values = RealmExtensionHelper.queryTransaction(
                    ValueAllQuery(realmInstance, null)
                ) as RealmList<ProfileFieldValue>?
                if (values != null) {
                    DebugFeature.REALM.debug(message = "realmDeleteAllManaged : ${ProfileFieldValue::class.simpleName}\"")
                    for (item in values) {
                        realm.findLatest(item)?.let { realm.delete(it) }
                    }
                }
            }
        }, performAfter)
    }

    fun updateConfig(data: ProfileFieldConfig) {
        DebugFeature.REALM.debug(message = "realmInsertOrUpdate : ${ProfileFieldConfig::class.simpleName}\"")
        // No callback is passed, so callers are not told when the write finishes. UpdatePolicy.ALL
        // lets copyToRealm update an existing object with the same primary key instead of raising
        // an error.
        RealmExtensionHelper.asyncTransaction({
            data.getRealmInstance().realmTransaction { realm ->
                realm.copyToRealm(data, UpdatePolicy.ALL)
            }
        }, null)
    }
}
