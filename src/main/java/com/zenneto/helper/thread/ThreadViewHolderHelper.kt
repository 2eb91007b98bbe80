/*
 * Binds thread message data to RecyclerView item views. It maps each message to a view-type
 * number, fills the authorization-request, gif and audio blocks, and toggles the hour label.
 * Accept and refuse buttons go through setResponseAuthFeature to the adapter's listener. Audio
 * binding reads shared state in AudioPlayerHelper and AudioRecorderHelper, so the same message can
 * render differently depending on what is playing or recording. The hour toggle calls itself again
 * after a delay to hide the label.
 */
package com.zenneto.helper.thread

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.thread.ThreadDao
import com.zenneto.data.thread.messages.ThreadMessage
import com.zenneto.databinding.MessageAudioBlocBinding
import com.zenneto.databinding.MessageAuthRequestItemBinding
import com.zenneto.extension.ResourceExtension
import com.zenneto.helper.glide.GlideHelper
import com.zenneto.helper.thread.audio.AudioPlayerHelper
import com.zenneto.helper.thread.audio.AudioPlayerUIHelper
import com.zenneto.helper.thread.audio.AudioRecorderHelper
import com.zenneto.ui.thread.message.ThreadMessageAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ThreadViewHolderHelper {

    /**
     * Returns 2 for mail, 3 for a gif whose content holds both giphy tags, 2 for a gif without
     * them, 4 for audio, and 1 for any other type, including null.
     */
    fun getMessageType(dataset: List<ThreadMessage>, position: Int) = with(dataset[position]) {
        when (typeMessage) {
            "mail"  -> 2
            "gif"   -> if(content?.contains("[giphy]") == true && content?.contains("[/giphy]") == true) 3 else 2
            "audio" -> 4
            else    -> 1
        }
    }

    fun bindAuthorizationRequest(
        bind: MessageAuthRequestItemBinding,
        message: ThreadMessage,
        userId: String?,
        listener: ThreadMessageAdapter.OnActionListener?
    ) {
        // The pseudo of the user found through this lookup fills the audio request description.
        val fromUserId = ThreadDao.getFromUserId(userId?.toLong())

        // Only the audio request type sets the description; every other type leaves the view's
        // previous text in place.
        if (message.typeMessage == "authorization_audio_request") {
            bind.threadNewFeatureDesc.text = AumApp.getString(R.string.thread_auth_audio, fromUserId?.user?.summary?.pseudo)
        }

        bind.threadFeatureAccept.text = AumApp.getString(R.string.thread_auth_accept)

        bind.threadFeatureRefuse.setOnClickListener { setResponseAuthFeature(listener, message, false) }

        bind.threadFeatureAccept.setOnClickListener { setResponseAuthFeature(listener, message, true) }
    }

    fun setResponseAuthFeature(listener: ThreadMessageAdapter.OnActionListener?, message: ThreadMessage, isAccepted: Boolean) {
        // Only the audio request type maps to a feature; for any other type the listener is never
        // called, so the buttons do nothing.
        val feature = when (message.typeMessage) {
            "authorization_audio_request" -> "audio"
            else -> null
        }

        feature?.let { listener?.featureAuth(message, it, isAccepted) }
    }

    fun bindContentGif(bind: ImageView, messageContent: String?) {
        // Takes the text from index 7, just after a leading "[giphy]" tag, up to the closing tag;
        // for example, "[giphy]abc[/giphy]" gives "abc".
        val giphyId = messageContent?.substring(7, messageContent.indexOf("[/giphy]"))

        GlideHelper.glide(AumApp.getString(R.string.giphy_url, giphyId), bind)
    }

    fun bindContentAudio(bind: MessageAudioBlocBinding, audioDeleteDuration: TextView, audioUploadLoader: View?, message: ThreadMessage, audioVisibleDuration: Long) {
        if (message.isAudioVisible(audioVisibleDuration)) {
            AudioPlayerUIHelper.setAudioMessageView(bind, audioDeleteDuration, isVisible = true)

            // audioDuration is multiplied by 1000 before formatting, so a value of 12 is passed on
            // as 12000.
            bind.audioChrono.text = AudioPlayerHelper.getInitTimeInfo(message.audioDuration.times(1000L))

            audioDeleteDuration.text = AumApp.getString(R.string.thread_audio_delete_duration, message.getAudioVisibleDurationLeftString(audioVisibleDuration))

            // The upload loader shows only for a draft that is still loading.
            audioUploadLoader?.visibility = if (message.draft && message.loading) View.VISIBLE else View.GONE

            // Only the message whose cache file is the one currently playing, while playback is
            // active, gets the pause icon and is attached to the player; all others show the play
            // icon and a full seek bar (max 1, progress 1).
            if (AudioPlayerHelper.playingAudio == message.audioCacheFile && AudioPlayerHelper.isPlaying()) {
                bind.audioPlayButton.setImageDrawable(ResourceExtension.getDrawable(R.drawable.ic_audio_pause))
                AudioPlayerUIHelper.setAudioMessageInPlayer(bind.audioPlayButton, bind.audioSeekBar, bind.audioChrono)
            } else {
                bind.audioPlayButton.setImageDrawable(ResourceExtension.getDrawable(R.drawable.ic_audio_play))
                bind.audioSeekBar.max = 1
                bind.audioSeekBar.progress = 1
            }

            bind.audioPlayButton.setOnClickListener {
                // Taps are ignored while the message is loading or a recording is in progress;
                // otherwise the loading state is shown before the file goes to the player.
                if (!message.loading && !AudioRecorderHelper.isRecording()) {
                    AudioPlayerUIHelper.onLoadingPlayer(bind, true)

                    AudioPlayerHelper.setAudioFileInPlayer(message, bind)
                }
            }
        } else AudioPlayerUIHelper.setAudioMessageView(bind, audioDeleteDuration, false)
    }

    /**
     * Each call flips the item's date flag. A call that makes the date visible fades the view to
     * alpha 1 over 300 ms and then, after 1500 ms, calls itself with fromHandler set to true,
     * which flips the flag back and fades the view to 0.
     */
    fun setMessageHourVisibility(dataset: List<ThreadMessage>, messageHourView: View, pos: Int, fromHandler: Boolean = false) {
        if (pos == RecyclerView.NO_POSITION) return

        try {
            val item = dataset[pos]

            item.setDateVisible(!item.isDateVisible)

            // When fromHandler is true the target alpha is 0, whatever the flag says.
            messageHourView.animate()?.alpha((if (item.isDateVisible && !fromHandler) 1f else 0f))?.setDuration(300L)
            if (item.isDateVisible) {
                // hide the hour again after a short delay
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1500L)

                    setMessageHourVisibility(dataset, messageHourView, pos, fromHandler = true)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            // If pos is past the end of the dataset, for example because the list shrank during
            // the delay, the hour view is simply hidden.
            messageHourView.alpha = 0f
        }
    }
}
