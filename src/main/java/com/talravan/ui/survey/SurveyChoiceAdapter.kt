/*
 * Shows the current question's choices in a RecyclerView, one data-bound row per choice. Each row
 * is bound with both the choice and SurveyScreenViewModel, so its layout can route the click
 * itself. The bindData binding adapter is what fills the list from layout data binding. It builds
 * the adapter on the first pass and afterwards only swaps its list.
 */
package com.talravan.ui.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravan.data.survey.Choice
import com.talravan.databinding.MatchingSurveyChoiceItemBinding

/**
 * The choices of the survey's current question; a click on one selects it through the view model.
 */
class SurveyChoiceAdapter(private val surveyScreenViewModel: SurveyScreenViewModel?) :
    RecyclerView.Adapter<SurveyChoiceAdapter.ViewHolder>() {

    private var choices: List<Choice> = emptyList()

    fun setChoices(choices: List<Choice>) {
        this.choices = choices
        // With no diffing, every row is rebound whenever the question changes.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(MatchingSurveyChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setChoice(choices[position])
        holder.binding.setSurveyScreenViewModel(surveyScreenViewModel)
        // Binding at once keeps a recycled row from briefly showing the choice it held before.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = choices.size

    class ViewHolder(val binding: MatchingSurveyChoiceItemBinding) : RecyclerView.ViewHolder(binding.root)
}

@BindingAdapter("surveyScreenViewModel", "surveyChoices")
fun bindData(recyclerView: RecyclerView, surveyScreenViewModel: SurveyScreenViewModel?, choices: List<Choice>?) {
    // The adapter is made once per view model; later passes only give it the new choices.
    val adapter = (recyclerView.adapter as? SurveyChoiceAdapter) ?: SurveyChoiceAdapter(surveyScreenViewModel).also {
        // A layout manager already set, for example in XML, is kept.
        recyclerView.layoutManager = recyclerView.layoutManager ?: LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = it
    }
    // A null list clears all rows, leaving an empty list.
    adapter.setChoices(choices ?: emptyList())
}
