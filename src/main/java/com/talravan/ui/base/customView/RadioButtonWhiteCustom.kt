package com.talravan.ui.base.customView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.widget.CompoundButtonCompat
import com.talravan.R
import androidx.core.content.ContextCompat

/**
 * Radio button drawn in white, checked or not, with white text, for coloured backgrounds.
 */
class RadioButtonWhiteCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

  init {
    val white = ContextCompat.getColor(context, R.color.white)
    CompoundButtonCompat.setButtonTintList(this, ColorStateList.valueOf(white))
    setTextColor(white)
  }
}
