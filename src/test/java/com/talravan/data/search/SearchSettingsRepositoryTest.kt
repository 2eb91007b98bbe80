/*
 * Checks that a search setting posted through the repository is kept by the replacement API server
 * and also stored locally. A member is registered and signed in. Distance is read at the server's
 * default of 100, posted as 50, then read again from the server and from SearchSettingDao.
 */
package com.talravan.data.search

import com.talravan.data.ResultState
import com.talravan.data.thread.TestApiServer
import com.talravan.data.user.collectIdling
import com.talravan.helper.realm.TalravanRealmModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchSettingsRepositoryTest {

    private val api = TestApiServer()
    private val repository = SearchSettingsRepository(SearchSettingsDataSource(api.apiService, api.callback))

    @After
    fun tearDown() {
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun searchSettingsAreSavedAndReadBack() {
        api.server.registerMember("me@test.io", "secret", "Me", sex = 0)
        api.signIn("me@test.io", "secret")

        val before = collectIdling { repository.getSearchSettings(ResultState.Action.GET_SEARCH_SETTINGS) }.last()
        assertEquals(ResultState.Status.SUCCESS, before.status)
        assertEquals(100, before.data!!.first { it.id == "distance" }.intValue)

        // The body maps setting ids to values. Only distance is sent, and the later read shows
        // that the server kept it.
        val post = collectIdling { repository.postSearchSettings(ResultState.Action.POST_SEARCH_SETTINGS, hashMapOf<String, Any>("distance" to 50)) }.last()
        assertEquals(ResultState.Status.SUCCESS, post.status)

        val after = collectIdling { repository.getSearchSettings(ResultState.Action.GET_SEARCH_SETTINGS) }.last()
        assertEquals(50, after.data!!.first { it.id == "distance" }.intValue)
        // The second fetch also wrote SearchSettingDao, which must now hold the new value.
        assertEquals(50, SearchSettingDao.getAll().first { it.id == "distance" }.intValue)
    }
}
