/*
 * Plays a video bundled as an app resource in the given VideoView and waits for it to be prepared.
 * Once prepared, it scales the view so the video covers it, then mutes, sets looping and starts or
 * resumes playback.
 */
package com.talravan.helper

import android.media.MediaPlayer
import android.widget.VideoView
import com.talravan.App
import kotlin.math.abs

object VideoPlayerHelper {

    /*
        Launch video
     */

    fun launchVideo(videoView: VideoView, videoFile: Int, isLooping: Boolean, preparedAction: (() -> Unit)? = null, mute: Boolean = false) {

        videoView.setVideoPath("android.resource://${App.context.packageName}/$videoFile")

        if (mute || SoundHelper.getSoundSettings() != 2) {
            // Requesting focus type 0 (AudioManager.AUDIOFOCUS_NONE) keeps silent playback from
            // interrupting other audio.
            videoView.setAudioFocusRequest(0)
        }

        videoView.setOnPreparedListener { mediaPlayer: MediaPlayer ->
            val videoWidth = mediaPlayer.videoWidth
            val videoHeight = mediaPlayer.videoHeight

            // Takes the larger ratio so both sides at least fill the view, cropping the rest; a
            // 1920x1080 video in a 1080x1920 view scales by about 1.778 to 3413x1920.
            val max = MathHelper.getMaxFloat(videoView.width.toFloat() / videoWidth, videoView.height.toFloat() / videoHeight)

            val videoLayoutParams = videoView.layoutParams
            videoLayoutParams.width = abs(max * videoWidth).toInt()
            videoLayoutParams.height = abs(max * videoHeight).toInt()

            videoView.layoutParams = videoLayoutParams
            videoView.alpha = 1f

            // Mute the video when asked, or unless all sounds are enabled
            if (mute || SoundHelper.getSoundSettings() != 2) {
                mediaPlayer.setVolume(0f, 0f)
            }

            mediaPlayer.isLooping = isLooping

            if (!videoView.isPlaying) {
                videoView.start()
            } else {
                videoView.resume()
            }

            // Runs after playback starts, on the prepared callback.
            preparedAction?.invoke()
        }
    }
}
