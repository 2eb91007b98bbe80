/*
 * Holds a survey as a Realm object whose questions each carry choices, and tracks which choice the
 * member picked per question. The companion builds a survey from JSON: Gson fills the id and the
 * relationship references, and then each referenced question and its choices are looked up in the
 * included objects and parsed in turn. The instance methods then work on the question at
 * actualQuestionPosition to check and select choices. They also flatten the picks into request
 * parameters, compute progress, and restore earlier answers.
 */
package com.talravan.data.survey

import androidx.annotation.Keep
import com.talravan.App
import com.talravan.R
import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturn
import com.talravan.helper.log.LogHelper
import com.google.gson.Gson
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

class Survey : RealmObject {

    @PrimaryKey
    var id: String? = null
    var questions: RealmList<Question> = realmListOf()

    /**
     * Ignored fields are not stored by Realm, so the current position starts back at 0 and the
     * relationships are not kept once the survey is reloaded from the database.
     */
    @Ignore
    var actualQuestionPosition: Int = 0

    @Ignore
    var relationships: Relationships? = null
        /**
         * The private setter leaves this to be filled only by Gson during fromJson, which then
         * reads it in addQuestions.
         */
        private set

    /**
     * Every member reading questions[actualQuestionPosition] needs the position to be a valid
     * index into questions. The choices are copied into a plain list here rather than returned as
     * the Realm list itself.
     */
    val actualChoices: List<Choice>
        get() {
            val actualQuestion = questions[actualQuestionPosition]
            val tmpChoices = mutableListOf<Choice>()
            actualQuestion.choices.forEach { c ->
                tmpChoices.add(c)
            }

            return tmpChoices
        }

    fun canSelectThisChoiceInActualQuestion(choiceId: Long?): Boolean {
        val actualQuestion = questions[actualQuestionPosition]
        if (actualQuestion.choices.isEmpty())
            return false

        actualQuestion.choices.forEach { c ->
            if (c.id == choiceId) return true
        }

        return false
    }

    /**
     * This does nothing unless choiceId belongs to the current question. When it does, the choice
     * becomes the only selected one there and all its siblings are cleared, so a question holds at
     * most one pick.
     */
    fun selectChoice(choiceId: Long?) {
        val actualQuestion = questions[actualQuestionPosition]
        if (actualQuestion.choices.isEmpty())
            return

        actualQuestion.choices.forEach { c ->
            if (c.id == choiceId) {
                actualQuestion.choices.forEach { c2 ->
                    c2.selectedChoice = c2.id == choiceId
                }
                return
            }
        }
    }

    val isActualQuestionAnswered: Boolean
        get() {
            val actualQuestion = questions[actualQuestionPosition]
            return actualQuestion.choices.any { it.selectedChoice }
        }

    /**
     * Keys follow the pattern answers[questionId][] with the choice id as the value, for example
     * answers[12][] to 40. Only the first selected choice of each question is sent, and unanswered
     * questions are left out.
     */
    fun getSelectedAnswers(): HashMap<String, String> {

        val hashMap = HashMap<String, String>()

        questions.forEachIndexed { index, question ->
            val choice = question.choices.firstOrNull { it.selectedChoice }
            if (choice != null) {

                hashMap["answers[${question.id}][]"] = "${choice.id}"
            }
        }

        return hashMap
    }

    fun getFirstUnansweredQuestionPosition(): Int {
        val index = questions.indexOfFirst { !it.choices.any { c -> c.selectedChoice } }
        // This also returns 0 when all questions are answered, so it cannot tell a finished survey
        // from one whose first question is open.
        return if (index == -1) 0 else index
    }

    fun getCompletionRate(): Int {
        val answeredCount = questions.filter { question -> question.choices.any { it.selectedChoice } }.size

        // Integer division truncates, so 2 answered of 3 gives 66.
        return (answeredCount * 100) / questions.size
    }

    fun getQuestionTitle(): String? {
        val question = questions[actualQuestionPosition]
        return question.text
    }

    fun getCompletionRateString(): String {
        val rate = getCompletionRate()
        return App.getString(R.string.matching_survey_completion_rate, rate)
    }

    fun needSendAnswer(initialSelectedAnswers: HashMap<String, String>?): Boolean {
        initialSelectedAnswers ?: return false

        // The return true inside the lambda returns from needSendAnswer itself. A current entry
        // counts as unchanged when its key is in the initial map and its value appears under any
        // key of that map. Selections that disappeared since the initial map do not lead to true.
        getSelectedAnswers().entries.any { entry ->
            if (initialSelectedAnswers.containsValue(entry.value) && initialSelectedAnswers.containsKey(entry.key)) {
                return@any false
            }
            return true
        }

        return false
    }

    /**
     * Each answer sets the selection of the first matching question that has choices to whether a
     * choice id is listed. Questions with no answer keep their current state, and the same
     * instance is returned.
     */
    fun getSurveyWithAnswersFromJson(surveyAnswers: SurveyAnswers?): Survey {
        surveyAnswers?.answers?.forEach { answer ->
            val question = questions.firstOrNull { it.id == answer.questionId && it.choices.isNotEmpty() }
            question?.choices?.forEach { choice ->
                choice.selectedChoice = answer.choicesId.contains(choice.id)
            }
        }

        return this
    }

    override fun toString(): String {
        return "id: $id - questions: \n${questions.joinToString(separator = "\n")}"
    }

    @Keep
    class Relationships {
        var questions: ApiReturn? = null
            private set
    }

    /**
     * Where the member stands with the matching survey of a profile: both surveys done (the
     * compatibility can be shown), the member's own survey to do, or the other member's to ask.
     */
    enum class MatchingSurveyState {
        SURVEY_COMPLETED,
        SURVEY_NOT_COMPLETED,
        REQUEST_OTHER_COMPLETION
    }

    /**
     * The matching survey line of a profile: its text, whether a click opens the compatibility
     * (both surveys completed) and the state that a click acts on.
     */
    data class MatchingSurveyProfileFieldInfo(
        val content: String,
        val canBeClicked: Boolean,
        val state: MatchingSurveyState
    ) {
        fun isCompletedBothSides(): Boolean = canBeClicked
    }
    
    companion object {

        fun fromJson(json: String, includes: List<ApiObject>?): Survey {

            val survey = Gson().fromJson(json, Survey::class.java)
            return addQuestions(survey, includes)
        }

        /**
         * The question list is reset before the rebuild. Questions then follow the order of the
         * relationship references, and a reference with no included match or with no choices is
         * dropped.
         */
        fun addQuestions(survey: Survey, includes: List<ApiObject>?): Survey {

            val relationship = survey.relationships
            val questions = relationship?.questions?.data
            survey.questions = realmListOf()

            if (questions?.isNotEmpty() == true) {

                questions.forEach { questionRelation ->
                    val question: Question? = getQuestionFromInclude(questionRelation.id, includes)
                    if (question != null && question.choices.isNotEmpty())
                        survey.questions.add(question)
                }
            }

            return survey
        }

        fun getQuestionFromInclude(id: String?, includes: List<ApiObject>?): Question? {

            var res: Question? = null

            if (!includes.isNullOrEmpty()) {

                // The loop does not stop at a match, so the last include with this id and type
                // wins. The ApiObject is turned back into JSON so that Gson can read it as a
                // Question.
                includes.forEach { obj: ApiObject ->

                    if (obj.type == "survey_question" && obj.id?.equals(id) == true) {
                        res = questionFromJson(Gson().toJson(obj), includes)
                    }
                }
            }

            return res
        }

        // from Json string
        fun questionFromJson(json: String, includes: List<ApiObject>?): Question? {

            var res: Question?
            try {
                val question = Gson().fromJson(json, Question::class.java)
                // The displayed text comes from attributes. A parse failure is logged and gives
                // null, so the caller drops that question.
                question.text = question.attributes?.text
                res = addChoices(question, includes)

            } catch (e: Exception) {
                res = null
                LogHelper.e(msg = e)
            }

            return res
        }

        fun addChoices(question: Question, includes: List<ApiObject>?): Question {

            val relationship = question.relationships
            val choices = relationship?.choices?.data
            // Choices keep the order of the relationship references, and any reference not found
            // in the includes is skipped.
            question.choices = realmListOf()

            if (choices?.isNotEmpty() == true) {

                choices.forEach { choiceRelation ->
                    val choice: Choice? = getChoiceFromInclude(choiceRelation.id, includes)
                    if (choice != null)
                        question.choices.add(choice)
                }
            }
            return question
        }

        fun getChoiceFromInclude(id: String?, includes: List<ApiObject>?): Choice? {

            var res: Choice? = null

            if (!includes.isNullOrEmpty()) {

                includes.forEach { obj: ApiObject ->

                    if (obj.type == "survey_choice" && obj.id?.equals(id) == true)
                        res = choiceFromJson(Gson().toJson(obj))
                }
            }

            return res
        }

        fun choiceFromJson(json: String): Choice? {

            var res: Choice?
            try {
                val choice = Gson().fromJson(json, Choice::class.java)
                // The text comes from attributes, as for questions, and a failed parse is logged
                // and returns null.
                choice.text = choice.attributes?.text
                res = choice

            } catch (e: Exception) {
                res = null
                LogHelper.e(msg = e)
            }
            return res
        }
    }
}
