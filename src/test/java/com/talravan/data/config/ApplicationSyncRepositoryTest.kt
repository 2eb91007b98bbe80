/*
 * Checks that syncing the application config stores each part where it belongs and skips the parts
 * whose etag has not changed. The repository is built from a data source on the replacement API
 * server and a Room FAQ dao. A first getApplication fills the application Realm, the config Realm
 * and Room. A second one, with the app's API log switched on and cleared, must make exactly one
 * request. tearDown closes the Room database and deletes both Realm databases.
 */
package com.talravan.data.config

import com.talravan.App
import com.talravan.Constants
import com.talravan.data.ResultState
import com.talravan.data.account.awaitUntil
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.data.room.ConfigDatabaseModule
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.ConfigRealmModule
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.network.ApiLogStore
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationSyncRepositoryTest {

    private val api = TestApiServer()
    /**
     * The database is opened for each test instance and closed in tearDown.
     */
    private val database = ConfigDatabaseModule.provideConfigDatabase(App.context)
    private val faqDao = ConfigDatabaseModule.provideFaqDao(database)
    private val repository = ApplicationSyncRepository(ApplicationSyncDataSource(api.apiService, api.callback), faqDao)

    @After
    fun tearDown() {
        api.stop()
        database.close()
        TalravanRealmModule.deleteRealmDatabase()
        ConfigRealmModule.deleteRealmDatabase()
    }

    @Test
    fun theConfigIsStoredWithTheEtagsOfItsParts() {
        val result = runBlocking { repository.getApplication().toList() }.last()
        assertEquals(ResultState.Status.SUCCESS, result.status)
        val application = result.data!!
        assertTrue(application.modulePayment)

        // Application in Realm, FAQ links in Room, profile fields in the config Realm, each with
        // the etag the application named
        awaitUntil { ProfileFieldDao.getConfig() != null && ApplicationDao.get() != null }
        assertEquals(application.configEtagProfileFields, ProfileFieldDao.getConfig()!!.etag)
        assertEquals(listOf("Blue", "Green", "Brown"), ProfileFieldDao.get("eyes")!!.values.map { it.value })
        runBlocking {
            assertEquals(application.configEtagFaqLinks, faqDao.getConfig()!!.etag)
            assertEquals("https://help.example.com/faq", faqDao.getLink("faq")!!.url)
        }

        // Same etags: only the application is fetched again (the app's own API log tells)
        SharedPreferencesHelper.get().edit().putBoolean(Constants.Preference.DEBUG_API_LOGS.key, true).commit()
        ApiLogStore.clear()
        runBlocking { repository.getApplication().toList() }
        assertEquals(1, ApiLogStore.logs.value.size)
        assertTrue(ApiLogStore.logs.value.single().url.contains("applications/android"))
    }
}
