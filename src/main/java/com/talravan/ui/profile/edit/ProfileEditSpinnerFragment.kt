/*
 * Edits one numeric profile field through a dropdown of value labels. initData resolves the field
 * config and its ProfileField (range, step, unit, subtitle); initUi reads the stored number into
 * storedValue and then calls setSpinner. setSpinner builds the labels with a placeholder at index
 * 0, preselects the label whose parsed value equals storedValue, and records each pick in
 * newValue. saveInfo sends the pick under the config field id only if the user picked something
 * that differs from storedValue. As in the seekbar editor, the config is resolved again from the
 * saved id in onViewCreated after recreation.
 */
package com.talravan.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.databinding.ProfileEditSpinnerFragmentBinding
import com.talravan.extension.StringExtension.capitalize
import com.talravan.extension.StringExtension.cleanString
import com.talravan.helper.FragmentHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.customView.SpinnerCustom
import com.talravan.ui.onboarding.OnboardingFragment

class ProfileEditSpinnerFragment: BaseProfileEditFragment() {

    companion object {
        private const val SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID = "SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID"

        fun newInstance(configProfileFieldId: String?) = ProfileEditSpinnerFragment().apply {
            this.configProfileFieldId = configProfileFieldId
            initData()
        }
    }

    private lateinit var mActivity: TalravanActivity
    lateinit var bind: ProfileEditSpinnerFragmentBinding

    private var configProfileFieldId: String? = null
    private var configProfileField: ConfigProfileField? = null
    private var profileField: ProfileField? = null
    /**
     * Placeholder at index 0, then the generated labels; cleared on every setSpinner so a repeated
     * initUi does not append a second copy.
     */
    private val values: ArrayList<String> = ArrayList()
    private var storedValue: String? = null
    /**
     * Null while the dropdown is untouched, "-1" once the placeholder is picked, otherwise the
     * parsed number as a string.
     */
    private var newValue: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditSpinnerFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as TalravanActivity
        savedInstanceState?.apply {
            configProfileFieldId = getString(SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID)
            initData()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID, configProfileFieldId)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        (FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?)?.setChildFragmentGuideline()
        bind.subtitle.text = profileField?.subtitle?.capitalize()
        // The number as stored ("176"; the shown value is a text, "176 cm"). A missing account or
        // value yields the string "null", which matches no entry, so the dropdown then starts on
        // the placeholder.
        storedValue = configProfileField?.let { AccountDao.get()?.user?.profile?.getItem(it.id) }?.getIntValue().toString()
        // Runs after storedValue is read, because the preselection in setSpinner compares against
        // it.
        setSpinner()
    }

    private fun initData() {
        configProfileField = ConfigProfileField.getEditConfigProfileField(configProfileFieldId)

        // Looked up by the config id; with no config this gives null and setSpinner falls back to
        // its defaults.
        profileField = ProfileFieldDao.get(configProfileField?.id)
    }

    fun setSpinner() {
        val dropdownPlaceholder = App.getString(R.string.profile_edit_spinner_placeholder)

        values.apply {
            clear()
            // Without a ProfileField the range defaults to min 0, max 0, step 1 and no unit.
            addAll(SpinnerCustom.setValueArrayList(profileField?.minValue ?: 0, profileField?.maxValue ?: 0, profileField?.step ?: 1, profileField?.unit, true))
            // Inserted after the labels so it lands at index 0, the index setSpinner falls back
            // to.
            add(0, dropdownPlaceholder)
        }

        // Each label read back to its value as a picked one is ("176 cm" gives "176"); if none
        // equals storedValue, the placeholder is shown.
        val valCurrent = values.indexOfFirst { valueOf(it, profileField?.unit ?: "") == storedValue }

        // Example: storedValue "176" and label "176 cm" with unit "cm" parse to the same "176", so
        // that index is preselected; no match leaves valCurrent at -1 and index 0 is shown.
        SpinnerCustom.setSpinner(bind.spinnerContainer, bind.dropdown, values, values[if (valCurrent != -1) valCurrent else 0]) { value ->
            (profileField?.unit ?: "").let {
                // the placeholder entry means no value
                newValue = if (value == dropdownPlaceholder) {
                    "-1"
                } else {
                    // Turns the picked label into the stored form, e.g. "> 200 cm" becomes "200",
                    // so the result compares directly with storedValue.
                    valueOf(value, it)
                }
            }
        }
    }

    /**
     * The value of a label: the unit and any "< " or "> " prefix stripped, e.g. "< 150 cm" with
     * unit "cm" becomes "150".
     */
    private fun valueOf(label: String, unit: String) = label.removeSuffix(unit).removePrefix("< ").removePrefix("> ").cleanString()

    override fun closeKeyboard() {

    }

    override fun saveInfo(trackHeader: BiTrackerHelper.Track) {
        // While isEditing is true nothing is saved. Picking the placeholder over a stored 176
        // saves "-1".
        if (!isEditing) {
            // newValue stays null until the user picks an entry, so nothing is saved for an
            // untouched dropdown.
            newValue?.let { value ->
                if (storedValue != value) {
                    // Sends a one-entry map keyed by the config field id, the same key initUi used
                    // to read storedValue.
                    configProfileField?.id?.let { editAccount(hashMapOf(it to value), trackHeader)
                    }
                }
            }
        }
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }
}
