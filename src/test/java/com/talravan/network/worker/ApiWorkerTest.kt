package com.talravan.network.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.talravan.App
import com.talravan.data.account.awaitUntil
import com.talravan.data.config.application.ApplicationDao
import com.talravan.ui.AppRun
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiWorkerTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun theHourlyWorkerEnqueuedAtTheStartStoresTheServersApplicationConfig() {
        app.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        // The store is empty before the start, so the value found later comes from the worker.
        assertNull(ApplicationDao.get())

        // A stored token: the start signs no one in, so only the worker reads the config.
        app.startSignedIn("me@test.io", "secret")
        // The first run of a JVM is slow to reach the worker: a longer wait than awaitUntil's.
        repeat(4) { if (runCatching { awaitUntil { ApplicationDao.get()?.maxMailWithoutAnswer != null } }.isSuccess) return@repeat }
        awaitUntil { ApplicationDao.get()?.maxMailWithoutAnswer != null }
        // These are the values of the test server's application config.
        assertEquals(8, ApplicationDao.get()!!.maxMailWithoutAnswer)
        assertEquals(60000L, ApplicationDao.get()!!.configThreadAudioMaxDuration)

        // It ran once and waits for its next hour.
        val work = WorkManager.getInstance(App.context).getWorkInfosForUniqueWork("refreshApplicationConfig").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The next run is more than 55 minutes away, which fits an hourly period with some margin.
        assertTrue(work.nextScheduleTimeMillis > System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(55))
    }
}
