package com.talravan.helper.search

import com.talravan.data.search.SearchSetting
import com.talravan.ui.base.customView.SearchSettingSingleChoiceLayout

object SoughtGenderViewHelper {

    private const val SOUGHT_GENDERS_SETTING_ID = "sought_genders"

    /**
     * Builds the sought-genders choices from the "sought_genders" search setting and reports a copy of the
     * changed params after each choice; without that setting the layout is left as it is.
     * multiChoiceForSought is taken for the onboarding caller; the layout offers one choice at a time.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setSoughtGendersView(
        searchSettingSingleChoiceLayout: SearchSettingSingleChoiceLayout,
        genderSearchSettings: List<SearchSetting>?,
        onSelectedEventUiDataChanged: (HashMap<String, Any>) -> Unit,
        multiChoiceForSought: Boolean = false
    ) {
        val setting = genderSearchSettings?.firstOrNull { it.id == SOUGHT_GENDERS_SETTING_ID } ?: return
        val params = HashMap<String, Any>()

        // The layout appends rows, so the previous rows are cleared before a rebuild.
        searchSettingSingleChoiceLayout.removeAllViews()
        searchSettingSingleChoiceLayout.setSearchSettingView(setting, params, true) {
            onSelectedEventUiDataChanged(HashMap(params))
        }
    }
}
