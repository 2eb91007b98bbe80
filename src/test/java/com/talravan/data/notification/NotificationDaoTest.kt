/*
 * Checks that a push stored with NotificationDao.updateWithClean replaces an earlier notification
 * of the same user and type. Three pushes from user 2 are stored one after another, and each one
 * waits for its completion callback. The third push, a charm, must clean out the first charm,
 * while the visit stays.
 */
package com.talravan.data.notification

import android.os.Bundle
import com.talravan.data.TestServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationDaoTest {

    /**
     * Builds a Notification from a Bundle shaped like a push payload. The user field holds a JSON
     * object as a string.
     */
    private fun push(id: String, type: String, userId: String) = Notification(Bundle().apply {
        putString("id", id)
        putString("type", type)
        putString("label", "label $id")
        putString("user", """{"type": "user", "id": "$userId", "attributes": {"pseudo": "Anna"}}""")
    })

    @Test
    fun aPushBundleIsStoredAndCleansTheOlderOneOfItsUserAndType() {
        var done = 0
        // As MyFcmMessagingService stores each push it receives.
        NotificationDao.updateWithClean(push("n1", "charm", "2")) { done++ }
        TestServer.waitUntil { done == 1 }
        NotificationDao.updateWithClean(push("n2", "visit", "2")) { done++ }
        TestServer.waitUntil { done == 2 }
        NotificationDao.updateWithClean(push("n3", "charm", "2")) { done++ }
        TestServer.waitUntil { done == 3 }

        val stored = NotificationDao.getAll()!!.map { it.id }.filter { it.startsWith("n") }.sorted()
        assertEquals(listOf("n2", "n3"), stored)
        assertTrue(NotificationDao.get("n3")!!.valid)
        assertEquals("PUSH", NotificationDao.get("n3")!!.source)
    }
}
