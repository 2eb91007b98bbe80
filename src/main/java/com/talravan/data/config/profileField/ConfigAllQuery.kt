/*
 * Queries every ProfileFieldConfig matching a predicate and returns the matches in a RealmList, or
 * null. It is a no-argument function object: the constructor stores the Realm, the predicate and
 * its arguments, and each invoke() logs them, runs the query and then checks the results.
 */
package com.talravan.data.config.profileField

import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class ConfigAllQuery(
    private val realmInstance: Realm,
    private val query: String?,
    private vararg val args: Any
) : () -> RealmList<ProfileFieldConfig>? {

    override fun invoke(): RealmList<ProfileFieldConfig>? {

        // Logging runs whenever a predicate string was given, even an empty one.
        query?.let {
            DebugFeature.REALM.debug(message = "query object:${ProfileFieldConfig::class.simpleName} : query:$it")
            for (arg in args) {
                DebugFeature.REALM.debug(message = "query args : $arg")
            }
        }

        // A null or empty predicate falls back to TRUEPREDICATE, so passing null means fetching
        // every config.
        val queryAll = (if (query.isNullOrEmpty()) {
            "TRUEPREDICATE"
        } else {
            query
        })?.let {
            realmInstance.query(
                ProfileFieldConfig::class,
                it,
                *args
            ).find()
        }

        val realmList = realmListOf<ProfileFieldConfig>()

        // Because of that fallback the let above always runs, so queryAll is set by this point.
        realmList.addAll(queryAll!!)

        // Null when nothing matched or any result is no longer valid
        return if (queryAll.isEmpty()) {
            null
        } else if (queryAll.all { it.isValid() }) {
            realmList
        } else {
            null
        }
    }
}
