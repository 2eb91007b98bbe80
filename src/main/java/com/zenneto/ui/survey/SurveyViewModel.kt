/*
 * Drives a survey screen through LiveData that the view observes. Repository flows for loading a
 * survey, loading its answers and posting answers are collected in viewModelScope, and each result
 * is published as a result state. The Survey held in _survey is changed in place and then
 * re-posted so that observers are notified. Clicks on next and previous only emit one-shot events.
 * The view is expected to answer them through setPositionOnClick, which moves the question
 * position and refreshes the buttons.
 */
package com.zenneto.ui.survey

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.survey.Survey
import com.zenneto.data.survey.SurveyDao
import com.zenneto.data.survey.SurveyRepository
import com.zenneto.data.user.account.AccountDao
import com.zenneto.ui.base.BaseDataViewModel
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events
import kotlinx.coroutines.launch

class SurveyViewModel(private val surveyRepository: SurveyRepository) : BaseDataViewModel() {

    private val _survey = MutableLiveData<Survey>()
    val survey: LiveData<Survey> = _survey

    private val _resultState = MutableLiveData<ResultState>()
    val resultState: LiveData<ResultState> = _resultState

    private val _events = MutableLiveData<Event<Events>>()
    val events: LiveData<Event<Events>> = _events

    private val _previousButtonVisibility = MutableLiveData<Int>()
    val previousButtonVisibility: LiveData<Int> = _previousButtonVisibility

    private val _nextButtonVisibility = MutableLiveData<Int>()
    val nextButtonVisibility: LiveData<Int> = _nextButtonVisibility

    private val _nextButtonText = MutableLiveData(AumApp.getString(R.string.next))
    val nextButtonText: LiveData<String> = _nextButtonText

    /**
     * Emissions reach resultState only, because postViewModelDataToLiveData replaces the survey
     * for answer-loading results alone.
     */
    fun getSurvey(surveyId: Int) {
        viewModelScope.launch {
            surveyRepository.getSurvey(ResultState.Action.GET_SURVEY, surveyId).collect {
                postViewModelDataToLiveData(getViewModelDataFromData(it))
            }
        }
    }

    /**
     * userId is passed to the repository unchanged, so a null value is also forwarded.
     */
    fun getSurveyAnswers(surveyId: Int, userId: Long?) {
        viewModelScope.launch {
            surveyRepository.getSurveyAnswers(ResultState.Action.GET_SURVEY_ANSWERS, surveyId, userId).collect {
                postViewModelDataToLiveData(getViewModelDataFromData(it))
            }
        }
    }

    fun postSurveyAnswers(surveyId: Int, answers: HashMap<String, String>) {
        viewModelScope.launch {
            surveyRepository.postSurveyAnswers(ResultState.Action.POST_SURVEY_ANSWERS, surveyId, answers).collect {
                postViewModelDataToLiveData(getViewModelDataFromData(it))
            }
        }
    }

    /**
     * The same Survey instance is mutated and posted again, so observers receive the update
     * without a new object being created. Button state is then recomputed from the new position.
     */
    fun setActualQuestionPosition(position: Int) {
        viewModelScope.launch {
            _survey.value?.actualQuestionPosition = position
            _survey.postValue(_survey.value)
            setButtons()
        }
    }

    /**
     * Nothing happens unless the current question accepts this choice and SurveyDao returns an
     * entry for "1". The selection is applied before the DAO update, and the step forward and the
     * re-post run in the update's callback.
     */
    fun selectAnswer(answerId: Long?) {
        if (_survey.value?.canSelectThisChoiceInActualQuestion(answerId) == true) {
            SurveyDao.get("1")?.let {
                viewModelScope.launch {
                    _survey.value?.selectChoice(answerId)
                    SurveyDao.update(it) {
                        onClickNextQuestion()
                        _survey.postValue(_survey.value)
                    }
                }
            }
        }
    }

    /**
     * Only GET_SURVEY_ANSWERS data replaces the survey. Every result, including a null-data one,
     * is still posted as the result state.
     */
    private fun postViewModelDataToLiveData(viewModelData: Result<Survey>) {
        if (viewModelData.action == ResultState.Action.GET_SURVEY_ANSWERS) {
            viewModelData.data?.let { data -> _survey.postValue(data) }
        }
        _resultState.postValue(viewModelData)
    }

    fun onClickPreviousQuestion() {
        _events.postValue(Event(Events.ClickOnPreviousSurveyQuestion()))
    }

    /**
     * The screen finishes only on the last question, and only when the stored account's user
     * reports the matching survey as completed. For example, with 5 questions and position 4, both
     * conditions must hold. Otherwise a next-question event is posted. With no survey loaded,
     * position and last position are both 0.
     */
    fun onClickNextQuestion() {
        val account = AccountDao.get()
        val position = _survey.value?.actualQuestionPosition ?: 0
        val lastPosition = (_survey.value?.questions?.size ?: 1) - 1
        if (position == lastPosition && account != null && account.user?.fields?.isMatchingSurveyCompleted() ?: false) {
            onClickFinishSurvey()
        } else _events.postValue(Event(Events.ClickOnNextSurveyQuestion()))
    }

    fun onClickFinishSurvey() {
        _events.postValue(Event(Events.ClickOnFinishSurvey()))
    }

    /**
     * Moves are kept within 0 until size − 1. For example, with 3 questions, next from position 2
     * gives 3, which is not below 3, so the position stays. Previous from 0 gives −1 and is also
     * ignored.
     */
    fun setPositionOnClick(isNext: Boolean) {
        val newPosition = if (isNext) (_survey.value?.actualQuestionPosition ?: 0) + 1 else (_survey.value?.actualQuestionPosition ?: 1) - 1
        val cantIncrement = isNext && newPosition >= (_survey.value?.questions?.size ?: 0)
        val cantDecrement = !isNext && newPosition < 0

        if (!cantIncrement && !cantDecrement) setActualQuestionPosition(newPosition)
    }

    fun setButtons() {
        viewModelScope.launch {
            val position = _survey.value?.actualQuestionPosition ?: 0
            val lastPosition = (_survey.value?.questions?.size ?: 1) - 1
            if (position == lastPosition) {
                if (_nextButtonText.value == AumApp.getString(R.string.next)) _nextButtonText.postValue(AumApp.getString(R.string.finish))
                else _nextButtonText.postValue(AumApp.getString(R.string.next))
            } else _nextButtonText.postValue(AumApp.getString(R.string.next))
            // The previous button is hidden only when the position is exactly 0. The next button
            // is shown only once the current question has an answer.
            _previousButtonVisibility.postValue(if (_survey.value?.actualQuestionPosition == 0) View.INVISIBLE else View.VISIBLE)
            _nextButtonVisibility.postValue(if (_survey.value?.isActualQuestionAnswered() == true) View.VISIBLE else View.INVISIBLE)
        }
    }
}
