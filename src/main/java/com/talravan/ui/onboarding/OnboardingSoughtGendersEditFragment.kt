/*
 * Lets the user pick sought genders during onboarding and posts the choice as search settings.
 * initUi asks the screen view model to fetch search settings. A successful fetch result makes the
 * observer build the choice layout from the loaded list. Each selection change replaces
 * searchSettingsParams, and saveInfo posts whatever that map holds at the time.
 */
package com.talravan.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.databinding.OnboardingSoughtGendersEditFragmentBinding
import com.talravan.helper.FragmentHelper
import com.talravan.helper.search.SoughtGenderViewHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.BaseSubFragment

class OnboardingSoughtGendersEditFragment : BaseSubFragment() {

    private lateinit var bind: OnboardingSoughtGendersEditFragmentBinding
    private lateinit var mActivity: TalravanActivity
    private val onboardingSoughtGendersEditScreenViewModel by viewModels<OnboardingSoughtGendersEditScreenViewModel>()

    /**
     * Stays empty until the layout callback fires, so calling saveInfo before any selection change
     * posts an empty map.
     */
    private var searchSettingsParams: HashMap<String, Any> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = OnboardingSoughtGendersEditFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host activity is not an TalravanActivity; set before super so
        // initUi can use it.
        mActivity = activity as TalravanActivity

        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        super.initObservers()

        onboardingSoughtGendersEditScreenViewModel.resultState.observe(viewLifecycleOwner) { result ->
            when {
                result.status == ResultState.Status.SUCCESS -> {
                    when {
                        result.action == ResultState.Action.GET_SEARCH_SETTINGS -> {
                            setSoughtGendersView()
                        }
                    }
                }
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        (FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?)
            ?.setChildFragmentGuideline()

        // The fetch runs on every initUi call, not only the one from onViewCreated, so each call
        // can trigger a reload and a rebuild of the layout.
        onboardingSoughtGendersEditScreenViewModel.searchSettingsDataViewModel.getSearchSettings()

        // When the call does not come from onViewCreated, the subtitle is left as already set.
        if (!fromViewCreated) {
            return
        }

        bind.subtitle.text =
            App.getString(R.string.onboarding_sought_genders_edit_subtitle)
    }

    /**
     * This runs only from the success observer. Its callback swaps in the whole new map rather
     * than merging it into the previous one.
     */
    private fun setSoughtGendersView() {
        SoughtGenderViewHelper.setSoughtGendersView(
            searchSettingSingleChoiceLayout = bind.searchSettingSingleChoiceLayout,
            genderSearchSettings = onboardingSoughtGendersEditScreenViewModel.data,
            onSelectedEventUiDataChanged = { searchSettingsChangedParams ->
                searchSettingsParams = searchSettingsChangedParams
            },
            multiChoiceForSought = true
        )
    }

    /**
     * Sends the most recent selection map through the search settings data view model.
     */
    fun saveInfo() {
        onboardingSoughtGendersEditScreenViewModel.searchSettingsDataViewModel.postSearchSettings(
            params = searchSettingsParams
        )
    }
}
