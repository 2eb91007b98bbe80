package com.zenneto.helper.thread.audio

import android.media.MediaRecorder
import android.view.MotionEvent
import android.view.View
import com.talravan.extension.ViewExtension.hapticFeedback
import com.adopteunmec.androidit.R
import com.zenneto.data.application.ApplicationDao
import com.zenneto.databinding.ThreadFragmentBinding
import com.zenneto.helper.TimestampHelper
import com.zenneto.helper.animation.AnimationHelper
import com.zenneto.helper.log.LogHelper
import com.zenneto.ui.thread.ThreadFragment
import java.io.File
import java.util.Date

/**
 * Holds one recording session at a time for the thread screen; the binding and fragment are taken
 * on each ACTION_DOWN.
 */
object AudioRecorderHelper {

    var recordedFile: String? = null
    private var mediaRecorder: MediaRecorder? = null
    private var mFile: File? = null
    var readyToBeSent: Boolean = false
    private var startRecordTimeStamp: Long = 0
    private var stopRecordTimeStamp: Long = 0
    internal var isRecording: Boolean = false
        private set
    private lateinit var mBinding: ThreadFragmentBinding
    private lateinit var mThread: ThreadFragment


    fun pushToRecord(thread: ThreadFragment, bind: ThreadFragmentBinding, button: View, event: MotionEvent) {
        val action: Int = event.action

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mThread = thread
                thread.audioMessageActivated = true
                mBinding = bind
                button.hapticFeedback()
                AudioRecorderUIHelper.startRecordingView(bind)
                startRecording()
            }

            MotionEvent.ACTION_UP -> {
                // Vibrates only when a recording is running, so a release without one gives no
                // feedback.
                if (isRecording) button.hapticFeedback()
                stopRecording()
            }
        }
    }

    fun startRecording() {
        if (AudioPlayerHelper.isPlaying || AudioPlayerHelper.isPaused) AudioPlayerHelper.pauseOrStopAudioPlayer(false)
        if (!isRecording) {
            // The configured limit is in milliseconds and falls back to 60000 (one minute);
            // toInt() is needed because setMaxDuration takes an Int.
            val recordingMaxDuration = ApplicationDao.get()?.configThreadAudioMaxDuration ?: 60000L
            recordedFile = "${TimestampHelper.getSimpleDateFormat(R.string.timestamp_push_format).format(Date())}.aac"
            // MediaRecorder requires source, format and encoder to be set before the encoder
            // parameters and before prepare.
            mediaRecorder = MediaRecorder().apply {
                setOutputFile("${ThreadMessageFileHelper.getCacheDirectoryPath()}/$recordedFile")
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(16000)
                setAudioEncodingBitRate(25600)
                setAudioChannels(1)
                setMaxDuration(recordingMaxDuration.toInt())
            }

            try {
                mediaRecorder?.prepare()
                mediaRecorder?.start()
            } catch (ex: Exception) {
                LogHelper.e(exception = ex)
                AudioRecorderUIHelper.stopRecordingViewByFailed(mBinding)
                isRecording = false
            } finally {
                AudioRecorderUIHelper.startTimer()
                AudioRecorderUIHelper.mRecorderUI = AudioRecorderUIHelper.RecorderUI(recordingMaxDuration)
                AudioRecorderUIHelper.mRecorderUI?.start()
                // The finally block runs even when prepare or start threw, so the timer and
                // progress UI start and isRecording ends up true after a failure too.
                isRecording = true
                startRecordTimeStamp = System.currentTimeMillis()
            }
        }
    }


    fun stopRecording() {
        // Without a recorder there is nothing to stop, so no UI change is made either.
        if (mediaRecorder == null) return
        if (isRecording) {
            try {
                mediaRecorder?.stop()
                AudioRecorderUIHelper.cancelRecorderUi()
            } catch (stopException: RuntimeException) {
                mFile?.delete()
                LogHelper.e(exception = stopException)
                resetRecorder()
            } finally {
                // Runs whether or not stop succeeded, so the native recorder is always released
                // and the next press builds a new one.
                mediaRecorder?.release()
                mediaRecorder = null
                isRecording = false
                readyToBeSent = true
                stopRecordTimeStamp = System.currentTimeMillis()
            }
            AudioRecorderUIHelper.stopRecordingView(mBinding)

            // Recordings of 150 ms or less, or without a file, are discarded
            when {
                // Example: pressing at 1000 ms and releasing at 1120 ms gives 120 ms, which is not
                // over 150, so the file is deleted and the failed view is shown.
                stopRecordTimeStamp - startRecordTimeStamp > 150 && ThreadMessageFileHelper.getTempFile(recordedFile, true) != null -> AudioRecorderUIHelper.stopRecordingViewBySuccess(mBinding)
                else -> {
                    ThreadMessageFileHelper.deleteAudioFile()
                    mThread.audioMessageActivated = false
                    AudioRecorderUIHelper.stopRecordingViewByFailed(mBinding)
                }
            }
        } else AudioRecorderUIHelper.stopRecordingViewByFailed(mBinding)
    }

    fun resetRecorder() {
        AudioRecorderUIHelper.stopTimer()
        mediaRecorder = null
        AudioRecorderUIHelper.cancelRecorderUi()
        isRecording = false
        AudioPlayerHelper.apply {
            isPlaying = false
            isPaused = false
        }
        recordedFile = null
    }

    fun stopRecordPlayer(deleteAudioFile: Boolean) {
        // Requires a prior ACTION_DOWN, since mBinding is lateinit and unset before it.
        AudioRecorderUIHelper.activeKeyboard(mBinding.threadEdittext)
        AudioPlayerHelper.pauseOrStopAudioPlayer(false)

        AnimationHelper.toggleAlphaAnimation(duration = 0, visibility = View.GONE, mBinding.threadEditAudio)
        AnimationHelper.toggleAlphaAnimation(duration = 200, visibility = View.VISIBLE, mBinding.threadEdittext, mBinding.threadAudioBtn)

        mBinding.threadSend.isEnabled = false
        // Keeping the file only stops the timer, leaving the recording available.
        if (deleteAudioFile) ThreadMessageFileHelper.deleteAudioFile() else AudioRecorderUIHelper.stopTimer(true)
    }
}
