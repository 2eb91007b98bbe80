package com.talravan.ui.base.customView

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talravan.App
import com.talravan.R

/**
 * TextView that can underline its text (underline) and set the app name in bold wherever it
 * appears in its text (bold_appname), for texts set from the layout or from code.
 */
class TextViewCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

  private var boldAppName = false

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewCustom)
    boldAppName = typedArray.getBoolean(R.styleable.TextViewCustom_bold_appname, false)
    // Underline is a paint flag, so it lasts across later text changes.
    if (typedArray.getBoolean(R.styleable.TextViewCustom_underline, false)) paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    typedArray.recycle()
    // The text from the layout was set before boldAppName was read.
    if (boldAppName) text = text
  }

  override fun setText(text: CharSequence?, type: BufferType?) {
    // Called from the super constructor too, while boldAppName is still false.
    if (text == null || !boldAppName) return super.setText(text, type)
    val appName = App.getString(R.string.app_name)
    val spannable = SpannableString(text)
    var start = text.indexOf(appName)
    // The empty check stops an endless loop, because indexOf of an empty string matches at the
    // start index again.
    while (appName.isNotEmpty() && start >= 0) {
      spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + appName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      // Searches from the end of the last match, so matches never overlap.
      start = text.indexOf(appName, start + appName.length)
    }
    // Always set as SPANNABLE, whatever buffer type was asked for, so the bold spans are kept.
    super.setText(spannable, BufferType.SPANNABLE)
  }
}
