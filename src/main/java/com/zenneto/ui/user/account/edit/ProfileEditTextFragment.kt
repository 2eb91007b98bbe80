/*
 * Shows a single editable text box for one profile field and saves the text to the account
 * whenever the keyboard is closed. newInstance stores the field config, and setView later loads
 * the field rules and the current account value. Those rules set the input type, length filter,
 * line count and IME action. A text watcher keeps the style, the character counter and the
 * minimum-length warning up to date on every edit. saveInfo sends the text through editAccount
 * only when canSave and the minimum length allow it.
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
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.config.profileField.ConfigProfileField
import com.zenneto.data.config.profileField.ProfileField
import com.zenneto.data.config.profileField.ProfileFieldDao
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.ProfileEditTextFragmentBinding
import com.zenneto.extension.StringExtension.capitalize
import com.zenneto.extension.StringExtension.cleanString
import com.zenneto.helper.FragmentHelper
import com.zenneto.helper.KeyboardHelper
import com.zenneto.helper.user.profile.UserProfileSubViewHelper
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.onboarding.OnboardingFragment

class ProfileEditTextFragment : ProfileEditFragment()
{
    private lateinit var mActivity: TalravanActivity
    lateinit var bind: ProfileEditTextFragmentBinding

    /**
     * Set only by newInstance; its id picks the ProfileField, the account key and how the old
     * value is read.
     */
    private var configProfileField: ConfigProfileField? = null
    private var field: ProfileField? = null
    /**
     * Account value shown when the view was built, or after the last save; setEdittextStyle is
     * always given it.
     */
    private var oldValue: String? = null
    private var isOnboardingLastStep = false


    override fun initOnClickListeners() { bind.container.setOnClickListener { closeKeyboard() } }

    override fun initOtherListeners()
    {
        bind.edittext.addTextChangedListener(object : TextWatcher
        {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(charSequence: CharSequence, p1: Int, p2: Int, p3: Int) { }
            // Calling s.delete here fires this callback again with the shorter text, so the
            // counter ends up showing the trimmed length.
            override fun afterTextChanged(s: Editable?)
            {
                val text: String = s.toString()
                val textLength: Int = text.length

                // Prevent a third consecutive line break
                if(text.endsWith("\n\n\n") && s != null) s.delete(textLength - 1, textLength)

                UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldValue)

                field?.also {
                    // The counter is refreshed only when maxLength is positive; a zero or null
                    // limit leaves it as it is.
                    if((it.maxLength ?: 0) > 0) displayCharacterLimit(textLength)
                    // For example, minLength 10 with 4 characters typed shows the warning; at 10
                    // characters it is hidden.
                    it.minLength?.let { minLength -> displayWarningMinimumCharacter(minLength.toInt(), textLength) }
                }
            }
        })

        // Done ends editing the same way a tap on the container does: the keyboard closes and a
        // save is tried.
        bind.edittext.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE)
            {
                closeKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        bind = ProfileEditTextFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        // Assigned before the superclass call, so anything that call starts can already use it.
        mActivity = (activity as TalravanActivity)
        super.onViewCreated(view, savedInstanceState)
    }


    override fun initUi(fromViewCreated: Boolean)
    {
        (FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?)?.setChildFragmentGuideline()

        // Calls that do not come from view creation only refresh the guideline and do not reload
        // the text.
        if(!fromViewCreated) return

        bind.subtitle.text = field?.subtitle?.capitalize()

        setView()
    }


    private fun setView()
    {
        field = ProfileFieldDao.get(configProfileField?.id)
        oldValue = getOldProfileSubFieldValue()

        field?.type?.also {

            // For "longtext" the box allows several lines and shows at most 8; every other type is
            // one line.
            bind.edittext.inputType = if(it == "longtext") InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE else InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

            val maxLength = field?.maxLength ?: 0

            // With no positive max length no length filter is installed.
            bind.edittext.filters = if (maxLength > 0) arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)) else arrayOf()
            bind.edittext.maxLines = if(it == "longtext") 8 else 1

            if(it == "text") bind.edittext.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldValue)

        // The not_set placeholder is never copied into the box, so an unset field starts empty.
        if(oldValue != AumApp.getString(R.string.not_set)) bind.edittext.setText(oldValue?.cleanString())

        // Runs once after setText so the counter is correct before the user types anything.
        displayCharacterLimit(bind.edittext.text.length)
    }


    private fun displayCharacterLimit(textSize: Int)
    {
        bind.maxLimit.visibility = if((field?.maxLength ?: 0) > 0)
        {
            bind.maxLimit.text = AumApp.getString(R.string.counter, textSize, field?.maxLength)
            View.VISIBLE
        }
        else View.GONE
    }

    fun displayWarningMinimumCharacter(minLengthLimit: Int, textLength: Int)
    {
        bind.errorText.visibility = if(minLengthLimit > textLength)
        {
            bind.errorText.text = AumApp.getString(R.string.profile_edit_text_warning_min, minLengthLimit)
            View.VISIBLE
        }
        else View.GONE
    }


    fun getOldProfileSubFieldValue(): String?
    {
        val account = AccountDao.get()
        val user = account?.user

        // Only the "pseudo" id has an old value among custom fields; other custom ids give null,
        // so canSave treats them as never set.
        return if(configProfileField?.setup?.custom == true)
        {
            if(configProfileField?.id != "pseudo") null else user?.summary?.pseudo
        }
        else user?.let { configProfileField?.getValue(it) }
    }

    /**
     * Blank text can be saved only to clear a value that is set, for example old "Paris".
     * Non-blank text can be saved when it differs from the stored value, so "Hi" over "Hi" returns
     * false.
     */
    fun canSave(): Boolean
    {
        return if(bind.edittext.text.toString().isBlank())
        {
            val oldProfileSubFieldValue = getOldProfileSubFieldValue()
            oldProfileSubFieldValue != null && oldProfileSubFieldValue != AumApp.getString(R.string.not_set)
        }
        else
        {
            bind.edittext.text.toString().isNotBlank() &&
                    bind.edittext.text.toString() != getOldProfileSubFieldValue()
        }
    }

    /**
     * For example, minLength 10 and a 4-character text return true, and saveInfo then stops. A
     * null minLength returns false.
     */
    fun isLimitedByMinLength() = field?.minLength?.let { it.toInt() > bind.edittext.text.toString().length } == true


    override fun saveInfo()
    {
        // The save is skipped while an edit is in progress, when nothing changed, or when the text
        // is too short.
        if(isEditing || !canSave() || isLimitedByMinLength()) return

        configProfileField?.id?.also {
            val newValue = bind.edittext.text.toString().cleanString()

            // The field id is the key, and only the text with cleanString applied is sent.
            editAccount(hashMapOf(Pair(it, newValue)), isOnboardingLastStep)

            // This keeps the style in line with the saved text. canSave still reads the value
            // again from the account.
            oldValue = newValue
            UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldValue)
        }
    }


    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }


    override fun closeKeyboard()
    {
        KeyboardHelper.closeKeyboard(bind.edittext)
        // Every keyboard close tries to save, which makes saving automatic.
        saveInfo()
    }


    companion object
    {
        // The arguments are put directly into fields, not into a Bundle. field is loaded here and
        // again in setView.
        fun newInstance(configProfileField: ConfigProfileField, isOnboardingLastStep: Boolean): ProfileEditTextFragment
        {
            return ProfileEditTextFragment().apply {
                this.configProfileField = configProfileField
                field = ProfileFieldDao.get(configProfileField.id)
                this.isOnboardingLastStep = isOnboardingLastStep
            }
        }
    }
}
