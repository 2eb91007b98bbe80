package com.talravan.ui.reward.magicmode.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravan.App
import com.talravan.R
import com.talravan.databinding.MagicModeSurveyFragmentBinding
import com.talravan.helper.animation.AnimationHelper
import com.talravan.ui.survey.SurveyScreenViewModel.Companion.MATCHING_SURVEY_ID

/**
 * The survey tab of the magic mode profile sheet: the matching survey's questions with the other
 * member's answers, read through the sheet's view model (its data binding shows them).
 */
class MagicModeSurveyFragment : BaseMagicModeFragment() {

    lateinit var bind: MagicModeSurveyFragmentBinding
    /**
     * Stays true for the life of this instance, so the answers are asked at most once.
     */
    private var answersRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = MagicModeSurveyFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.setMagicModeProfileScreenViewModel(magicModeProfileScreenViewModel)
        }
        return bind.root
    }

    override fun initObservers() {
        super.initObservers()

        // Both the survey and the answers arrive through this same data.
        val surveyDataViewModel = magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel
        surveyDataViewModel.data.observe(viewLifecycleOwner) { data ->
            if (data?.survey == null) return@observe
            val answers = data.distantUserAnswers
            if (answers == null) {
                // The survey came first: the other member's answers are asked once (both at once
                // would each copy the data without the other).
                if (!answersRequested) {
                    answersRequested = true
                    surveyDataViewModel.getDistantUserAnswers(MATCHING_SURVEY_ID, magicModeProfileScreenViewModel.data?.user?.data?.value?.id)
                }
                return@observe
            }
            // The other member has not answered the survey: nothing to compare.
            if (answers.answers.isEmpty()) setError(App.getString(R.string.magic_mode_survey_incomplete)) else setVisibility(true)
        }
    }

    override fun loadData() {
        // The loader stays until both the survey and the answers are there.
        setVisibility(false)
        magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel.getSurvey(MATCHING_SURVEY_ID)
    }

    private fun setVisibility(showContent: Boolean) {
        AnimationHelper.toggleAlphaAnimation(200, if (showContent) View.VISIBLE else View.GONE, bind.surveyRecyclerview)
        AnimationHelper.toggleAlphaAnimation(200, if (showContent) View.GONE else View.VISIBLE, bind.loader)
        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.errorText)
    }

    private fun setError(errorText: String) {
        AnimationHelper.toggleAlphaAnimation(200, View.VISIBLE, bind.errorText)
        // The list is hidden too, so only the message shows.
        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.loader, bind.surveyRecyclerview)
        bind.errorText.text = errorText
    }
}
