/*
 * Reads the CheckboxCustom attributes once, in init, and turns them into a two-state button tint
 * and a view scale. Nothing reads them again afterwards, so changing the colours later needs a new
 * tint list set from code.
 */
package com.talravan.ui.base.customView

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat
import com.talravan.R
import androidx.core.content.ContextCompat

/**
 * Check box tinted with checkedColor / uncheckedColor and drawn at the given scale. On the launch
 * screens (is_check_on_launch_activity) both colours default to white.
 */
class CheckboxCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckboxCustom)
    val onLaunchActivity = typedArray.getBoolean(R.styleable.CheckboxCustom_is_check_on_launch_activity, false)
    val defaultColor = ContextCompat.getColor(context, if (onLaunchActivity) R.color.white else R.color.colorPrimary)
    val checkedColor = typedArray.getColor(R.styleable.CheckboxCustom_checkedColor, defaultColor)
    // Off the launch screens the two defaults differ: colorPrimary when checked and light_gray
    // when unchecked.
    val uncheckedColor = typedArray.getColor(
      R.styleable.CheckboxCustom_uncheckedColor,
      if (onLaunchActivity) defaultColor else ContextCompat.getColor(context, R.color.light_gray)
    )
    val scale = typedArray.getFloat(R.styleable.CheckboxCustom_scale, 1f)
    typedArray.recycle()

    // A state list uses its first matching row, so checked views take checkedColor and the empty
    // row catches every other state; keep that order.
    CompoundButtonCompat.setButtonTintList(
      this,
      ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
        intArrayOf(checkedColor, uncheckedColor)
      )
    )
    // Scale is a drawing transform around the view's pivot, so at 1.5 the box is drawn larger but
    // its measured size does not change.
    scaleX = scale
    scaleY = scale
  }
}
