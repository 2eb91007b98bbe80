/*
 * Edits a profile field made of several sub-values, showing one slider per subfield that has an id
 * and saving them as a map from subfield id to value string. The field config is resolved by id in
 * initData, both from newInstance and, after recreation, from the saved id in onViewCreated, ahead
 * of the base call. setView fills the container and keeps each slider binding in seekbars.
 * saveInfo reads them back, compares them with what getUserValues derives from the stored account,
 * and calls editAccount only when they differ.
 */
package com.talravan.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.databinding.ProfileEditLoveSeekbarBinding
import com.talravan.databinding.ProfileEditSeekbarFragmentBinding
import com.talravan.helper.FragmentHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.customView.LoveSeekbar
import com.talravan.ui.onboarding.OnboardingFragment

class ProfileEditSeekbarFragment: BaseProfileEditFragment() {

    companion object {
        private const val SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID = "SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID"

        /**
         * Resolves the config at once; the id is kept only in a field, so it survives recreation
         * solely through onSaveInstanceState.
         */
        fun newInstance(configProfileFieldId: String?) = ProfileEditSeekbarFragment().apply {
            this.configProfileFieldId = configProfileFieldId
            initData()
        }
    }

    private lateinit var mActivity: TalravanActivity
    lateinit var bind: ProfileEditSeekbarFragmentBinding

    private var configProfileFieldId: String? = null
    private var configProfileField: ConfigProfileField? = null
    /**
     * Keyed by subfield id and filled by setView; saveInfo turns each entry into the value string
     * it saves.
     */
    private val seekbars = HashMap<String, ProfileEditLoveSeekbarBinding?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditSeekbarFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as TalravanActivity
        // Fields set by newInstance are gone after recreation, so the id comes back from the
        // bundle and the config is resolved again before super.onViewCreated continues.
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
        // Sliders are built only on the view-creation path; other calls keep the sliders already
        // shown.
        if (fromViewCreated) setView()
    }

    private fun initData() {
        configProfileField = ConfigProfileField.getEditConfigProfileField(configProfileFieldId)
    }

    fun setView() {
        // Clearing first keeps a repeated setView from stacking a second set of sliders; subfields
        // without an id get no slider.
        bind.container.removeAllViews()
        configProfileField?.subfields?.forEach { subfield ->
            subfield.id?.let { id ->
                val binding = ProfileEditLoveSeekbarBinding.inflate(LayoutInflater.from(bind.container.context))
                LoveSeekbar.constructView(binding, subfield)
                seekbars[id] = binding
                bind.container.addView(binding.root)
            }
        }
    }

    override fun closeKeyboard() {

    }

    /**
     * While isEditing is true nothing is saved. Example: subfield "a" at 3 and "b" without a value
     * give {"a"="3", "b"="-1"}; if the account holds 3 for "a" and nothing for "b", getUserValues
     * yields the same map and no edit is sent.
     */
    override fun saveInfo(trackHeader: BiTrackerHelper.Track) {
        if (!isEditing) {
            val seekbarsValues = HashMap<String, String>()
            seekbars.forEach { entry ->
                // "-1" stands for a seekbar without a value
                seekbarsValues[entry.key] = entry.value?.seekbar?.value?.toString() ?: "-1"
            }
            // HashMap equality compares keys and values regardless of order, so any changed, added
            // or missing subfield triggers the save.
            if (getUserValues(AccountDao.get()) != seekbarsValues) {
                editAccount(seekbarsValues, trackHeader)
            }
        }
    }

    /**
     * Builds, from the account, the same shape of map that saveInfo builds from the sliders.
     * getIntValue gets true only when the config id is "love_cursors"; a null account gives "-1"
     * for every subfield.
     */
    fun getUserValues(account: Account?): HashMap<String, String> {
        val selectionMap = HashMap<String, String>()
        configProfileField?.subfields?.forEach {
            it.id?.let { id ->
                // Nothing stored reads as the "-1" of a seekbar without a value.
                selectionMap[id] = (account?.user?.profile?.getItem(it.id)?.getIntValue(configProfileField?.id == "love_cursors") ?: -1).toString()
            }
        }
        return selectionMap
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }
}
