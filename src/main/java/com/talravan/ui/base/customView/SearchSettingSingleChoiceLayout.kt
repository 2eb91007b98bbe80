/*
 * Builds one radio row per setup value of a single-choice search setting and keeps a shared params
 * map in step with taps. setSearchSettingView stores the setting, sorts its values by index when
 * asked, and appends one inflated row per value, using the left-aligned layout during onboarding
 * and the right-aligned one otherwise. setupRadioItem wires each row so that a tap unchecks the
 * other rows, writes or removes the setting's entry in the params map and then calls onUpdate.
 * setInteractionEnabled disables the rows, and onInterceptTouchEvent then swallows every touch
 * with a reject haptic.
 */
package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import com.talravan.data.search.SearchSetting
import com.talravan.data.search.SearchSettingSingleTypedValue
import com.talravan.databinding.SearchSettingSingleRadioItemLeftBinding
import com.talravan.databinding.SearchSettingSingleRadioItemRightBinding
import com.talravan.extension.ViewExtension.hapticFeedbackReject

class SearchSettingSingleChoiceLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  /**
   * Assigned by setSearchSettingView, so that call must come before any row is clicked, or reading
   * this throws UninitializedPropertyAccessException.
   */
  private lateinit var searchSettingSingle: SearchSetting

  fun setSearchSettingView(
    searchSetting: SearchSetting,
    searchSettingsParams: HashMap<String, Any>,
    isOnboarding: Boolean,
    onUpdate: () -> Unit
  ) {
    searchSettingSingle = searchSetting

    // Sorts in place, and only when orderBy is "index" and there are at least two values.
    if (searchSetting.orderBy == "index" && searchSettingSingle.setupValues.size > 1)
      searchSettingSingle.setupValues.sortBy { it.index }

    // Rows are appended to any children already present.
    searchSettingSingle.setupValues.forEach {
      this.addView(
        addRadioItemView(this, it, searchSettingsParams, isOnboarding, onUpdate)
      )
    }
  }

  /**
   * Returning true while disabled keeps every event from the rows, and the haptic fires only on
   * ACTION_DOWN, so one gesture gives one buzz.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    if (!isEnabled) {
      if (ev.action == MotionEvent.ACTION_DOWN) hapticFeedbackReject()
      return true
    }
    return super.onInterceptTouchEvent(ev)
  }

  /**
   * Enables or disables this layout, each row and each row's direct children, two levels deep.
   */
  fun setInteractionEnabled(enabled: Boolean) {
    this.isEnabled = enabled
    children.forEach { view ->
      view.isEnabled = enabled
      (view as? ViewGroup)?.children?.forEach { it.isEnabled = enabled }
    }
  }

  private fun addRadioItemView(
    parent: ViewGroup,
    searchSettingTypedValue: SearchSettingSingleTypedValue,
    searchSettingsParams: HashMap<String, Any>,
    isOnboarding: Boolean,
    onUpdate: () -> Unit
  ): View {

    return if (isOnboarding) {
      createRadioItemLeft(parent, searchSettingTypedValue, searchSettingsParams, onUpdate)
    } else {
      createRadioItemRight(parent, searchSettingTypedValue, searchSettingsParams, onUpdate)
    }
  }

  private fun createRadioItemLeft(
    parent: ViewGroup,
    searchSettingTypedValue: SearchSettingSingleTypedValue,
    searchSettingsParams: HashMap<String, Any>,
    onUpdate: () -> Unit
  ): View {
    // attachToParent is false because the caller adds the root with addView; the parent only
    // supplies layout params.
    val binding = SearchSettingSingleRadioItemLeftBinding.inflate(LayoutInflater.from(context), parent, false)
    setupRadioItem(
      binding.label, binding.radio,
      searchSettingTypedValue, searchSettingsParams, onUpdate,
      { SearchSettingSingleRadioItemLeftBinding.bind(it).radio }
    )
    return binding.root
  }

  private fun createRadioItemRight(
    parent: ViewGroup,
    searchSettingTypedValue: SearchSettingSingleTypedValue,
    searchSettingsParams: HashMap<String, Any>,
    onUpdate: () -> Unit
  ): View {
    val binding = SearchSettingSingleRadioItemRightBinding.inflate(LayoutInflater.from(context), parent, false)
    setupRadioItem(
      binding.label, binding.radio,
      searchSettingTypedValue, searchSettingsParams, onUpdate,
      { SearchSettingSingleRadioItemRightBinding.bind(it).radio }
    )
    return binding.root
  }

  private fun setupRadioItem(
    label: TextView,
    radio: RadioButton,
    setttingType: SearchSettingSingleTypedValue,
    searchSettingsParams: HashMap<String, Any>,
    onUpdate: () -> Unit,
    getChildRadio: (View) -> RadioButton
  ) {
    label.text = setttingType.label
    // A row starts checked when its value id equals the setting's stored intValue.
    radio.isChecked = searchSettingSingle.intValue == setttingType.id

    val baseListener = OnClickListener {
      // The params map is keyed by the setting id as a string.
      val key = searchSettingSingle.id.toString()

      // Only one radio of the group stays checked
      children.forEach { child ->
        val childRadio = getChildRadio(child)
        if (childRadio != radio) childRadio.isChecked = false
      }

      // This compares with the stored intValue, not the map: with intValue 3, tapping value 3
      // removes the key and tapping value 5 stores 5.
      if (searchSettingSingle.intValue == setttingType.id) {
        searchSettingsParams.remove(key)
      } else {
        // A null id leaves the map unchanged, though the radio is still checked and onUpdate still
        // runs.
        setttingType.id?.let { searchSettingsParams[key] = it }
        radio.isChecked = true
      }

      onUpdate()
    }

    radio.setOnClickListener(baseListener)
    // A label tap checks its radio first, then runs the same listener as a radio tap.
    label.setOnClickListener {
      radio.isChecked = true
      baseListener.onClick(it)
    }
  }
}
