/*
 * Ties the button's alpha to its enabled flag: init sets it once from the inflated state, and
 * setEnabled keeps it in step after that. An alpha set elsewhere is overwritten on the next
 * setEnabled call.
 */
package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.talravan.R
import androidx.core.content.ContextCompat

/**
 * Button that shows its state: dimmed while disabled. On the launch screens
 * (is_button_on_launch_activity) it is white with primary-coloured text.
 */
class StateButtonCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StateButtonCustom)
    // setBackgroundColor replaces any background drawable with a flat white colour.
    if (typedArray.getBoolean(R.styleable.StateButtonCustom_is_button_on_launch_activity, false)) {
      setBackgroundColor(ContextCompat.getColor(context, R.color.white))
      setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }
    typedArray.recycle()
    // The XML enabled value is already applied here, so a button declared disabled starts at 0.5
    // alpha.
    alpha = if (isEnabled) ENABLED_ALPHA else DISABLED_ALPHA
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    // This runs on every call, even when the state is unchanged.
    alpha = if (enabled) ENABLED_ALPHA else DISABLED_ALPHA
  }

  companion object {
    private const val ENABLED_ALPHA = 1f
    private const val DISABLED_ALPHA = 0.5f
  }
}
