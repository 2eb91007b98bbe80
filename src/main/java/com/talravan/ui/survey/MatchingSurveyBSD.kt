package com.talravan.ui.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.talravan.data.ResultState
import com.talravan.databinding.MatchingSurveyBsdBinding
import com.talravan.ui.base.bsd.BaseBSD

/**
 * The matching survey sheet: one question at a time, its choices selectable; on the last question
 * the answers are sent and the sheet shows its completion.
 */
class MatchingSurveyBSD : BaseBSD() {

    companion object {
        /**
         * The id is kept on the instance, not in the arguments. When it is null in onViewCreated,
         * the sheet closes.
         */
        fun newInstance(userId: String): MatchingSurveyBSD = MatchingSurveyBSD().apply { this.userId = userId }
    }

    lateinit var bind: MatchingSurveyBsdBinding
    var userId: String? = null

    val surveyScreenViewModel: SurveyScreenViewModel by viewModels()

    override val bsdType = BaseBSD.Companion.BSDType.MATCHING_SURVEY

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        bind = MatchingSurveyBsdBinding.inflate(inflater, container, false)
        // Set before the binding is returned, so the layout's expressions reach the view model
        // from their first pass.
        bind.setSurveyScreenViewModel(surveyScreenViewModel)

        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding follows the survey data only while the view lives.
        bind.lifecycleOwner = viewLifecycleOwner
        super.onViewCreated(view, savedInstanceState)

        // The completion part starts hidden. Its visibility is what tells a first finish from the
        // closing one.
        bind.completeContainer.isVisible = false
        // Without a member there is no survey to fill.
        userId?.let { surveyScreenViewModel.loadSurvey(it) } ?: dismiss()
    }

    override fun initUi() {}

    override fun initObservers() {
        surveyScreenViewModel.resultState.observe(viewLifecycleOwner) { state ->
            bind.loader.isVisible = state.status == ResultState.Status.LOADING
        }
        surveyScreenViewModel.surveyDataViewModel.data.observe(viewLifecycleOwner) { data ->
            val survey = data?.survey ?: return@observe
            // An empty survey has no current question to drive the buttons.
            if (survey.questions.isEmpty()) return@observe
            // Previous shows only past the first question. Next shows only once the current
            // question is answered.
            bind.previousButton.isVisible = survey.actualQuestionPosition > 0
            bind.nextButton.isVisible = survey.isActualQuestionAnswered
        }
        surveyScreenViewModel.events.observe(viewLifecycleOwner) { event ->
            when (event.contentIfNotHandled) {
                is ClickOnPreviousSurveyQuestion -> surveyScreenViewModel.moveQuestion(false)
                is ClickOnNextSurveyQuestion -> surveyScreenViewModel.moveQuestion(true)
                is ClickOnFinishSurvey -> {
                    // The first finish shows the completion; the finish button there closes the sheet.
                    if (bind.completeContainer.isVisible) dismiss()
                    else showCompletion()
                }
                else -> {}
            }
        }
    }

    /**
     * Showing the completion part also makes the next finish event close the sheet.
     */
    private fun showCompletion() {
        bind.title.isVisible = false
        bind.choices.isVisible = false
        bind.buttons.isVisible = false
        bind.completeContainer.isVisible = true
    }
}
