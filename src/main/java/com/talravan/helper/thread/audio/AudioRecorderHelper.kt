package com.talravan.helper.thread.audio

import android.media.MediaRecorder
import com.talravan.App
import com.talravan.R
import com.talravan.data.config.application.ApplicationDao
import com.talravan.helper.TimestampHelper
import com.talravan.helper.log.LogHelper
import java.io.File
import java.util.Date

/**
 * Holds one recording session at a time for the thread screen: the record button starts it and
 * stops it, and the recorded file is then sent.
 */
object AudioRecorderHelper {

    var recordedFile: String? = null
    private var mediaRecorder: MediaRecorder? = null
    var readyToBeSent: Boolean = false
    private var startRecordTimeStamp: Long = 0
    private var stopRecordTimeStamp: Long = 0
    internal var isRecording: Boolean = false
        private set

    /** Where the recordings are written before they are sent. */
    fun getCacheDirectoryPath(): String = File(App.context.cacheDir, "audio").apply { mkdirs() }.path

    fun getRecordedFile(): File? = recordedFile?.let { File(getCacheDirectoryPath(), it) }

    fun startRecording() {
        if (!isRecording) {
            // The configured limit is in milliseconds and falls back to 60000 (one minute);
            // toInt() is needed because setMaxDuration takes an Int.
            val recordingMaxDuration = ApplicationDao.get()?.configThreadAudioMaxDuration ?: 60000L
            recordedFile = "${TimestampHelper.getSimpleDateFormat(R.string.timestamp_push_format).format(Date())}.aac"
            readyToBeSent = false
            // MediaRecorder requires source, format and encoder to be set before the encoder
            // parameters and before prepare.
            mediaRecorder = MediaRecorder().apply {
                setOutputFile("${getCacheDirectoryPath()}/$recordedFile")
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
                isRecording = true
                startRecordTimeStamp = System.currentTimeMillis()
            } catch (ex: Exception) {
                LogHelper.e(msg = ex)
                resetRecorder()
            }
        }
    }

    /**
     * Stops the recording and gives its duration in seconds; recordings of 150 ms or less, or
     * without a file, are discarded (null).
     */
    fun stopRecording(): Int? {
        // Without a recorder there is nothing to stop.
        if (mediaRecorder == null) return null
        if (isRecording) {
            try {
                mediaRecorder?.stop()
            } catch (stopException: RuntimeException) {
                getRecordedFile()?.delete()
                LogHelper.e(msg = stopException)
            } finally {
                // Runs whether or not stop succeeded, so the native recorder is always released
                // and the next press builds a new one.
                mediaRecorder?.release()
                mediaRecorder = null
                isRecording = false
                readyToBeSent = true
                stopRecordTimeStamp = System.currentTimeMillis()
            }

            val duration = stopRecordTimeStamp - startRecordTimeStamp
            if (duration > 150 && getRecordedFile()?.takeIf { it.length() > 0 } != null) {
                return ((duration + 999) / 1000).toInt()
            }
            getRecordedFile()?.delete()
        }
        resetRecorder()
        return null
    }

    fun resetRecorder() {
        mediaRecorder?.release()
        mediaRecorder = null
        isRecording = false
        readyToBeSent = false
        recordedFile = null
    }
}
