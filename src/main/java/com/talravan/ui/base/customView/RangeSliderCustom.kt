package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.slider.RangeSlider

open class RangeSliderCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = com.google.android.material.R.attr.sliderStyle
) : RangeSlider(context, attrs, defStyleAttr) {

  // As in SliderCustom, a value out of range or off the step grid falls back to a bound: the
  // lower thumb to valueFrom, the others to valueTo.
  override fun setValues(values: List<Float>) {
    // For example, from 0 to 10 with step 2, [3, 12] becomes [0, 10] and [2, 8] stays. A stepSize
    // of 0 checks only the range.
    super.setValues(values.mapIndexed { index, value ->
      if (value < valueFrom || value > valueTo || (stepSize > 0F && (value - valueFrom) % stepSize != 0F)) {
        if (index == 0) valueFrom else valueTo
      } else value
    })
  }
}
