/*
 * The survey tab's list: bindData pairs each question with the member's answer and hands the pairs
 * to the adapter, which binds one pair per row.
 */
package com.talravan.ui.reward.magicmode.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talravan.data.survey.Answer
import com.talravan.data.survey.Question
import com.talravan.data.survey.SurveyAnswers
import com.talravan.databinding.MagicModeSurveyItemBinding

/**
 * The questions of the survey, each with the other member's answer to it.
 */
class MagicModeSurveyAdapter : RecyclerView.Adapter<MagicModeSurveyAdapter.SurveyItemViewHolder>() {

    /**
     * Replaced whole by bindData; a null answer means no answer with that question's id.
     */
    var items: List<Pair<Question, Answer?>> = listOf()

    class SurveyItemViewHolder(val bind: MagicModeSurveyItemBinding) : RecyclerView.ViewHolder(bind.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SurveyItemViewHolder(MagicModeSurveyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    /**
     * executePendingBindings applies the pair at once, so a recycled row does not briefly show its
     * previous pair.
     */
    override fun onBindViewHolder(holder: SurveyItemViewHolder, position: Int) {
        holder.bind.setQuestion(items[position].first)
        holder.bind.setDistantUserAnswer(items[position].second)
        holder.bind.executePendingBindings()
    }
}

/**
 * Shows the questions, each matched with the answer of the same question id.
 */
fun RecyclerView.bindData(questions: List<Question>?, distantUserAnswers: SurveyAnswers?) {
    // Reuses the list's adapter when it is already this type, otherwise sets a new one, so
    // repeated binds keep one adapter.
    val surveyAdapter = adapter as? MagicModeSurveyAdapter ?: MagicModeSurveyAdapter().also { adapter = it }
    // Null questions give an empty list; if two answers share question id 3, the first one is
    // used.
    surveyAdapter.items = questions.orEmpty().map { question ->
        question to distantUserAnswers?.answers?.firstOrNull { it.questionId == question.id }
    }
    surveyAdapter.notifyDataSetChanged()
}
