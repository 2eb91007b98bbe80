/*
 * Describes and manages helper.realm, which stores the rating condition, temporized id and boost
 * models. The open Realm is cached on App.instance.realmHelperInstance, opened on first use and
 * cleared on close so the next call reopens it.
 */
package com.talravan.helper.realm

import com.talravan.App
import com.talravan.data.boost.Boost
import com.talravan.data.util.ratingCondition.RatingCondition
import com.talravan.data.util.temporizedIds.TemporizedIds
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

object HelperRealmModule {

    /**
     * A getter, so each read builds a fresh configuration; with deleteRealmIfMigrationNeeded a
     * schema change erases the stored data.
     */
    val configuration:
        RealmConfiguration get() = RealmConfiguration
        .Builder(
            setOf(
                RatingCondition::class,
                TemporizedIds::class,
                Boost::class
            )
        )
        .name("helper.realm")
        .deleteRealmIfMigrationNeeded()
        .build()

    fun getRealmInstance(): Realm {
        return App.instance.realmHelperInstance ?: run {
            DebugFeature.REALM.debug(message = "open helper.realm")
            // Caching before returning keeps later calls on the same open instance.
            Realm.open(configuration).also { App.instance.realmHelperInstance = it }
        }
    }

    fun closeRealmInstance() {
        DebugFeature.REALM.debug(message = "close helper.realm")
        App.instance.realmHelperInstance?.close()
        App.instance.realmHelperInstance = null
    }

    fun compact() {
        DebugFeature.REALM.debug(message = "compact helper.realm")
        Realm.compactRealm(configuration)
    }

    fun deleteRealmDatabase() {
        DebugFeature.REALM.debug(message = "delete helper.realm")
        // Closing first lets Realm delete the file; errors go to Crashlytics instead of
        // propagating.
        closeRealmInstance()
        try {
            Realm.deleteRealm(configuration)
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.REALM, this.toString(), e)
        }
    }
}
