package com.talravan.ui.base.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.ListPopupWindow
import com.talravan.R
import com.talravan.ui.base.dropdown.TextDropDownAdapter

/**
 * Spinner whose container shows background_open while the list is open and background_close
 * otherwise. Its open list is at most dropdown_height high (rows of dropdown_item_height).
 */
class SpinnerCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

  private val backgroundOpen: Drawable?
  private val backgroundClose: Drawable?
  private val dropdownHeight: Int
  private val dropdownItemHeight: Int
  private var containerView: View? = null
  private var onOpen: (() -> Unit)? = null
  private var isOpen = false

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpinnerCustom)
    backgroundOpen = typedArray.getDrawable(R.styleable.SpinnerCustom_background_open)
    backgroundClose = typedArray.getDrawable(R.styleable.SpinnerCustom_background_close)
    dropdownHeight = typedArray.getDimensionPixelSize(R.styleable.SpinnerCustom_dropdown_height, 0)
    dropdownItemHeight = typedArray.getDimensionPixelSize(R.styleable.SpinnerCustom_dropdown_item_height, 0)
    typedArray.recycle()
  }

  // The dropdown list is AppCompatSpinner's private popup; a spinner in dialog mode has none.
  private fun limitDropdownHeight(itemCount: Int) {
    // Without dropdown_height, the popup keeps its default height.
    if (dropdownHeight <= 0) return
    val popup = try {
      // If the field is missing or of another type, the height is left unchanged.
      AppCompatSpinner::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(this) as? ListPopupWindow
    } catch (e: ReflectiveOperationException) {
      null
    } ?: return
    // For example, with dropdown_height 600px and rows of 100px, 4 items give 400px and 10 items
    // give 600px. Without a row height the list takes dropdown_height.
    val listHeight = if (dropdownItemHeight > 0) dropdownItemHeight * itemCount else dropdownHeight
    popup.height = minOf(dropdownHeight, listHeight)
  }

  override fun performClick(): Boolean {
    // Set before the popup opens, so onWindowFocusChanged can tell a close from other focus
    // changes.
    isOpen = true
    onOpen?.invoke()
    backgroundOpen?.let { containerView?.background = it }
    return super.performClick()
  }

  // The open list takes the window focus; getting it back means the list was closed.
  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    if (isOpen && hasWindowFocus) {
      isOpen = false
      backgroundClose?.let { containerView?.background = it }
    }
  }

  companion object {
    /**
     * Fills the spinner with data and selects default (when it is in data); onSelected gets
     * every selected value, the first one included.
     */
    fun setSpinner(
      containerView: View,
      spinner: SpinnerCustom,
      data: MutableList<String>,
      default: String?,
      isClickable: Boolean = true,
      onOpen: (() -> Unit)? = null,
      onSelected: (String) -> Unit
    ) {
      spinner.containerView = containerView
      spinner.onOpen = onOpen
      spinner.isClickable = isClickable
      spinner.backgroundClose?.let { containerView.background = it }
      spinner.adapter = TextDropDownAdapter(data, null)
      // Uses data.size at this moment; items added to data later do not change the height.
      spinner.limitDropdownHeight(data.size)
      // Selected before the listener is set and without animation; a default not in data leaves
      // the spinner's own selection.
      data.indexOf(default).takeIf { it >= 0 }?.let { spinner.setSelection(it, false) }
      spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
          // getOrNull ignores a position beyond data.
          data.getOrNull(position)?.let(onSelected)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
      }
    }

    /**
     * Values from minValue to maxValue by step, followed by the unit; with limitMarkers the first
     * one reads "< min" and the last "> max", e.g. "< 140 cm", "145 cm", …, "> 220 cm".
     */
    fun setValueArrayList(minValue: Int, maxValue: Int, step: Int, unit: String?, limitMarkers: Boolean): ArrayList<String> {
      val values = ArrayList<String>()
      // A step of 0 or less gives an empty list; Kotlin's step would throw on it.
      if (step <= 0) return values
      for (value in minValue..maxValue step step) {
        val label = if (unit != null) "$value $unit" else value.toString()
        values.add(
          when {
            limitMarkers && value == minValue -> "< $label"
            // "> " appears only when maxValue lies on the step grid from minValue; with minValue
            // == maxValue the single value reads "< ".
            limitMarkers && value == maxValue -> "> $label"
            else -> label
          }
        )
      }
      return values
    }
  }
}
