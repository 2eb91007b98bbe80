package com.talravan.ui.survey

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.survey.SurveyDataViewModel
import com.talravan.data.survey.SurveyRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.util.event.Event
import kotlinx.coroutines.launch

/**
 * The matching survey sheet: its questions one at a time, the member's answers selected on them,
 * and the answers sent when the survey is finished.
 */
class SurveyScreenViewModel(private val surveyRepository: SurveyRepository) : BaseScreenViewModel<Unit>() {

    companion object {
        /**
         * Used for the survey, the member's answers and the posted answers alike.
         */
        const val MATCHING_SURVEY_ID = 1
    }

    val surveyDataViewModel = SurveyDataViewModel(surveyRepository)

    private var userId: String? = null

    // The answers the member had before opening the sheet, to send only what changed.
    private var initialSelectedAnswers: HashMap<String, String>? = null
    /**
     * Keeps the answers request to one per loadSurvey, since updateUI runs on every successful
     * result.
     */
    private var answersRequested = false

    init {
        // Every result of the data view model goes through updateUI, which chains the answers
        // request after the survey.
        surveyDataViewModel.setUpdateScreenViewModel(::updateUI)
        // Shares this screen's live data, so the data view model's loading and errors reach the
        // sheet.
        surveyDataViewModel.setLiveData(this.resultStateLiveData, this.eventsLiveData)
    }

    override fun provideInitialState() = Unit

    /* *******************************************************************************************
     * EXPOSED USER ACTIONS
     * *******************************************************************************************/

    /**
     * Loads the survey, then the member's own answers, which are put on it.
     */
    fun loadSurvey(userId: String) {
        this.userId = userId
        // Reset so a new load asks for the member's answers again and fills the survey from them.
        initialSelectedAnswers = null
        answersRequested = false
        surveyDataViewModel.getSurvey(MATCHING_SURVEY_ID)
    }

    fun selectAnswer(answerId: Long?) {
        val data = surveyDataViewModel.data.value ?: return
        val survey = data.survey ?: return
        // A choice the current question does not accept is ignored, and the sheet does not move.
        if (!survey.canSelectThisChoiceInActualQuestion(answerId)) return
        survey.selectChoice(answerId)
        // The survey was changed in place. A new Data copy is assigned so observers are notified.
        surveyDataViewModel.dataLiveData.value = data.copy(survey = survey)
        // Selecting moves on at once, or finishes the survey on the last question.
        onClickNextQuestion()
    }

    fun onClickPreviousQuestion() {
        eventsLiveData.postValue(Event(ClickOnPreviousSurveyQuestion()))
    }

    /**
     * On the last question this finishes the survey; elsewhere it asks the sheet to move on.
     */
    fun onClickNextQuestion() {
        val survey = surveyDataViewModel.data.value?.survey ?: return
        // The last position is size − 1: with 4 questions, position 3 finishes. An empty list
        // gives −1, so any position finishes.
        if (survey.actualQuestionPosition >= survey.questions.size - 1) onClickFinishSurvey()
        else eventsLiveData.postValue(Event(ClickOnNextSurveyQuestion()))
    }

    fun onClickFinishSurvey() {
        // The post is only started here. The finish event is posted without waiting for its
        // result.
        sendAnswers()
        eventsLiveData.postValue(Event(ClickOnFinishSurvey()))
    }

    /**
     * Moves to the next or previous question; nothing happens past either end, nor forward from
     * an unanswered question.
     */
    fun moveQuestion(isNext: Boolean) {
        val data = surveyDataViewModel.data.value ?: return
        val survey = data.survey ?: return
        val newPosition = survey.actualQuestionPosition + if (isNext) 1 else -1
        // Positions stay within 0 to size − 1: with 3 questions, going back from 0 or forward from
        // 2 does nothing.
        if (newPosition !in survey.questions.indices) return
        if (isNext && !survey.isActualQuestionAnswered) return
        survey.actualQuestionPosition = newPosition
        surveyDataViewModel.dataLiveData.value = data.copy(survey = survey)
    }

    /* *******************************************************************************************
     * PRIVATE FUNCTIONS
     * *******************************************************************************************/

    private fun updateUI(result: Result<SurveyDataViewModel.Data>) {
        if (result.status != ResultState.Status.SUCCESS) return
        val data = result.data ?: return
        val survey = data.survey ?: return
        if (data.distantUserAnswers == null) {
            // The survey came first: its answers are asked once.
            if (!answersRequested) {
                answersRequested = true
                surveyDataViewModel.getDistantUserAnswers(MATCHING_SURVEY_ID, userId)
            }
            return
        }
        // Only the first result with answers fills the survey and sets the start position. Later
        // results leave the member's progress alone.
        if (initialSelectedAnswers == null) {
            val answeredSurvey = survey.getSurveyWithAnswersFromJson(data.distantUserAnswers)
            initialSelectedAnswers = answeredSurvey.getSelectedAnswers()
            // The sheet opens on the first question still unanswered.
            answeredSurvey.actualQuestionPosition = answeredSurvey.getFirstUnansweredQuestionPosition()
            surveyDataViewModel.dataLiveData.postValue(data.copy(survey = answeredSurvey))
        }
    }

    private fun sendAnswers() {
        val survey = surveyDataViewModel.data.value?.survey ?: return
        // A survey the member had not changed is not sent again.
        val initial = initialSelectedAnswers
        if (initial != null && !survey.needSendAnswer(initial)) return
        val answers = survey.getSelectedAnswers()
        // With nothing selected, there is nothing to post.
        if (answers.isEmpty()) return
        viewModelScope.launch {
            surveyRepository.postSurveyAnswers(ResultState.Action.NONE, MATCHING_SURVEY_ID, answers).collect { result ->
                if (result.status == ResultState.Status.SUCCESS) initialSelectedAnswers = answers
                resultStateLiveData.postValue(result)
            }
        }
    }
}
