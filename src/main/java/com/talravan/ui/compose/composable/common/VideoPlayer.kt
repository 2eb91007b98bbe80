package com.talravan.ui.compose.composable.common

import android.media.AudioManager
import android.widget.VideoView
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Plays a raw video resource in a loop, without sound and without taking the audio focus, as a
 * background.
 */
@Composable
fun VideoPlayer(modifier: Modifier = Modifier, @RawRes rawRes: Int) {
    // onRelease stops playback when the view leaves the composition.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            VideoView(context).apply {
                // With no audio focus request, the silent loop never pauses audio from other apps.
                setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
                setVideoPath("android.resource://${context.packageName}/$rawRes")
                // Looping and volume are set once the player is prepared, since the player is only
                // handed over there. Playback starts from there too.
                setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.isLooping = true
                    mediaPlayer.setVolume(0f, 0f)
                    start()
                }
            }
        },
        onRelease = { it.stopPlayback() }
    )
}
