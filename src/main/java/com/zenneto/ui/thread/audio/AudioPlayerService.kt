/*
 * Plays one audio file at a time for clients in the same process, which reach this service
 * instance through the returned binder. Each bind creates a fresh MediaPlayer wired to this
 * service's prepared and completion callbacks, and unbind stops and releases it, so playback calls
 * only act between those two events. Loading is asynchronous: play prepares the file, onPrepared
 * starts it and begins the helper's progress display, and completion resets the recorder UI and
 * the player helper. Player errors are recorded to Crashlytics and swallowed instead of reaching
 * callers.
 */
package com.zenneto.ui.thread.audio

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import com.zenneto.AumApp
import com.zenneto.helper.thread.audio.AudioPlayerHelper
import com.zenneto.helper.thread.audio.AudioRecorderUIHelper
import com.zenneto.helper.thread.audio.ThreadMessageFileHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AudioPlayerService : Service(), MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Null before onBind and after onUnbind; every use goes through ?. so calls made then do
     * nothing.
     */
    var mediaPlayer: MediaPlayer? = null
        private set
    private var audioPlayerBinder = AudioPlayBinder()

    override fun onBind(intent: Intent?): IBinder {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setOnPreparedListener(this)
        mediaPlayer?.setOnCompletionListener(this)

        return audioPlayerBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Stop runs before release so the progress animation is cancelled too; the field is then
        // cleared so later calls become no-ops.
        stop()
        mediaPlayer?.release()
        mediaPlayer = null
        return super.onUnbind(intent)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        try {
            mp?.start()
            AudioPlayerHelper.setProgressbarAndDuration()
        }
        catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        AudioRecorderUIHelper.cancelRecorderUi()
        AudioPlayerHelper.onAudioPlayerCompletion()
    }

    fun play(filename: String, isPaused: Boolean) {
        // Resume path: the player already holds a prepared file, so it restarts without reloading
        // and filename is not read.
        if (isPaused) {
            try {
                mediaPlayer?.start()
                AudioPlayerHelper.setProgressbarAndDuration()
            }
            catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
        }
        else {
            val tempFile = ThreadMessageFileHelper.getTempFile(filename, true)
            try {
                // Reset returns the player to idle so a new data source can be set even after an
                // earlier file; playback then starts in onPrepared.
                mediaPlayer?.reset()
                mediaPlayer?.setDataSource(AumApp.context, Uri.fromFile(tempFile))
                mediaPlayer?.prepareAsync()
            }
            catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
        }
    }

    fun pause() {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
            }
            AudioPlayerHelper.progressbarAndDurationAnimation?.cancel()
        }
        catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
    }

    fun stop() {
        try {
            mediaPlayer?.stop()
            AudioPlayerHelper.progressbarAndDurationAnimation?.cancel()
        }
        catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
    }

    inner class AudioPlayBinder : Binder() {
        val service: AudioPlayerService
            get() = this@AudioPlayerService
    }
}
