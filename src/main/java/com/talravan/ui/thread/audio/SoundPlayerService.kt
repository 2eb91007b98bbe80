/*
 * A bound service that owns one MediaPlayer between bind and unbind: onBind creates it and
 * registers the service as its prepare listener, onUnbind stops and releases it. Both play methods
 * load a source and prepare asynchronously, and onPrepared starts playback. Outside a binding
 * mediaPlayer is null, so play calls do nothing. Failures are recorded to Crashlytics instead of
 * thrown.
 */
package com.talravan.ui.thread.audio

import android.app.Service
import android.content.ContentResolver
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import androidx.annotation.RawRes
import com.talravan.App
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SoundPlayerService : Service(), MediaPlayer.OnPreparedListener {
    var mediaPlayer: MediaPlayer? = null
        private set
    private var soundPlayBinder = SoundPlayBinder()

    override fun onBind(intent: Intent?): IBinder {
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setOnPreparedListener(this)

        return soundPlayBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        try {
            // stop throws when the player was never prepared, so it is guarded; release below
            // still runs.
            mediaPlayer?.stop()
        }
        catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
        mediaPlayer?.release()
        mediaPlayer = null
        return super.onUnbind(intent)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        try {
            mp?.start()
        }
        catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
    }

    fun play(@RawRes localSoundId: Int) {
        try {
            // reset returns the player to the idle state that setDataSource requires; playback
            // starts in onPrepared.
            mediaPlayer?.reset()
            // Builds an android.resource URI from the package name and the raw resource id.
            mediaPlayer?.setDataSource(App.context, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + App.context.packageName + "/" + localSoundId))
            mediaPlayer?.prepareAsync()
        }
        catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
    }

    /** Plays the local file of an audio message. */
    fun play(path: String) {
        try {
            mediaPlayer?.reset()
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.prepareAsync()
        }
        catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
    }

    inner class SoundPlayBinder : Binder() {
        /**
         * Clients reach the service through the binder to call play.
         */
        val service: SoundPlayerService
            get() = this@SoundPlayerService
    }
}
