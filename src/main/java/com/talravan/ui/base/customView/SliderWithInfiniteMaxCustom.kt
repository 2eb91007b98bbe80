/*
 * Extends the step-checked slider with one extra stop past the maximum that stands for an
 * unbounded value, reported to listeners as -1. initWithInfiniteState sets the range with that
 * stop, the setValue override maps -1 onto it, and the change listener maps it back to -1.
 * constructView fills a settings binding's texts and sets up its slider.
 */
package com.talravan.ui.base.customView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.talravan.App
import com.talravan.R
import com.talravan.databinding.SearchSettingsSliderBinding
import com.talravan.extension.ViewExtension.hapticFeedback

class SliderWithInfiniteMaxCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : SliderCustom(context, attrs, defStyleAttr) {

  interface OnSliderWithInfiniteMaxListener {
    fun onValuesChanged(value: Int)
    fun onValuesChanging(value: Int)
  }

  var listener: OnSliderWithInfiniteMaxListener? = null

  companion object {
    @SuppressLint("SetTextI18n")
    fun SearchSettingsSliderBinding.constructView(title: String, value: Int, minValue: Int, maxValue: Int, step: Int, unit: String) {
      this.title.text = title
      // Value 30 with unit "km" shows "30 km"; -1 shows the infinite string and dims the unit to
      // half alpha.
      this.unit.text = value.takeIf { it != -1 }?.let { "$value $unit" } ?: App.getString(R.string.infinite_with_unit, unit)
        .also { this.unit.alpha = 0.5f }
      this.slider.initWithInfiniteState(value, minValue, maxValue, step)
    }
  }

  // A value of -1 stands for "infinite" and sits one step past maxValue
  fun initWithInfiniteState(value: Int, minValue: Int, maxValue: Int, step: Int) {
    // With min 20, max 100 and step 5, valueTo is 105, the infinite stop.
    valueTo = (maxValue + step).toFloat()
    valueFrom = minValue.toFloat()
    stepSize = step.toFloat()
    // An initial -1 lands on valueTo and dims the slider.
    setValue(value.takeIf { it != -1 }?.toFloat() ?: valueTo.also { this.alpha = 0.5f })

    // Only user drags are reported, and each call adds another listener.
    addOnChangeListener { slider, newValue, fromUser ->
      if (fromUser) {
        slider.hapticFeedback()
        val finalValue = if (newValue == valueTo) -1 else newValue.toInt()
        listener?.onValuesChanging(finalValue)
        // Both callbacks get the same value on every user change.
        listener?.onValuesChanged(finalValue)
      }
    }
  }

  /**
   * Maps -1 from any caller to valueTo before the grid check in SliderCustom.
   */
  override fun setValue(value: Float) = super.setValue(value.takeIf { it != -1f } ?: valueTo)
}
