/*
 * Describes and manages the config.realm database holding the profile field, geo, search setting
 * and search criteria models. The open Realm is cached on App.instance.realmConfigInstance.
 * getRealmInstance opens it once and reuses it until closeRealmInstance clears it. compact and
 * deleteRealmDatabase act on the file through a freshly built configuration.
 */
package com.talravan.helper.realm

import com.talravan.App
import com.talravan.data.account.geo.GeoResult
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldConfig
import com.talravan.data.config.profileField.ProfileFieldValue
import com.talravan.data.search.SearchSetting
import com.talravan.data.search.SearchSettingSingleTypedValue
import com.talravan.data.search.magicSearch.MagicSearchGeneratorProfileCriteria
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

object ConfigRealmModule {

    // The configuration, read as a property by the DAOs and the realm helpers
    val configuration: RealmConfiguration
        /**
         * The JvmName is needed because the default getter would compile to getConfiguration(),
         * clashing with the function below that it delegates to.
         */
        @JvmName("configurationValue") get() = getConfiguration()

    /**
     * Builds a new configuration on every call; deleteRealmIfMigrationNeeded wipes the file on a
     * schema change instead of migrating it.
     */
    fun getConfiguration():
        RealmConfiguration = RealmConfiguration
        .Builder(
            setOf(
                ProfileFieldConfig::class,
                ProfileField::class,
                ProfileFieldValue::class,
                GeoResult::class,
                SearchSetting::class,
                SearchSettingSingleTypedValue::class,
                MagicSearchGeneratorProfileCriteria::class
            )
        )
        .name("config.realm")
        .deleteRealmIfMigrationNeeded()
        .build()

    fun getRealmInstance(): Realm {
        return App.instance.realmConfigInstance ?: run {
            DebugFeature.REALM.debug(message = "open config.realm")
            // The opened Realm is stored before it is returned, so later calls take the cached
            // branch instead of opening a second instance.
            Realm.open(getConfiguration()).also { App.instance.realmConfigInstance = it }
        }
    }

    fun closeRealmInstance() {
        DebugFeature.REALM.debug(message = "close config.realm")
        App.instance.realmConfigInstance?.close()
        App.instance.realmConfigInstance = null
    }

    fun compact() {
        DebugFeature.REALM.debug(message = "compact config.realm")
        Realm.compactRealm(getConfiguration())
    }

    fun deleteRealmDatabase() {
        DebugFeature.REALM.debug(message = "delete config.realm")
        // The cached instance is closed first because Realm refuses to delete a file that is still
        // open; a failure is sent to Crashlytics rather than thrown.
        closeRealmInstance()
        try {
            Realm.deleteRealm(getConfiguration())
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.REALM, this.toString(), e)
        }
    }
}
