/*
 * Drives one thread through both directions of voice messages against the loopback API server. The
 * test binds the audio player service by hand and seeds the server's state with a received audio
 * message and its stored file. It registers that file's media with Robolectric's player, then
 * records and sends a voice message and plays the received one. The test reads and changes the
 * server state directly while the app talks to it. The service binding, the foreground flag and
 * the media info are all set before the thread is opened.
 */
package com.talravan.ui.thread

import android.app.Application
import android.content.ComponentName
import android.content.Intent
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
 * Voice messages, through the recorder and the player: a sandbox of its own, apart from
 * ThreadTest's screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.thread.audio"])
class ThreadSendingTest {

    /**
     * A fresh app and server for each test, since JUnit makes a new instance for every test
     * method; server is a getter, so it always reads app.server.
     */
    private val app = AppRun()
    private val server get() = app.server
    /**
     * Conversations works on this same app, so its start and openThread act on the server this
     * test seeds.
     */
    private val run = Conversations(app)

    @After
    fun tearDown() {
        app.closeAndDrain()
        // The visibility flag is set through the App class, not an instance, so it is put back
        // after the test and does not carry over to the next one run in the JVM.
        App.setActivityVisibility(false)
    }

    @Test
    fun aVoiceMessageIsRecordedAndSentAndOneReceivedIsPlayed() {
        // The device's player service, bound as Android binds it; the activity is in the foreground.
        val intent = Intent(App.context, SoundPlayerService::class.java)
        // Only onCreate runs here; the service is not started, only handed to the binding below.
        val service = Robolectric.buildService(SoundPlayerService::class.java, intent).create().get()
        // From here on, a bindService with this intent connects to the binder this instance
        // returns, so the app and the test share one service and its mediaPlayer.
        shadowOf(App.context as Application).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(App.context, SoundPlayerService::class.java), service.onBind(intent)
        )
        App.setActivityVisibility(true)
        val (logged, list) = run.start()
        val state = server.state
        // 1024 bytes running 0 to 127, then -128 upward, repeating every 256; the length is
        // checked after the download.
        val voice = StoredFile("annavoice", run.anna, "audio/aac").apply { bytes = ByteArray(1024) { it.toByte() } }
        state.files.add(voice)
        // The content is the stored file's id, so the message names that file; stamped 100 ms
        // back, it is older than the message the test sends.
        val received = Message(state.newId(), run.anna, run.me, voice.id, "audio", 3, System.currentTimeMillis() - 100)
        state.messages.add(received)
        // The file's media, for Robolectric's player.
        val downloaded = File(File(App.context.cacheDir, "audio"), received.id.toString())
        // The test expects the download at cacheDir/audio/<message id>. MediaInfo(3000, 0) gives
        // that source a 3000 ms duration and no preparation delay, and it is registered before the
        // app can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(downloaded.path), ShadowMediaPlayer.MediaInfo(3000, 0))
        awaitUntil { ApplicationDao.isModuleThreadAudioEnabled() }
        val record = logged.getString(R.string.content_description_thread_audio_record)
        val thread = run.openThread(logged, list, "Anna", record)

        // Recorded: Robolectric's recorder writes nothing, so the test gives the microphone's sound.
        composeClick(thread.bind.threadCompose, record)
        // getRecordedFile is forced non-null below, so the test first waits for the recording to
        // be under way.
        awaitUntil { AudioRecorderHelper.isRecording }
        // 2048 bytes of 0 to 6 repeating; the server's stored file must have the same size, which
        // shows the upload carried them.
        AudioRecorderHelper.getRecordedFile()!!.writeBytes(ByteArray(2048) { (it % 7).toByte() })
        // Lets the recording run a moment before the second click on the same control ends it.
        Thread.sleep(300)
        composeClick(thread.bind.threadCompose, record)
        // The loopback server stores a file message only once its upload has arrived, so this wait
        // covers both the transfer and the post.
        awaitUntil { state.messages.any { it.from == run.me && it.to == run.anna && it.type == "audio" } }
        val sent = state.messages.first { it.from == run.me && it.type == "audio" }
        assertEquals(2048, state.files.first { it.id == sent.content }.bytes.size)
        app.screenshot(logged, "thread_audio")

        // Anna's voice message is fetched and played.
        val play = logged.getString(R.string.content_description_thread_audio_play)
        // Two play controls are awaited, one for each audio message in the thread, Anna's and the
        // one just sent, before one is clicked.
        awaitUntil { composeTexts(thread.bind.threadCompose).count { it == play } == 2 }
        composeClick(thread.bind.threadCompose, play)
        awaitUntil { service.mediaPlayer?.isPlaying == true }
        // 1024 bytes at the path given media info above show the whole file was downloaded there.
        assertEquals(1024L, downloaded.length())
    }
}
