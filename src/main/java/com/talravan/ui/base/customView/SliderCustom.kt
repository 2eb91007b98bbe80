package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.Slider

open class SliderCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : Slider(context, attrs, defStyleAttr) {

  // Values out of range or off the step grid fall back to the maximum
  override fun setValue(value: Float) {
    // Example: from 18, to 99, step 5 with value 21 gives (21 - 18) % 5 = 3, so the slider jumps to 99.
    // The check is relative to valueFrom, and a zero step (continuous slider) has no grid.
    if (value < valueFrom || value > valueTo || (stepSize > 0F && (value - valueFrom) % stepSize != 0F)) {
      super.setValue(valueTo)
      return
    }
    super.setValue(value)
  }
}
