/*
 * Lets the user pick one answer from a configured list of choices and write a free-text reply to
 * it, then sends the changed values to the account. initData reads two subfields from one config
 * entry: the first is the choice field and the second is the open-text field. When the view is
 * created, the stored account answer decides what shows first: the chosen question with its text
 * box, or the list of choices. Tapping the container or closing the keyboard calls saveInfo, which
 * compares stored values with what is on screen and passes a map of field ids to strings to
 * editAccount.
 */
package com.talravan.ui.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.data.config.profileField.ProfileFieldValue
import com.talravan.databinding.ProfileEditQuestionBlocBinding
import com.talravan.databinding.ProfileEditQuestionFragmentBinding
import com.talravan.extension.StringExtension
import com.talravan.helper.FragmentHelper
import com.talravan.helper.KeyboardHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.user.profile.UserProfileSubViewHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.onboarding.OnboardingFragment

class ProfileEditQuestionFragment : BaseProfileEditFragment() {

    lateinit var bind: ProfileEditQuestionFragmentBinding
    private lateinit var mActivity: TalravanActivity
    /**
     * This is the only state written to the saved bundle; the profile fields are rebuilt from it
     * through initData.
     */
    private var configProfileFieldId: String? = null
    private var configProfileFieldOpenHint: String? = null
    private var choiceProfileField: ProfileField? = null
    private var openProfileField: ProfileField? = null
    /**
     * Null when the account has no answer, -1 after the user reopens the list, otherwise a value
     * id taken from choiceProfileField.values.
     */
    private var newChoiceProfileFieldValue: Int? = null
    /**
     * Open text that was last loaded or saved; setEdittextStyle is given it, and picking a new
     * choice clears it.
     */
    private var oldOpenValue: String? = null

    companion object {
        /**
         * initData runs at once, so the fields exist before the view does; after recreation the id
         * comes from the saved bundle instead.
         */
        fun newInstance(configProfileFieldId: String?): ProfileEditQuestionFragment {
            val fragment = ProfileEditQuestionFragment()
            fragment.configProfileFieldId = configProfileFieldId
            fragment.initData()
            return fragment
        }
    }

    override fun initOnClickListeners() {
        bind.container.setOnClickListener { closeKeyboard() }
        bind.question.setOnClickListener {
            setQuestion(false)
            setRecyclerView()
            // Marks the choice as removed: needSaveChoice then differs from any stored id other
            // than -1, so the next save sends "-1".
            newChoiceProfileFieldValue = -1
        }
    }

    override fun initOtherListeners() {
        bind.edittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Deleting inside afterTextChanged fires this watcher again with the shortened
                // text.
                val length = editable.toString().length
                // Allow at most two consecutive line breaks at the end
                if (editable.toString().endsWith("\n\n\n")) {
                    // Example: "a\n\n\n" has length 4, so index 3 is deleted, leaving "a\n\n".
                    editable?.delete(length - 1, length)
                }
                UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldOpenValue)
                displayCharacterLimit(length)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        bind = ProfileEditQuestionFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as TalravanActivity
        // The id and the fields are restored before super.onViewCreated runs.
        if (savedInstanceState != null) {
            configProfileFieldId = savedInstanceState.getString("SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID")
            initData()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID", configProfileFieldId)
    }

    private fun initData() {
        val configProfileField = ConfigProfileField.getEditConfigProfileField(configProfileFieldId)

        // The config entry must list the choice subfield first and the open subfield second.
        configProfileFieldOpenHint = configProfileField?.subfields?.get(1)?.setup?.hintStringRes
        choiceProfileField = ProfileFieldDao.get(configProfileField?.subfields?.first()?.id)
        openProfileField = ProfileFieldDao.get(configProfileField?.subfields?.get(1)?.id)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        val onboardingFragment =
            FragmentHelper.findFragment(mActivity, "Onboarding")
                as OnboardingFragment?
        onboardingFragment?.setChildFragmentGuideline()

        // Stored values and the subtitle load only on the view-created pass, so later initUi calls
        // keep what the user typed.
        if (fromViewCreated) {
            bind.subtitle.text = choiceProfileField?.subtitle?.let { StringExtension.capitalize(it) }
            setView(AccountDao.get())
        }
    }

    private fun setView(account: Account?) {
        // Id of the stored choice; null when the question is unanswered.
        newChoiceProfileFieldValue = account?.user?.profile?.getItem(choiceProfileField?.id)?.getItemValue()?.id
        val profileFieldValues = choiceProfileField?.values

        setEditTextView(account)
        if (newChoiceProfileFieldValue != null) {
            // A stored id that is missing from the config values leaves the question text empty.
            bind.question.text = profileFieldValues?.firstOrNull { it.id == newChoiceProfileFieldValue }?.value?.let { StringExtension.capitalize(it) }
            setQuestion(isSelected = true)
        } else {
            // With no stored choice, setQuestion is not called, so the views keep their layout
            // visibility and only the list is filled.
            setRecyclerView()
        }
    }

    fun setRecyclerView() {
        val profileFieldValues = choiceProfileField?.values
        // Picking a value also clears the text box and oldOpenValue, because the old reply
        // belonged to the previous question.
        val adapter = QuestionAdapter(profileFieldValues, object : OnQuestionSelectedListener {
            override fun onSelected(profileFieldValue: ProfileFieldValue) {
                setQuestion(true)
                bind.question.text = profileFieldValue.value?.let { StringExtension.capitalize(it) }
                newChoiceProfileFieldValue = profileFieldValue.id
                bind.edittext.text = null
                oldOpenValue = null
            }
        })
        bind.questions.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    fun setEditTextView(account: Account?) {
        oldOpenValue = account?.user?.profile?.getItem(openProfileField?.id)?.getStringValue()
        // Input is set up only when the open field has a type: "longtext" is multi-line with up to
        // 8 lines, others are one line, and only "text" gets the Done action.
        if (openProfileField?.type != null) {
            bind.edittext.inputType = if (openProfileField?.type == "longtext") { InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES }
            else { InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES }
            // A missing maxLength leaves the text without a length filter.
            bind.edittext.filters = openProfileField?.maxLength?.let { arrayOf<InputFilter>(InputFilter.LengthFilter(it)) } ?: arrayOf()
            bind.edittext.maxLines = if (openProfileField?.type == "longtext") { 8 } else { 1 }
            if (openProfileField?.type == "text") {
                bind.edittext.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            // The hint comes from a resource name in the config; a blank result keeps the layout's
            // own hint.
            val hint = App.getString(configProfileFieldOpenHint?.let { StringExtension.getStringResourceId(it) })
            if (!hint.isNullOrBlank()) {
                bind.edittext.hint = hint
            }
        }

        UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldOpenValue)
        // A stored value equal to the not_set string is shown as an empty box rather than as text.
        if (oldOpenValue != App.getString(R.string.not_set)) {
            bind.edittext.setText(StringExtension.cleanString(oldOpenValue))
        }
        // Counts the text actually placed in the box after cleaning, not the raw stored value.
        displayCharacterLimit(bind.edittext.text.length)
    }

    /**
     * Example: 42 characters with maxLength 300 passes 42 and 300 to the counter string; a missing
     * maxLength passes 0.
     */
    private fun displayCharacterLimit(textSize: Int) {
        bind.maxLimit.text = App.getString(
            R.string.counter,
            textSize,
            openProfileField?.maxLength ?: 0
        )
    }

    /**
     * true shows the chosen question, the close button and the text box, and hides the list; false
     * does the reverse. The counter shows only when selected and maxLength is above 0.
     */
    fun setQuestion(isSelected: Boolean) {
        bind.questions.visibility = if (isSelected) {
            View.GONE
        } else {
            View.VISIBLE
        }
        bind.question.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bind.close.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bind.edittext.visibility = if (isSelected) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bind.maxLimit.visibility = if (isSelected && (openProfileField?.maxLength ?: 0) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Reads the stored id fresh from AccountDao; null against null needs no save, while stored 3
     * against -1 does.
     */
    fun needSaveChoice(): Boolean {
        val account = AccountDao.get()
        val value = account?.user?.profile?.getItem(choiceProfileField?.id)?.getItemValue()?.id
        return value != newChoiceProfileFieldValue
    }

    /**
     * Example: stored null with box "  " gives false; stored "hi" with an empty box gives true, so
     * clearing the reply is saved.
     */
    private fun needSaveOpen(): Boolean {
        val account = AccountDao.get()
        val editTextValue = bind.edittext.text.toString()
        val accountValue = account?.user?.profile?.getItem(openProfileField?.id)?.getStringValue()
        return accountValue != editTextValue && (accountValue != null || editTextValue.isNotBlank())
    }

    /**
     * Nothing is sent while isEditing is set or when neither value changed.
     */
    override fun saveInfo(trackHeader: BiTrackerHelper.Track) {
        val needSaveOpen = needSaveOpen()
        val needSaveChoice = needSaveChoice()
        if (!isEditing && (needSaveOpen || needSaveChoice)) {
            val body: HashMap<String, String> = HashMap()
            // The cleaned text is sent, while needSaveOpen compared the raw text.
            val editTextValue: String = StringExtension.cleanString(bind.edittext.text.toString()) ?: ""

            if (needSaveOpen) {
                body[openProfileField?.id.toString()] = editTextValue
                // oldOpenValue is updated before styling, so the box looks saved.
                oldOpenValue = editTextValue
                UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldOpenValue)
            }
            if (needSaveChoice) {
                // A null choice is left out of the body.
                newChoiceProfileFieldValue?.let {
                    body[choiceProfileField?.id.toString()] = it.toString()
                }
            }
            // A blank reply always sets the choice to "-1", even over a choice written just above;
            // picking value 5 with an empty box still sends "-1".
            if (editTextValue.isBlank()) {
                body[choiceProfileField?.id.toString()] = "-1"
            }
            editAccount(body, trackHeader)
        }
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }

    /**
     * Closing the keyboard also saves; the session source type is used when set, else PROFILE.
     */
    override fun closeKeyboard() {
        KeyboardHelper.closeKeyboard(bind.edittext)
        saveInfo(
            BiTrackerHelper.Track(
                BiTrackerHelper.getSessionProfileEditionSourceType() ?: BiTrackerHelper.SourceType.PROFILE,
                BiTrackerHelper.SourceValue.CLOSE_KEYBOARD
            )
        )
    }

    interface OnQuestionSelectedListener {
        fun onSelected(profileFieldValue: ProfileFieldValue)
    }

    /**
     * Lists the choice values; a null list gives zero rows. Selection goes out only through
     * questionListener.
     */
    inner class QuestionAdapter(
        private val mDataset: List<ProfileFieldValue>?,
        val questionListener: OnQuestionSelectedListener)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val bind = ProfileEditQuestionBlocBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
            return QuestionViewHolder(bind)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as QuestionViewHolder).bind(position)
        }

        override fun getItemCount(): Int {
            return mDataset?.size ?: 0
        }

        inner class QuestionViewHolder(private val bind: ProfileEditQuestionBlocBinding)
            : RecyclerView.ViewHolder(bind.root) {

            fun bind(position: Int) {
                // A null dataset binds nothing and leaves the row as inflated.
                val question = mDataset?.get(position) ?: return

                bind.question.text = question.value?.let { StringExtension.capitalize(it) }
                // Each row's click passes its own ProfileFieldValue, so the id and the label stay
                // matched.
                bind.question.setOnClickListener {
                    questionListener.onSelected(question)
                }
            }
        }
    }
}
