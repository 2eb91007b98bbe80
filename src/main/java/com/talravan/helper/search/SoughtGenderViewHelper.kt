package com.talravan.helper.search

import android.view.LayoutInflater
import android.view.View
import com.talravan.data.search.SearchSetting
import com.talravan.databinding.SearchSettingSingleRadioItemLeftBinding
import com.talravan.ui.base.customView.SearchSettingSingleChoiceLayout

object SoughtGenderViewHelper {

    private const val SOUGHT_GENDERS_SETTING_ID = "sought_genders"

    // The setting's type when several of its values can be sought at once.
    private const val MULTIPLE_TYPE = "multiple"

    /**
     * Builds the sought-genders choices from the "sought_genders" search setting and reports a copy of the
     * changed params after each choice; without that setting the layout is left as it is.
     * With multiChoiceForSought (onboarding) and a multiple setting, several genders can be
     * chosen; otherwise the layout offers one choice at a time.
     */
    fun setSoughtGendersView(
        searchSettingSingleChoiceLayout: SearchSettingSingleChoiceLayout,
        genderSearchSettings: List<SearchSetting>?,
        onSelectedEventUiDataChanged: (HashMap<String, Any>) -> Unit,
        multiChoiceForSought: Boolean = false
    ) {
        // Only the setting with id sought_genders is used. Any others in the list are ignored.
        val setting = genderSearchSettings?.firstOrNull { it.id == SOUGHT_GENDERS_SETTING_ID } ?: return
        // params starts empty at each build. The callback gets a copy, so later choices never
        // change a map that was already handed out.
        val params = HashMap<String, Any>()

        // The layout appends rows, so the previous rows are cleared before a rebuild.
        searchSettingSingleChoiceLayout.removeAllViews()
        if (multiChoiceForSought && setting.type == MULTIPLE_TYPE) {
            setMultipleChoiceView(searchSettingSingleChoiceLayout, setting, params) {
                onSelectedEventUiDataChanged(HashMap(params))
            }
            // Returns here, so the single-choice rows are not added as well.
            return
        }
        searchSettingSingleChoiceLayout.setSearchSettingView(setting, params, true) {
            onSelectedEventUiDataChanged(HashMap(params))
        }
    }

    /**
     * One row a value, each toggled on its own; the chosen ids are sent joined by commas, the form
     * in which the setting's value comes back.
     */
    private fun setMultipleChoiceView(
        layout: SearchSettingSingleChoiceLayout,
        setting: SearchSetting,
        params: HashMap<String, Any>,
        onUpdate: () -> Unit
    ) {
        // Seeded from both intValue and the comma list. It is a linked set, so an id present in
        // both counts once.
        val chosen = linkedSetOf<Int>()
        setting.intValue?.let { chosen.add(it) }
        // Parts that are not numbers are skipped, and " 2" is trimmed to 2.
        setting.values?.split(',')?.mapNotNullTo(chosen) { it.trim().toIntOrNull() }
        setting.setupValues.sortedBy { it.index }.forEach { value ->
            val row = SearchSettingSingleRadioItemLeftBinding.inflate(LayoutInflater.from(layout.context), layout, false)
            row.label.text = value.label
            row.radio.isChecked = value.id in chosen
            val toggle = View.OnClickListener {
                // A value without an id cannot be toggled.
                val id = value.id ?: return@OnClickListener
                // remove returns false when the id is absent, so each click flips that one id.
                if (!chosen.remove(id)) chosen.add(id)
                row.radio.isChecked = id in chosen
                // Sorted, so the same set always sends the same text: choosing 3 and then 1 sends
                // "1,3". With nothing chosen, the key is removed.
                if (chosen.isEmpty()) params.remove(setting.id) else params[setting.id] = chosen.sorted().joinToString(",")
                onUpdate()
            }
            row.radio.setOnClickListener(toggle)
            row.label.setOnClickListener(toggle)
            layout.addView(row.root)
        }
    }
}
