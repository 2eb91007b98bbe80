/*
 * Checks that a message composed while the test server is stopped stays in the thread's compose
 * view with the send-failed mark, and is sent once the server is back. The order matters. The
 * server stops, the message is typed and sent, and the failed mark is awaited. Then the server
 * restarts and both clocks are moved past the retry delay. Finally the connectivity callbacks are
 * told the network is validated, and the server's stored messages are polled. Conversations, built
 * on the same AppRun, sets up the member and opens the thread.
 */
package com.talravan.ui.thread

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import apiserver.Message
import apiserver.StoredFile
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.credentials.AuthToken
import com.talravan.data.thread.ThreadDao
import com.talravan.data.thread.ThreadRepository
import com.talravan.databinding.ThreadListFragmentBindingImpl
import com.talravan.helper.FragmentHelper
import com.talravan.helper.thread.audio.AudioRecorderHelper
import com.talravan.network.NetworkHelper
import com.talravan.ui.AppRun
import com.talravan.ui.DispatchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.ChoicesBSD
import com.talravan.ui.thread.audio.SoundPlayerService
import com.talravan.ui.thread.list.ThreadListFilterDialog
import com.talravan.ui.thread.list.ThreadListFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * A message sent while the server is down, sent again by the sending worker: a sandbox of its own
 * (the app's state after the server went down is not the next test's).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.thread.message"])
class ThreadPendingTest {

    /**
     * One AppRun per test instance. closeAndDrain ends it after the test.
     */
    private val app = AppRun()
    /**
     * A getter, so app.server is read at each use.
     */
    private val server get() = app.server
    private val run = Conversations(app)

    @After
    fun tearDown() = app.closeAndDrain()

    @Test
    fun aMessageSentWhileTheServerIsDownShowsAsFailedAndTheWorkerSendsItOnceItIsBack() {
        val (logged, list) = run.start()
        val thread = run.openThread(logged, list, "Anna", "Hello from Anna")

        // The server is down: the message stays as a draft with the fail mark.
        app.api.stop()
        // Taken just before the send, so the sleep below can wait from roughly when the draft
        // failed.
        val sentAt = System.currentTimeMillis()
        composeType(thread.bind.threadCompose, "Are you there?")
        composeClick(thread.bind.threadCompose, "send")
        val failed = logged.getString(R.string.content_description_thread_send_failed)
        // On timeout, the failure carries the texts shown and the view model's state, so a failure
        // shows what the compose view held instead.
        runCatching { awaitUntil { failed in composeTexts(thread.bind.threadCompose) } }.onFailure {
            throw AssertionError("shown: " + composeTexts(thread.bind.threadCompose) + " state: " + thread.threadScreenViewModel.state.value, it)
        }
        assertTrue("Are you there?" in composeTexts(thread.bind.threadCompose))
        app.screenshot(logged, "thread_failed")

        // Back up: once its delay is over, the sending worker has the draft sent.
        app.api.restart()
        // Seconds turned into milliseconds. A delay of 30 seconds would give 30000.
        val delay = ThreadRepository.SENDING_RETRY_DELAY_SECONDS * 1000
        // Wall-clock wait until half a second past the retry time. maxOf keeps the argument from
        // going below 0 if that time has already passed, since Thread.sleep rejects negative
        // values.
        Thread.sleep(maxOf(0, sentAt + delay + 500 - System.currentTimeMillis()))
        // Robolectric's main looper keeps its own clock, so it is advanced by the delay separately
        // to run the delayed main-thread tasks.
        ShadowLooper.idleMainLooper(delay, TimeUnit.MILLISECONDS)
        // The device is online: Robolectric tells no network callback so, as the system does.
        val connectivity = App.context.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = connectivity.getNetworkCapabilities(network)!!
        // The shadow lets the test add the internet capability and the validated capability to the
        // active network's capabilities.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        awaitUntil {
            // Sitting inside the poll, the callbacks are told again on each try, so a callback
            // registered while waiting is reached as well.
            shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
            server.state.messages.any { it.from == run.me && it.to == run.anna && it.content == "Are you there?" }
        }
        // The failed mark goes only after the app learns the send succeeded, which can be later
        // than the server storing it.
        awaitUntil { failed !in composeTexts(thread.bind.threadCompose) }
        // Exactly one copy: the failed draft and the sent message are not both shown.
        assertEquals(1, composeTexts(thread.bind.threadCompose).count { it == "Are you there?" })
    }
}
