/*
 * Adds no behaviour of its own: it is a TextInputEditText with editTextStyle as its default style,
 * usable as its own layout tag.
 */
package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class TextInputEditTextCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr)
