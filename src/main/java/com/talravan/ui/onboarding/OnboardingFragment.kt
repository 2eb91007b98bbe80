package com.talravan.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.talravan.R
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.databinding.OnboardingFragmentBinding
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.profile.edit.BaseProfileEditFragment
import com.talravan.ui.profile.edit.ProfileEditBSD

/**
 * The onboarding flow shown after registration (tag "Onboarding" in LaunchActivity): one page at a
 * time in the container, the pictures first, then the sought genders, then the profile fields of
 * config_profile_onboarding.json. Next saves the page and moves on, skip moves on without saving,
 * back (toolbar or LaunchActivity's back) returns to the previous page; after the last page the
 * member goes to the logged activity.
 */
class OnboardingFragment : BaseFragment() {

    override val fragmentTag = "Onboarding"

    private lateinit var bind: OnboardingFragmentBinding
    private lateinit var mActivity: LaunchActivity

    // One page: the tag of its child fragment and how to make it.
    private class Step(val tag: String, val create: () -> Fragment)

    /**
     * Built on first use, from the config at that time. The list then stays fixed for the
     * fragment, so currentStep stays a valid index.
     */
    private val steps: List<Step> by lazy { buildSteps() }

    private var currentStep = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = OnboardingFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super, whose setup calls initUi, which reads them.
        mActivity = activity as LaunchActivity
        // Returns to the same page after a recreation, and to 0 on a first start.
        currentStep = savedInstanceState?.getInt(SAVEINSTANCE_STEP, 0) ?: 0
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that a recreation reopens the page the member was on.
        outState.putInt(SAVEINSTANCE_STEP, currentStep)
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(hideLogo = true)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        if (fromViewCreated) {
            bind.next.text = getString(R.string.onboarding_next)
            // After a recreation the child fragment manager has already put the page back.
            if (childFragmentManager.findFragmentById(bind.container.id) == null) {
                showStep(currentStep)
            } else {
                updateHeader()
            }
        }
    }

    override fun initOnClickListeners() {
        bind.next.setOnClickListener {
            saveCurrentStep()
            // Saves before moving on, since onNext replaces the page in the container.
            onNext()
        }
        bind.skip.setOnClickListener { onNext() }
        bind.toolbar.setNavigationOnClickListener { onPrevious() }
    }

    /**
     * Profile fields of the onboarding config, each shown by the edit page of its kind; fields of
     * an unknown kind are left out.
     */
    private fun buildSteps(): List<Step> {
        // The pictures and sought genders are always the first two pages. The config fields come
        // after them.
        val list = arrayListOf(
            Step("Onboarding_Pictures") { OnboardingPicturesEditFragment() },
            Step("Onboarding_Sought_Genders") { OnboardingSoughtGendersEditFragment() }
        )
        // Without an onboarding config there are only the two fixed pages.
        ConfigProfileField.getOnboardingConfigList()?.forEach { field ->
            ProfileEditBSD.editPage(field)?.let { list.add(Step("Onboarding_${field.id}", it)) }
        }
        return list
    }

    private fun showStep(step: Int) {
        currentStep = step
        val page = steps[step]
        childFragmentManager.beginTransaction()
            .replace(bind.container.id, page.create(), page.tag)
            .commitAllowingStateLoss()
        updateHeader()
    }

    // Progress through the pages, and the toolbar's back arrow from the second page on.
    private fun updateHeader() {
        // For example, on the third of 5 pages the bar shows 3 out of 5.
        bind.completionProgress.max = steps.size
        bind.completionProgress.progress = currentStep + 1
        bind.toolbar.navigationIcon =
            if (currentStep > 0) R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext()) else null
    }

    // The page's own save; pictures are sent as soon as they are picked, so that page has none.
    private fun saveCurrentStep() {
        // Any other page has nothing to save.
        when (val page = childFragmentManager.findFragmentById(bind.container.id)) {
            is OnboardingSoughtGendersEditFragment -> page.saveInfo()
            is BaseProfileEditFragment -> page.saveInfo(
                BiTrackerHelper.Track(BiTrackerHelper.SourceType.PROFILE, BiTrackerHelper.SourceValue.CLICK)
            )
        }
    }

    private fun onNext() {
        // The last index is size - 1. Next from the last page leaves the onboarding.
        if (currentStep < steps.size - 1) {
            showStep(currentStep + 1)
        } else {
            mActivity.toLoggedActivity()
        }
    }

    /**
     * Back to the previous page; on the first page there is nothing to go back to, since the
     * registration pages are gone.
     */
    fun onPrevious() {
        if (currentStep > 0) {
            showStep(currentStep - 1)
        }
    }

    /**
     * Called by each page when it is shown: the pictures page, the tallest, gets the top guideline
     * at its highest, the other pages lower.
     */
    fun setChildFragmentGuideline() {
        // The page found is whichever one is in the container at the time of the call.
        val isPicturesPage = childFragmentManager.findFragmentById(bind.container.id) is OnboardingPicturesEditFragment
        val percent = ResourcesCompat.getFloat(
            resources,
            if (isPicturesPage) R.dimen.onboarding_top_guideline_min else R.dimen.onboarding_top_guideline_max
        )
        // The percent is a fraction of the height, measured from the top.
        bind.guidelineTop.setGuidelinePercent(percent)
    }

    companion object {
        /**
         * Key of the page index in the saved state.
         */
        private const val SAVEINSTANCE_STEP = "SAVEINSTANCE_STEP"
    }
}
