/*
 * Lets the user pick one numeric profile value from a dropdown and saves it when it changed.
 * initUi records the account's current value as storedValue and fills the spinner. The selection
 * callback in setSpinner turns each picked label into the bare number kept in newValue. saveInfo
 * compares the two and calls editAccount with a single id-to-value entry.
 */
package com.zenneto.ui.user.account.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.config.profileField.ConfigProfileField
import com.zenneto.data.config.profileField.ProfileField
import com.zenneto.data.config.profileField.ProfileFieldDao
import com.zenneto.data.user.account.Account
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.ProfileEditSpinnerFragmentBinding
import com.zenneto.extension.StringExtension.capitalize
import com.zenneto.extension.StringExtension.cleanString
import com.zenneto.helper.FragmentHelper
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.base.customView.SpinnerCustom
import com.zenneto.ui.onboarding.OnboardingFragment

class ProfileEditSpinnerFragment : ProfileEditFragment() {
    lateinit var bind: ProfileEditSpinnerFragmentBinding
    private var configProfileField: ConfigProfileField? = null
    private var field: ProfileField? = null
    private var isOnboardingLastStep = false
    private lateinit var mActivity: TalravanActivity
    /**
     * Dropdown labels; index 0 is always the placeholder once setSpinner has run.
     */
    private val values = ArrayList<String>()
    private var storedValue: String? = null
    /**
     * Stays null until the user picks something, and while it is null saveInfo does nothing.
     */
    private var newValue: String? = null

    companion object {
        fun newInstance(configProfileField: ConfigProfileField, isOnboardingLastStep: Boolean) = ProfileEditSpinnerFragment().also {
            it.configProfileField = configProfileField
            // Looks up the field definition that supplies the subtitle, range, step and unit.
            it.field = ProfileFieldDao.get(configProfileField.id)
            it.isOnboardingLastStep = isOnboardingLastStep
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditSpinnerFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = requireActivity() as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUi(fromViewCreated: Boolean) {
        (FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?)?.setChildFragmentGuideline()
        // The subtitle comes from the field definition, capitalized; it is null when no definition
        // was found.
        bind.subtitle.text = field?.subtitle?.capitalize()
        val account = AccountDao.get()
        // Stored as text so it can be compared with newValue; an account value of 175 becomes
        // "175".
        storedValue = account?.user?.profile?.getIntValue(configProfileField?.id).toString()
        setSpinner(account)
    }

    fun setSpinner(account: Account?) {
        val placeHolder = AumApp.getString(R.string.profile_edit_spinner_placeholder)
        values.clear()
        // Missing bounds fall back to 0 and a missing step to 1.
        values.addAll(
            SpinnerCustom.setValueArrayList(
                field?.minValue ?: 0,
                field?.maxValue ?: 0,
                field?.step ?: 1,
                field?.unit,
                true
            )
        )
        values.add(0, placeHolder)
        // Preselects the label that matches the account's display value; with no match, index 0
        // selects the placeholder.
        val index = values.indexOf(account?.user?.profile?.getValue(configProfileField))
        val i = if (index != -1) index else 0
        // The callback runs on each pick and only updates newValue; nothing is saved until
        // saveInfo runs.
        SpinnerCustom.setSpinner(bind.spinnerContainer, bind.dropdown, values, values[i]) { value ->
            // Keep the picked value without its unit; the placeholder maps to "-1"
            field?.let {
                if (it.unit != null) {
                    // Turns a label such as "> 180 cm" into "180" when unit is " cm", so it
                    // matches the stored number; a field without a unit only drops the prefixes.
                    newValue = if (value == placeHolder) "-1" else value.removeSuffix(it.unit!!).removePrefix("< ").removePrefix("> ").cleanString()
                } else {
                    newValue = if (value == placeHolder) "-1" else value.removePrefix("< ").removePrefix("> ").cleanString()
                }
            }
        }
    }

    override fun saveInfo() {
        // Returns while editing, before any pick, and when the pick equals the stored text. With
        // stored "175", picking "180 cm" sends {id: "180"}, while picking the placeholder sends
        // "-1".
        if (isEditing || newValue == null || storedValue == newValue) return
        configProfileField?.id?.let { id ->
            editAccount(hashMapOf(id to newValue!!), isOnboardingLastStep)
        }
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }

    override fun closeKeyboard() {}
}
