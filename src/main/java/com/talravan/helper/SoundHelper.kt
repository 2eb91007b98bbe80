/*
 * Keeps one bound SoundPlayerService for the app and routes sounds to it. initSoundService binds
 * and starts the service while an activity is visible. The connection callback stores the binder's
 * service, which playLocalSound and playAudioFile then call through a safe call.
 * destroySoundService stops the service and clears both the service and the intent.
 */
package com.talravan.helper

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.IBinder
import androidx.annotation.RawRes
import com.talravan.App
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.ui.thread.audio.SoundPlayerService

object SoundHelper {

    private var soundPlayerService: SoundPlayerService? = null
    private var soundPlayerIntent: Intent? = null

    val soundConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as SoundPlayerService.SoundPlayBinder
            setSoundPlayerService(binder.service)
        }

        // Disconnection leaves the stored service in place; only destroySoundService clears it.
        override fun onServiceDisconnected(name: ComponentName) {
        }
    }

    fun setSoundPlayerService(soundPlayerService: SoundPlayerService?) {
        this.soundPlayerService = soundPlayerService
    }

    fun initSoundService() {
        try {
            if (App.activityVisible) {
                // If an intent exists and the stored service answers onBind with a binder, the
                // service counts as running and no new bind starts.
                soundPlayerIntent?.let {
                    soundPlayerService?.onBind(it)?.let {
                        return
                    }
                }
                val newIntent = Intent(App.context, SoundPlayerService::class.java)
                soundPlayerIntent = newIntent
                App.context.bindService(newIntent, soundConnection, Context.BIND_IMPORTANT)
                App.context.startService(newIntent)
            }
        } catch (e: IllegalStateException) {
            // An IllegalStateException from binding or starting is logged, not rethrown.
            FirebaseCrashlyticsHelper.logError(DebugFeature.SOUND, this.toString(), e)
        }
    }

    fun destroySoundService() {
        soundPlayerIntent?.let { App.context.stopService(it) }
        soundPlayerService = null
        soundPlayerIntent = null
    }

    fun playLocalSound(@RawRes localSoundId: Int) {
        // Local sounds play only in normal ringer mode, not in silent or vibrate.
        if (getSoundSettings() == AudioManager.RINGER_MODE_NORMAL) {
            if (soundPlayerService?.mediaPlayer == null) {
                initSoundService()
            }
            soundPlayerService?.play(localSoundId)
        }
    }

    /** Plays an audio message's file, whatever the ringer mode (it is asked for). */
    fun playAudioFile(path: String) {
        if (soundPlayerService?.mediaPlayer == null) {
            initSoundService()
        }
        soundPlayerService?.play(path)
    }

    fun getSoundSettings(): Int {
        val am: AudioManager = (App.context.getSystemService(Context.AUDIO_SERVICE)) as AudioManager
        return am.ringerMode
    }
}
