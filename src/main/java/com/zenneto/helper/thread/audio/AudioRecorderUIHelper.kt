/*
 * Drives the audio-recording controls of a thread screen through one shared singleton. Starting a
 * recording hides the text input and, 150 ms later, shows the recording panel if the recorder is
 * still recording. The three stop variants hide that panel: one plain, one showing a retry hint
 * for a second, and one showing the recorded clip's duration. initTimer stores the chronometer and
 * progress bar that startTimer, stopTimer and RecorderUI read, so it must run first or those calls
 * do nothing. RecorderUI fills the bar as it counts down and stops the recorder when time runs
 * out.
 */
package com.zenneto.helper.thread.audio

import android.os.CountDownTimer
import android.os.SystemClock
import android.text.InputType
import android.view.View
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.adopteunmec.androidit.R
import com.talravan.extension.ViewExtension.hapticFeedback
import com.zenneto.databinding.ThreadFragmentBinding
import com.zenneto.helper.SoundHelper
import com.zenneto.helper.animation.AnimationHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AudioRecorderUIHelper {
    /**
     * Guards startTimer so a second call cannot reset the chronometer base; only stopTimer clears
     * it.
     */
    var isRunning = false
    /**
     * Set while the retry hint is showing, so repeated failures within that second do not replay
     * the sound or start another hide coroutine.
     */
    var isExplaining = false
    internal var mRecorderUI : RecorderUI? = null
    var mProgressBar : ProgressBar? = null
    var mChronometer : Chronometer? = null

    fun startRecordingView(bind : ThreadFragmentBinding) {
        deactiveKeyboard(bind.threadEdittext)

        cancelRecorderUi()
        initTimer(bind.threadRecordTimer, bind.threadAudioRecordProgressBar)

        // A when stops at the first match, so if both views are visible only the retry hint is
        // hidden.
        when {
            bind.audioRetryExplain.isVisible -> bind.audioRetryExplain.visibility = View.GONE
            bind.threadEditAudio.isVisible -> bind.threadEditAudio.visibility = View.GONE
        }

        // The delay lets a failed or very short recording end first, so the input field is hidden
        // only if the recorder is still running.
        CoroutineScope(Dispatchers.Main).launch {
            delay(150)
            if (AudioRecorderHelper.isRecording()) {
                bind.threadEdittext.visibility = View.GONE
                AnimationHelper.toggleAlphaAnimation(duration = 200, newVisibility = View.VISIBLE, view = bind.threadRecordAudio)
            }
        }
    }

    fun stopRecordingView(bind : ThreadFragmentBinding) {
        stopTimer()
        AnimationHelper.toggleAlphaAnimation(duration = 0, newVisibility = View.GONE, view = bind.threadRecordAudio)
    }

    fun stopRecordingViewByFailed(bind : ThreadFragmentBinding) {
        // Re-enabled only by the coroutine below; if a hint is already showing, the button stays
        // disabled until that coroutine ends.
        bind.threadAudioBtn.isEnabled = false

        bind.threadRecordAudio.visibility = View.GONE
        bind.threadEditAudio.visibility = View.GONE
        activeKeyboard(bind.threadEdittext)

        if (!isExplaining) {
            SoundHelper.playLocalSound(R.raw.thread_message_error)

            isExplaining = true
            AnimationHelper.toggleAlphaAnimation(duration = 200, newVisibility = View.VISIBLE, view = bind.audioRetryExplain)

            CoroutineScope(Dispatchers.Main).launch {
                delay(1000L)

                AnimationHelper.toggleAlphaAnimation(duration = 200, newVisibility = View.GONE, view = bind.audioRetryExplain)
                bind.threadAudioBtn.isEnabled = true
                isExplaining = false
            }
            bind.threadEdittext.setVisibility(View.VISIBLE)
        }

        bind.threadEdittext.visibility = View.VISIBLE
    }

    fun stopRecordingViewBySuccess(bind: ThreadFragmentBinding) {
        bind.threadAudioBtn.visibility = View.GONE
        bind.threadRecordAudio.visibility = View.GONE
        bind.threadEdittext.visibility = View.GONE

        AnimationHelper.toggleAlphaAnimation(duration = 200, newVisibility = View.VISIBLE, view = bind.threadEditAudio)

        bind.threadAudioTimer.text = AudioPlayerHelper.getInitTimeInfo(ThreadMessageFileHelper.getAudioFileDuration(AudioRecorderHelper.getRecordedFile(), true))

        // Fills the playback bar completely and enables sending once a clip exists.
        bind.threadAudioProgressBar.progress = bind.threadAudioProgressBar.max
        bind.threadSend.isEnabled = true
    }

    fun startTimer() {
        if (isRunning) return

        // With no chronometer set, nothing happens and isRunning stays false.
        mChronometer?.let {
            // Setting the base to the current elapsed time makes the display count from zero.
            mChronometer?.base = SystemClock.elapsedRealtime()
            mChronometer?.start()
            isRunning = true
        }
    }

    /**
     * Drops the chronometer reference, so startTimer does nothing until initTimer runs again; the
     * progress bar is kept unless removeProgressBar is true.
     */
    fun stopTimer(removeProgressBar : Boolean = false) {
        mChronometer?.let {
            mChronometer?.stop()
            mChronometer = null
        }

        if (removeProgressBar) {
            mProgressBar = null
        }

        isRunning = false
    }

    fun cancelRecorderUi() {
        mRecorderUI?.cancel()
        mRecorderUI = null
    }

    fun activeKeyboard(edittext: EditText?) {
        edittext?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or
                              InputType.TYPE_TEXT_FLAG_MULTI_LINE
        edittext?.maxLines = 4
    }

    /**
     * TYPE_NULL stops the field from taking text input while recording.
     */
    fun deactiveKeyboard(edittext: EditText?) { edittext?.inputType = InputType.TYPE_NULL }

    fun initTimer(chronometer : Chronometer, progressBar : ProgressBar) {
        this.mChronometer = chronometer
        this.mProgressBar = progressBar
    }

    /**
     * Ticks every 100 ms, updating the shared progress bar.
     */
    internal class RecorderUI(var millisInFuture : Long) : CountDownTimer(millisInFuture, 100) {
        override fun onTick(millisUntilFinished : Long) {
            // Multiplying before dividing keeps integer precision: with 60000 ms total, 45000 ms
            // left and a max of 100, 15000 * 100 / 60000 gives 25.
            setRecorderProgressBar(Math.ceil(((millisInFuture - millisUntilFinished) * (mProgressBar?.max ?: 0) / millisInFuture).toDouble()).toInt())
        }

        override fun onFinish() {
            CoroutineScope(Dispatchers.Main).launch {
                // The same 150 ms delay and recheck mean the recorder is stopped only if no other
                // path has already stopped it.
                delay(150)

                if (AudioRecorderHelper.isRecording()) {
                    mChronometer?.let { view -> view.hapticFeedback() }
                    AudioRecorderHelper.stopRecording()
                }
            }

            setRecorderProgressBar(mProgressBar?.max ?: 0)
        }

        fun setRecorderProgressBar(value : Int) { mProgressBar?.progress = value }
    }
}
