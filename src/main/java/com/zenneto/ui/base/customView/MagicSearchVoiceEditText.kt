/*
 * A search bar view that builds its layout only when ApplicationDao.isModuleLoopEnable() is true
 * and otherwise stays invisible. Typed text reaches the listener when the keyboard's Done action
 * fires, after the placeholder string is taken out of it. Voice input comes from a
 * SpeechRecognizer: partial results are written into the field, and the final query is passed on
 * together with the TextToSpeech instance. startSpeechRecognizer and stopSpeechRecognizer bracket
 * a voice session. Stopping destroys the recognizer and shuts TTS down, and the next start creates
 * TTS again.
 */
package com.zenneto.ui.base.customView

import android.content.Context
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.application.ApplicationDao
import com.zenneto.databinding.MagicSearchBarBinding
import com.zenneto.extension.StringExtension
import com.zenneto.helper.KeyboardHelper
import com.zenneto.helper.log.LogHelper
import com.zenneto.helper.preferences.PreferencesAccountHelper
import com.zenneto.helper.search.SpeechRecognizerHelper
import java.util.Locale

class MagicSearchVoiceEditText(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * The host implements these callbacks, and the bar hands its search, clear, microphone and
     * error events to them.
     */
    interface OnActionListener {
        fun setMicrophoneButtonTouchListener(view: View, event: MotionEvent): Boolean
        fun toSearchMagic(query: String, fromAudio: Boolean = false, tts: TextToSpeech? = null)
        fun cleanSearchMagic()
        fun searchFilterButtonAnimation(expand: Boolean)
        fun errorMessageAudio(startTimeOfSpeech: Long, speechRecognizerError: Int)
    }

    /**
     * This is assigned only in the enabled branch of init, so code reached while the module is off
     * must check ::bind.isInitialized first, as resetSelection does.
     */
    lateinit var bind: MagicSearchBarBinding
    private var listener: OnActionListener? = null
    var speechRecognizer: SpeechRecognizer? = null

    private var tts: TextToSpeech? = null
    /**
     * This becomes true only when the TTS init callback reports SUCCESS and setLanguage returns
     * neither missing-data nor not-supported. It gates microphone touches and is cleared by
     * stopSpeechRecognizer.
     */
    private var ttsReady: Boolean = false

    init {
        if (ApplicationDao.isModuleLoopEnable()) {
            // Inflation has to come before the setters below, because each of them reads bind.
            bind = MagicSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
            initTextToSpeech()
            setSearchQueryText()
            setSearchAudioButton()
            setSearchQueryTextClean()
        } else {
            visibility = View.INVISIBLE
        }
    }

    fun setListener(listener: OnActionListener) {
        this.listener = listener
    }

    fun initTextToSpeech() {
        // A TTS instance is created only when none exists, so repeated calls reuse it.
        // Initialisation is asynchronous, so ttsReady stays false until the callback runs.
        if (tts == null) {
            tts = TextToSpeech(context) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    val result = tts?.setLanguage(Locale.getDefault())
                    if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                        ttsReady = true
                    } else {
                        LogHelper.e("TTS", "The Language not supported!")
                    }
                }
            }
        }
    }

    fun setSearchQueryText() {
        bind.searchQueryText.setText(null)
        bind.searchQueryText.animateText()

        bind.searchQueryText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                toMagicSearch()
                true
            } else false
        }

        bind.searchQueryText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Text equal to the placeholder counts as no text, which keeps the clear button
                // hidden and the microphone shown.
                val hasText: Boolean = s.isNotEmpty()
                        && s.toString() != getMagicSearchPlaceholder()
                // This has to run before setAudioSearchVisibility, which reads whether this button
                // is GONE.
                bind.searchQueryTextClean.isVisible = hasText
                setAudioSearchVisibility(!hasText)
                // This checks the raw text, so here the placeholder counts as non-empty.
                listener?.searchFilterButtonAnimation(bind.searchQueryText.text.isEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    fun setSearchAudioButton() {
        setAudioSearchVisibility(true)
        bind.searchAudioBtn.setOnTouchListener { button, event ->
            if (ttsReady.not()) {
                // While TTS is not ready the touch is left unconsumed and the listener is never
                // called.
                return@setOnTouchListener false
            }
            listener?.setMicrophoneButtonTouchListener(button, event) ?: false
        }
    }

    fun setSearchQueryTextClean() {
        bind.searchQueryTextClean.setOnClickListener {
            cleanSearchQueryText()
        }
    }

    fun cleanSearchQueryText() {
        // Clearing the text fires onTextChanged, which hides the clear button and may show the
        // microphone again.
        bind.searchQueryText.text = null
        KeyboardHelper.closeKeyboard(bind.searchQueryText)
        listener?.cleanSearchMagic()
    }

    fun ttsPlay(msg: String) {
        // QUEUE_FLUSH drops any speech already queued. Nothing plays after stopSpeechRecognizer
        // has set tts to null.
        tts?.let { tts ->
            tts.speak(msg, TextToSpeech.QUEUE_FLUSH, null, "")
        }
    }

    private fun getMagicSearchPlaceholder(): String {
        return AumApp.getString(
            if (PreferencesAccountHelper.isAccountBoy()) R.string.find_me_boy
            else R.string.find_me_girl
        )
    }

    private fun setAudioSearchVisibility(isVisible: Boolean) {
        // The microphone shows only when it is requested, isModuleCyrilEnable() is true and the
        // clear button is GONE.
        bind.searchAudioBtn.isVisible = isVisible
                && ApplicationDao.isModuleCyrilEnable()
                && bind.searchQueryTextClean.visibility == View.GONE
    }

    fun toMagicSearch() {
        getMagicSearchPlaceholder().let { placeholder ->
            StringExtension.getLastPieceOfSplitString(
                bind.searchQueryText.text.toString(),
                placeholder
            )?.let {
                // A null or empty piece sends no search, but the keyboard still closes.
                if (it.isEmpty()) return@let
                listener?.toSearchMagic(it)
            }
        }
        KeyboardHelper.closeKeyboard(bind.searchQueryText)
    }

    fun startSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)?.also {
            // On end of speech the query is forwarded only while tts is non-null.
            it.setRecognitionListener(
                SpeechRecognizerHelper.getRecognitionListener(
                    speechRecognizer = it,
                    onEndOfSpeech = { query ->
                        tts?.let { tts ->
                            listener?.toSearchMagic(query, true, tts)
                        }
                    },
                    onResultStringReceived = { query ->
                        if (query.isNotEmpty()) {
                            // Empty recognition results are ignored, so the field keeps its
                            // current text.
                            bind.searchQueryText.setTextWithoutNotifyTextChanged(query)
                        }
                    },
                    onErrorReceived = { timeStart, error ->
                        listener?.errorMessageAudio(timeStart, error)
                    }
                )
            )
        }
        // This recreates TTS after an earlier stopSpeechRecognizer set it to null.
        initTextToSpeech()
    }

    fun stopSpeechRecognizer() {
        SpeechRecognizerHelper.destroySpeechRecognizer(speechRecognizer)
        speechRecognizer = null
        tts?.stop()
        tts?.shutdown()
        tts = null
        // Microphone touches are ignored until a new TTS instance reports success.
        ttsReady = false
    }

    fun resetSelection() {
        if (::bind.isInitialized) {
            bind.searchQueryText.resetSelection()
        }
    }
}
