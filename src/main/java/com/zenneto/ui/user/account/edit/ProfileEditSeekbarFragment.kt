/*
 * Shows one love seekbar per subfield of a profile config field and saves their positions to the
 * account. setView builds a row for each subfield that has an id and keeps its binding under that
 * id. saveInfo reads those bindings back into an id-to-text map and compares it with the map
 * getUserValues builds from the stored account. It calls editAccount only when the two maps
 * differ.
 */
package com.zenneto.ui.user.account.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenneto.AumApp
import com.zenneto.data.config.profileField.ConfigProfileField
import com.zenneto.data.user.account.Account
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.ProfileEditLoveSeekbarBinding
import com.zenneto.databinding.ProfileEditSeekbarFragmentBinding
import com.zenneto.helper.FragmentHelper
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.base.customView.LoveSeekbar
import com.zenneto.ui.onboarding.OnboardingFragment

class ProfileEditSeekbarFragment : ProfileEditFragment() {
    lateinit var bind: ProfileEditSeekbarFragmentBinding
    private var configProfileField: ConfigProfileField? = null
    private var isOnboardingLastStep = false
    private lateinit var mActivity: TalravanActivity
    /**
     * Seekbar bindings keyed by subfield id; filled by setView and read back by saveInfo.
     */
    private val seekbars = HashMap<String, ProfileEditLoveSeekbarBinding>()

    companion object{
        fun newInstance(configProfileField: ConfigProfileField, isOnboardingLastStep: Boolean) = ProfileEditSeekbarFragment().also {
            it.configProfileField = configProfileField
            it.isOnboardingLastStep = isOnboardingLastStep
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditSeekbarFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the super call because initUi reads it.
        mActivity = requireActivity() as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUi(fromViewCreated: Boolean) {
        (FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?)?.setChildFragmentGuideline()
        // Only a call from view creation rebuilds the rows; other calls leave the seekbars and any
        // unsaved positions as they are.
        if (fromViewCreated) setView()
    }

    fun setView() {
        // Clearing first keeps a repeated setView from stacking duplicate rows; map entries are
        // overwritten per id.
        bind.container.removeAllViews()
        configProfileField?.subfields?.forEach { field ->
            field.id?.let { id ->
                val seekbarBinding = ProfileEditLoveSeekbarBinding.inflate(LayoutInflater.from(AumApp.context))
                LoveSeekbar.constructView(seekbarBinding, field)
                seekbars[id] = seekbarBinding
                bind.container.addView(seekbarBinding.root)
            }
        }
    }

    /**
     * Maps each subfield id to the account's int value as text, so a value of 3 gives "3". The
     * second getIntValue flag is set only for the love_cursors config. Subfields without an id are
     * skipped, as in setView.
     */
    fun getUserValues(account: Account?): HashMap<String, String> {
        val map = HashMap<String, String>()
        configProfileField?.subfields?.forEach { field ->
            field.id?.let { id ->
                map[id] = (account?.user?.profile?.getIntValue(field.id, configProfileField?.id == "love_cursors")).toString()
            }
        }
        return map
    }

    override fun saveInfo() {
        if(isEditing) return
        val newValues = HashMap<String, String>()
        seekbars.forEach {
            // A seekbar with no value is sent as "-1".
            newValues[it.key] = (it.value.seekbar?.value?.toString() ?: "-1")
        }
        // Map equality checks every id and string, so seekbars at 4 and 2 that match stored 4 and
        // 2 skip the request.
        if(getUserValues(AccountDao.get()) == newValues) return
        editAccount(newValues, isOnboardingLastStep)
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }

    override fun closeKeyboard() { }
}
