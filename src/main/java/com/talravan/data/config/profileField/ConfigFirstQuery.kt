/*
 * Finds the first ProfileFieldConfig matching a predicate and returns an unmanaged copy, or null.
 * It is a function object whose invoke() logs the query, runs it and copies the hit.
 */
package com.talravan.data.config.profileField

import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid

class ConfigFirstQuery(
    private val realmInstance: Realm,
    private val query: String?,
    private vararg val args: Any?
) : () -> ProfileFieldConfig? {

    override fun invoke(): ProfileFieldConfig? {
        query?.let {
            DebugFeature.REALM.debug(message = "query object:${ProfileFieldConfig::class.simpleName} : query:$it")
            for (arg in args) {
                DebugFeature.REALM.debug(message = "query args : $arg")
            }
        }
        // A null or empty predicate becomes TRUEPREDICATE, so with no filter the first stored
        // config is returned.
        return (if (query.isNullOrEmpty()) {
            "TRUEPREDICATE"
        } else {
            query
        })?.let {
            val realmList = realmInstance.query(
                ProfileFieldConfig::class,
                it,
                *args
            ).first().find()
            realmList?.let { realmObject ->
                if (realmObject.isValid())
                    // copyFromRealm returns an unmanaged copy, so the caller gets plain data
                    // rather than a live Realm object.
                    realmInstance.copyFromRealm(realmObject)
                else null
            }
        }
    }
}
