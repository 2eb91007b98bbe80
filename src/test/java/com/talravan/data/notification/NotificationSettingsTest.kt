/*
 * Round-trips push and email settings through their repositories against a replacement API server
 * that holds only member 1. Each test fetches the current settings, changes one and posts it, then
 * fetches again to check that the server kept the change. firstValue collects each flow on a
 * background thread while TestServer idles the main looper. Push settings are first changed
 * locally through PushSettings.updatePushType, whose callback marks the write as stored, and only
 * then is the stored object posted.
 */
package com.talravan.data.notification

import com.talravan.data.ResultState
import com.talravan.data.TestServer
import com.talravan.data.notification.emailSettings.EmailSettingsDao
import com.talravan.data.notification.emailSettings.EmailSettingsDataSource
import com.talravan.data.notification.emailSettings.EmailSettingsRepository
import com.talravan.data.notification.pushSettings.PushSettings
import com.talravan.data.notification.pushSettings.PushSettingsDao
import com.talravan.data.notification.pushSettings.PushSettingsDataSource
import com.talravan.data.notification.pushSettings.PushSettingsRepository
import com.talravan.data.TestServer.Companion.firstValue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {

    private val server = TestServer(TestServer.state())

    @After
    fun tearDown() = server.stop()

    @Test
    fun pushSettingsAreChangedAndReadBack() {
        val repository = PushSettingsRepository(PushSettingsDataSource(server.apiService, server.callback))

        val fetched = repository.getPushSettings(ResultState.Action.GET_PUSH_SETTINGS, "push-token").firstValue()
        // The server's defaults start with all three push types on, each with the value 1.
        assertEquals(listOf(1, 1, 1), fetched.data!!.pushTypes.map { it.actualValue })
        TestServer.waitUntil { PushSettingsDao.get() != null }

        // The member turns charm pushes off (as the account screen's switch does), then it is sent.
        var stored = false
        PushSettings.updatePushType(PushSettingsDao.get()!!.pushTypes.first { it.id == "charm" }, 0) { stored = true }
        TestServer.waitUntil { stored }
        // PushSettingsDao.get is read again after the update callback, so the posted object
        // carries charm set to 0.
        val posted = repository.postPushSettings(ResultState.Action.POST_PUSH_SETTINGS, PushSettingsDao.get()!!, true).firstValue()
        assertEquals(ResultState.Status.SUCCESS, posted.status)

        // Read back from the server: a fresh read of the same token.
        val readBack = repository.getPushSettings(ResultState.Action.GET_PUSH_SETTINGS, "push-token").firstValue().data!!
        // Only charm was turned off, so mail keeps its default and stays on.
        assertFalse(readBack.isPushNotificationCategoryActivated("charm"))
        assertTrue(readBack.isPushNotificationCategoryActivated("mail"))
    }

    @Test
    fun emailSettingsAreChangedAndReadBack() {
        val repository = EmailSettingsRepository(EmailSettingsDataSource(server.apiService, server.callback))

        val fetched = repository.getEmailSettings(ResultState.Action.GET_EMAIL_SETTINGS).firstValue().data!!
        assertFalse(fetched.first { it.id == "newsletter" }.isEnabled)

        // The keys have the form settings[id], with 1 for on and 0 for off. Newsletter, off at
        // first, is turned on, and mail is turned off.
        repository.postEmailSettings(ResultState.Action.POST_EMAIL_SETTINGS, hashMapOf("settings[newsletter]" to 1, "settings[mail]" to 0)).firstValue()

        val readBack = repository.getEmailSettings(ResultState.Action.GET_EMAIL_SETTINGS).firstValue().data!!
        assertTrue(readBack.first { it.id == "newsletter" }.isEnabled)
        assertFalse(readBack.first { it.id == "mail" }.isEnabled)
        // The fetch also wrote the settings to EmailSettingsDao, so the local copy must match the
        // server.
        assertTrue(EmailSettingsDao.getAll()!!.first { it.id == "newsletter" }.isEnabled)
    }
}
