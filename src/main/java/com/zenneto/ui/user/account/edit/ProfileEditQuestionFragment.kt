/*
 * Edits one profile question made of two subfields: a choice picked from a fixed list and a
 * free-text answer. newInstance resolves both subfields from the config, and initUi calls setView,
 * which shows either the stored choice with its text box or a list of choices to pick from. A tap
 * in QuestionAdapter calls back into the fragment, which switches to the selected state and clears
 * the answer. saveInfo compares the stored account with the pending choice id and the typed text,
 * builds a map keyed by field id and hands it to editAccount. Closing the keyboard triggers that
 * save.
 */
package com.zenneto.ui.user.account.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.config.profileField.ConfigProfileField
import com.zenneto.data.config.profileField.ProfileField
import com.zenneto.data.config.profileField.ProfileFieldDao
import com.zenneto.data.config.profileField.ProfileFieldValue
import com.zenneto.data.user.account.Account
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.ProfileEditQuestionBlocBinding
import com.zenneto.databinding.ProfileEditQuestionFragmentBinding
import com.zenneto.extension.StringExtension.capitalize
import com.zenneto.extension.StringExtension.cleanString
import com.zenneto.helper.FragmentHelper
import com.zenneto.helper.KeyboardHelper
import com.zenneto.helper.user.profile.UserProfileSubViewHelper
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.onboarding.OnboardingFragment

class ProfileEditQuestionFragment : ProfileEditFragment() {

    private var choiceField: ProfileField? = null
    private var openField: ProfileField? = null
    /**
     * Id of the pending choice: null when the account has none stored, and -1 after the user
     * reopens the list.
     */
    private var newChoiceProfileFieldValue: Int? = null
    /**
     * Last saved answer text, passed to setEdittextStyle on every text change and after each save.
     */
    private var oldOpenValue: String? = null
    private var isOnboardingLastStep = false

    lateinit var bind: ProfileEditQuestionFragmentBinding
    private lateinit var mActivity: TalravanActivity

    companion object {
        fun newInstance(configProfileField: ConfigProfileField, isOnboardingLastStep: Boolean): ProfileEditQuestionFragment {
            val frag = ProfileEditQuestionFragment()
            frag.apply {
                // The first subfield is used as the choice field and the second, on the next line,
                // as the free-text field.
                this.choiceField = ProfileFieldDao.get(configProfileField.subfields?.first()?.id)
                this.openField = ProfileFieldDao.get(configProfileField.subfields?.get(1)?.id)
                this.isOnboardingLastStep = isOnboardingLastStep
            }
            return frag
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditQuestionFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUi(fromViewCreated: Boolean) {
        (FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?)?.setChildFragmentGuideline()
        // The subtitle and the view state are filled only on the call made from view creation.
        if (fromViewCreated) {
            bind.subtitle.text = choiceField?.subtitle?.capitalize()
            setView(AccountDao.get())
        }
    }

    override fun initOnClickListeners() {
        bind.apply {
            container.setOnClickListener { closeKeyboard() }
            // Tapping the shown question reopens the list. Setting the choice to -1 makes
            // needSaveChoice report a change whenever the stored id is something else, for example
            // 5.
            question.setOnClickListener {
                setQuestion(false)
                setRecyclerView()
                newChoiceProfileFieldValue = -1
            }
        }
    }

    override fun initOtherListeners() {
        bind.edittext.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val length = text.length
                // Trims one newline when the text ends with three, so at most two trailing
                // newlines are kept. The delete edits the same Editable, so this watcher runs
                // again on the shorter text.
                if (text.endsWith("\n\n\n")) {
                    s?.delete(length - 1, length)
                }
                UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldOpenValue)
                // The counter is refreshed on every edit.
                displayCharacterLimit(length)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /* *******************************
     ****** SETTERS & LISTENERS ******
     ****************************** */
    private fun setView(account: Account?) {
        // Stored choice id, or null when the account, profile or item is missing.
        newChoiceProfileFieldValue = account?.user?.profile?.getItemValue(choiceField?.id)?.id
        val adapter = choiceField?.values
        setEditTextView(account)
        if (newChoiceProfileFieldValue != null) {
            // Labels the selected-state view with the stored value whose id matches the stored
            // choice.
            bind.question.text = adapter?.first { it.id == newChoiceProfileFieldValue }?.value?.capitalize()
            setQuestion(true)
        } else {
            setRecyclerView()
        }
    }

    fun setRecyclerView() {
        // A new adapter is built each time the list is shown.
        val adapter = QuestionAdapter(choiceField?.values, object : OnQuestionSelectedListener {
            override fun onSelected(profileFieldValue: ProfileFieldValue) {
                setQuestion(true)
                bind.question.text = profileFieldValue.value?.capitalize()
                newChoiceProfileFieldValue = profileFieldValue.id
                // A new choice empties the answer and forgets oldOpenValue, so the text is entered
                // again for the new question.
                bind.edittext.setText(null)
                oldOpenValue = null
            }
        })

        bind.questions.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    fun setEditTextView(account: Account?) {
        oldOpenValue = account?.user?.profile?.getStringValue(openField?.id)
        openField?.type?.let { type ->
            bind.edittext.inputType = when (type) {
                "longtext" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            // A field without maxLength gets no length filter.
            bind.edittext.filters = openField?.maxLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: arrayOf()
            bind.edittext.maxLines = when (type) {
                "longtext" -> 8
                else -> 1
            }
            // Only "text" fields get the Done action on the keyboard.
            if (type == "text") {
                bind.edittext.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
        UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldOpenValue)

        // The not_set placeholder string is not put into the box. Any other value is cleaned
        // before it is shown.
        if (oldOpenValue != AumApp.getString(R.string.not_set))
            bind.edittext.setText(oldOpenValue.cleanString())
        displayCharacterLimit(bind.edittext.text.length)
    }

    private fun displayCharacterLimit(textSize: Int) {
        // Passes the current length and maxLength to the counter string, using 0 when the field
        // has no maxLength.
        bind.maxLimit.text = AumApp.getString(R.string.counter, textSize, openField?.maxLength ?: 0)
    }


    /**
     * Switches between list mode (false) and selected mode (true). In selected mode the counter
     * shows only when maxLength is positive, so a null or 0 limit hides it.
     */
    fun setQuestion(isSelected: Boolean) {
        bind.questions.isVisible = !isSelected
        bind.question.isVisible = isSelected
        bind.close.isVisible = isSelected
        bind.edittext.isVisible = isSelected
        val maxLimit = if (isSelected) openField?.maxLength else null
        bind.maxLimit.isVisible = isSelected && maxLimit != null && maxLimit > 0
    }

    /**
     * True when the pending id differs from the stored one. For example, stored 5 with pending -1
     * is true, and stored null with pending null is false.
     */
    fun needSaveChoice() = AccountDao.get()?.user?.profile?.getItemValue(choiceField?.id)?.id != newChoiceProfileFieldValue

    private fun needSaveOpen(): Boolean {
        val oldValue = AccountDao.get()?.user?.profile?.getStringValue(openField?.id)
        val newValue = bind.edittext.text.toString()

        // Counts as changed only if the text differs, and it ignores blank text when nothing is
        // stored. Stored null with "  " gives false, while stored "a" with "" gives true.
        return oldValue != newValue && (oldValue != null || !newValue.isBlank())
    }

    override fun saveInfo() {
        val needSaveOpen = needSaveOpen()
        val needSaveChoice = needSaveChoice()
        // Nothing is sent when neither part changed or when isEditing is set.
        if (!isEditing && (needSaveOpen || needSaveChoice)) {
            val datas = HashMap<String, String>()
            // Falls back to an empty string when cleanString gives null.
            val openValue = bind.edittext.text.toString().cleanString() ?: ""
            if (needSaveOpen) {
                datas[openField?.id.toString()] = openValue
                oldOpenValue = openValue
                UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldOpenValue)
            }
            // A null choice adds no choice key.
            if (needSaveChoice && newChoiceProfileFieldValue != null) {
                datas[choiceField?.id.toString()] = newChoiceProfileFieldValue.toString()
            }
            // A blank answer sets the choice key to "-1", replacing any chosen id. Choosing 7 and
            // leaving the text empty sends "-1" for the choice.
            if (openValue.isBlank()) {
                datas[choiceField?.id.toString()] = "-1"
            }
            editAccount(datas, isOnboardingLastStep)
        }
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }

    /**
     * Tapping the container also goes through here, so hiding the keyboard always attempts a save.
     */
    override fun closeKeyboard() {
        KeyboardHelper.closeKeyboard(bind.edittext)
        saveInfo()
    }

    /* ****************
     ****** UTILS ******
     **************** */
    interface OnQuestionSelectedListener {
        /**
         * Called from a row tap with the value of that row.
         */
        fun onSelected(profileFieldValue: ProfileFieldValue)
    }

    /* *****************
     ****** ADAPTER *****
     ***************** */
    inner class QuestionAdapter(
        private val mDataset: List<ProfileFieldValue>?,
        val questionListener: OnQuestionSelectedListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return QuestionViewHolder(ProfileEditQuestionBlocBinding.inflate(inflater, parent, false))
        }

        /**
         * Every holder comes from onCreateViewHolder, so the cast always targets
         * QuestionViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as QuestionViewHolder).bind(position)
        /**
         * A null list shows no rows.
         */
        override fun getItemCount() = mDataset?.size ?: 0

        /* **********************
         ****** VIEW HOLDER *****
         ********************* */
        inner class QuestionViewHolder(val bind: ProfileEditQuestionBlocBinding) : RecyclerView.ViewHolder(bind.root) {

            /* *******************************
             ****** SETTERS & LISTENERS ******
             ******************************* */

            fun bind(position: Int) {
                // Each row shows its capitalised label and reports its own value when tapped. A
                // null entry leaves the row as it is.
                mDataset?.get(position)?.let { profileFieldValue ->
                    bind.question.text = profileFieldValue.value?.capitalize()
                    bind.question.setOnClickListener {
                        questionListener.onSelected(profileFieldValue)
                    }
                }
            }
        }
    }
}
