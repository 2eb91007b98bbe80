/*
 * Lets code and data binding set the switch state without calling its listener. The override keeps
 * a copy of the listener, so setCheckedWithoutNotify can detach it, change isChecked and attach it
 * again.
 */
package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter

/**
 * SwitchCompat that keeps its check listener, so the state can be set without telling it.
 */
class SwitchCompatCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

  private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null

  override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
    checkedChangeListener = listener
    super.setOnCheckedChangeListener(listener)
  }

  fun setCheckedWithoutNotify(checked: Boolean) {
    // Calling super here leaves the saved checkedChangeListener in place, rather than replacing it
    // with null.
    super.setOnCheckedChangeListener(null)
    isChecked = checked
    super.setOnCheckedChangeListener(checkedChangeListener)
  }

  /**
   * With notify true, CompoundButton calls the listener only when the checked state actually
   * changes.
   */
  fun setChecked(checked: Boolean, notify: Boolean) =
    if (notify) isChecked = checked else setCheckedWithoutNotify(checked)
}

/**
 * Binding adapter for app:checkedWithoutNotify, so values bound from a layout change the switch
 * without calling its listener.
 */
@BindingAdapter("checkedWithoutNotify")
fun setCheckedWithoutNotify(switch: SwitchCompatCustom, checked: Boolean) {
  switch.setCheckedWithoutNotify(checked)
}
