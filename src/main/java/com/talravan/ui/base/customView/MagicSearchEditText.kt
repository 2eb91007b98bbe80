package com.talravan.ui.base.customView

import android.content.Context
import android.text.method.ArrowKeyMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talravan.R

/**
 * Text field of a magic search query. It is an editable TextView (as EditText is) so that its
 * text reads and takes any CharSequence, e.g. a query set from code. The sample query of its hint
 * is shown only with needDefaultSampleText.
 */
class MagicSearchEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MagicSearchEditText)
    if (!typedArray.getBoolean(R.styleable.MagicSearchEditText_needDefaultSampleText, true)) hint = null
    typedArray.recycle()
  }

  override fun getDefaultEditable(): Boolean = true

  override fun getDefaultMovementMethod(): MovementMethod = ArrowKeyMovementMethod.getInstance()
}
