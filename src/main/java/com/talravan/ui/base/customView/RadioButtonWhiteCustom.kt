package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.talravan.R
import androidx.core.content.ContextCompat

/**
 * Radio button with white text; its circle keeps the theme's colours, so it shows on the app's light screens.
 */
class RadioButtonWhiteCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

  init {
    val white = ContextCompat.getColor(context, R.color.white)
    // Set after the style is applied, so it overrides any textColor from the layout.
    setTextColor(white)
  }
}
