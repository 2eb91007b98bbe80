package com.talravan.ui.base.customView

import android.content.Context
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talravan.R

/**
 * Text field of a magic search query. It is an editable TextView (as EditText is) so that its
 * text reads and takes any CharSequence, e.g. a query set from code. With needDefaultSampleText
 * (the default) its hint shows a sample query, one of [setSampleTexts] at a time.
 */
class MagicSearchEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

  private val needDefaultSampleText: Boolean

  private var sampleTexts: List<String> = emptyList()
  private var sampleTextIndex = 0

  /** The sample query shown as the hint, or null. */
  val sampleText: String?
    get() = sampleTexts.getOrNull(sampleTextIndex)

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MagicSearchEditText)
    needDefaultSampleText = typedArray.getBoolean(R.styleable.MagicSearchEditText_needDefaultSampleText, true)
    // Without sample texts, the hint from the layout is cleared and setSampleTexts does nothing.
    if (!needDefaultSampleText) hint = null
    typedArray.recycle()
  }

  /**
   * The sample queries to show (the magic search examples); the first one is shown.
   */
  fun setSampleTexts(texts: List<String>) {
    // A list equal by content keeps the current index, so the rotation is not reset.
    if (!needDefaultSampleText || texts == sampleTexts) return
    sampleTexts = texts
    sampleTextIndex = 0
    hint = sampleText
  }

  /**
   * The next sample query takes the hint, after the last one the first again.
   */
  fun showNextSampleText() {
    if (sampleTexts.isEmpty()) return
    // For example, with 3 texts the index goes 0, 1, 2, 0.
    sampleTextIndex = (sampleTextIndex + 1) % sampleTexts.size
    hint = sampleText
  }

  /**
   * Makes the text an Editable buffer, as EditText does, so it can be typed into.
   */
  override fun getDefaultEditable(): Boolean = true

  override fun getDefaultMovementMethod(): MovementMethod = ArrowKeyMovementMethod.getInstance()
}
