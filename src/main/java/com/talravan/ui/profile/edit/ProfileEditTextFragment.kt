/*
 * Edits one text profile field in an EditText, showing a character counter and a minimum-length
 * warning, and saves the cleaned value whenever the keyboard is closed. newInstance stores the
 * config id and resolves the ConfigProfileField and ProfileField right away. The id is written to
 * the saved state, and after recreation onViewCreated reads it back and resolves both again before
 * calling super.onViewCreated. When initUi runs from view creation, it fills the subtitle and sets
 * up the input from the field's type and length limits. oldValue holds the last shown or saved
 * value and is passed to the styling helper.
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
import android.widget.TextView.OnEditorActionListener
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.data.user.user.ConfiguredProfileItem.Companion.getString
import com.talravan.databinding.ProfileEditTextFragmentBinding
import com.talravan.extension.StringExtension.capitalize
import com.talravan.extension.StringExtension.cleanString
import com.talravan.helper.FragmentHelper
import com.talravan.helper.KeyboardHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.user.profile.UserProfileSubViewHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.onboarding.OnboardingFragment

class ProfileEditTextFragment : BaseProfileEditFragment() {

    /**
     * This is the only state written to the Bundle; the two resolved fields below are rebuilt from
     * it.
     */
    private var configProfileFieldId: String? = null

    private var configProfileField: ConfigProfileField? = null
    private var profileField: ProfileField? = null
    /**
     * Set from the account when the view is set up, then replaced by the cleaned text after each
     * save.
     */
    private var oldValue: String? = null

    //region LifeCycle
    companion object {
        /**
         * initData runs here, so the fields are resolved before any view exists.
         */
        fun newInstance(configProfileFieldId: String?): ProfileEditTextFragment {
            val mProfileFragment = ProfileEditTextFragment()
            mProfileFragment.configProfileFieldId = configProfileFieldId
            mProfileFragment.initData()
            return mProfileFragment
        }
    }


    lateinit var bind: ProfileEditTextFragmentBinding
    private lateinit var mActivity: TalravanActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ProfileEditTextFragmentBinding.inflate(inflater, container, false)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assumes the host is always an TalravanActivity; any other host throws here.
        mActivity = activity as TalravanActivity
        // This is non-null only on recreation, where the fields must be resolved again from the
        // restored id.
        savedInstanceState?.let {
            configProfileFieldId = it.getString("SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID")
            initData()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID", configProfileFieldId)
    }
    //endregion LifeCycle

    //region Data & Ui & Action
    private fun initData() {
        configProfileField = ConfigProfileField.getEditConfigProfileField(configProfileFieldId)
        profileField = ProfileFieldDao.get(configProfileField?.id)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // Adjusts the guideline only when a fragment tagged "Onboarding" is found and is an
        // OnboardingFragment; otherwise the result is null and nothing happens.
        val mOnboardingFragment = FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?
        mOnboardingFragment?.setChildFragmentGuideline()

        if (fromViewCreated) {
            bind.subtitle.text = profileField?.subtitle?.capitalize()
            setView()
        }
    }

    private fun setView() {
        // The ProfileField is read from the DAO again, so the view uses the current record rather
        // than the one loaded in initData.
        profileField = ProfileFieldDao.get(configProfileField?.id)
        oldValue = getProfileFieldValue()

        profileField?.let {
            it.type?.let { type ->
                bind.edittext.inputType = if (type == "longtext") InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                // With no positive maxLength no length filter is installed.
                val maxLength = it.maxLength ?: 0
                // For example, a maxLength of 50 installs LengthFilter(50), while null or 0 clears
                // every filter.
                bind.edittext.filters = if (maxLength > 0) arrayOf<InputFilter>(
                        InputFilter.LengthFilter(maxLength)
                ) else arrayOf<InputFilter>()
                // "longtext" allows up to 8 lines with multi-line input; every other type stays on
                // one line.
                bind.edittext.maxLines = if (type == "longtext") 8 else 1
                // Only "text" gets a Done key, while "longtext" keeps Enter for new lines.
                if (type == "text") {
                    bind.edittext.imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
        }

        UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldValue)
        // The "not set" placeholder is never put into the field, so editing then starts empty.
        if (oldValue != App.getString(R.string.not_set)) {
            bind.edittext.setText(oldValue?.cleanString())
        }
        displayCharacterLimit(bind.edittext.text.length)
    }

    private fun displayCharacterLimit(textSize: Int) {
        // The counter is filled and shown only for a positive maxLength; otherwise it is hidden.
        bind.maxLimit.visibility = if ((profileField?.maxLength ?: 0) > 0) {
            bind.maxLimit.text = App.getString(R.string.counter, textSize, profileField?.maxLength)
            View.VISIBLE
        } else View.GONE
    }

    fun displayWarningMinimumCharacter(minLengthLimit: Int, textSize: Int) {
        // For example, with a minimum of 3, two characters show the warning and three hide it.
        bind.errorText.visibility =
                if (minLengthLimit > textSize) {
                    bind.errorText.text = App.getString(R.string.profile_edit_text_warning_min, minLengthLimit)
                    View.VISIBLE
                } else View.GONE
    }

    fun getProfileFieldValue(): String? {
        AccountDao.get()?.user?.let {
            // For custom-setup fields, only "pseudo" has a value, read from the user summary.
            // Non-custom fields format getValues(user). The result is null when there is no
            // account user.
            return if (configProfileField?.setup?.custom == true) if (configProfileField?.id == "pseudo") it.summary?.pseudo else null else configProfileField?.getValues(it)?.getString()
        }
        return null
    }

    /**
     * Blank text can be saved only to clear a real stored value; non-blank text only when it
     * differs from the stored one. For example, stored "Paris" with "" gives true, stored null
     * with "" gives false, and "Paris" with "Paris" gives false.
     */
    fun canSave(): Boolean = if (bind.edittext.text.toString().isBlank()) getProfileFieldValue().let { it != null && it != App.getString(R.string.not_set) } else !bind.edittext.text.toString().isBlank() && bind.edittext.text.toString() != getProfileFieldValue()

    /**
     * A missing minLength never blocks saving.
     */
    fun isLimitedByMinLength(): Boolean = profileField?.minLength?.let { it > bind.edittext.text.toString().length } ?: false

    override fun saveInfo(trackHeader: BiTrackerHelper.Track) {
        // Nothing is saved while the base fragment's isEditing flag is set, when canSave is false,
        // or when the text is below minLength.
        if (!isEditing && canSave() && !isLimitedByMinLength()) {
            configProfileField?.id?.let {
                // The cleaned string is both sent and kept as oldValue, but canSave compares the
                // raw text.
                val value = bind.edittext.text.toString().cleanString()
                editAccount(hashMapOf(it to value) as HashMap<String, String>, trackHeader)
                oldValue = value
                UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldValue)
            }
        }
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }
    //endregion Data & Ui & Action

    override fun initOtherListeners() {
        bind.edittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The length is taken before any trimming below.
                val textSize = s.toString().length
                // Limit consecutive empty lines by dropping the third newline
                if (s.toString().endsWith("\n\n\n") && s != null) {
                    // Removes the newest character, so "a\n\n\n" becomes "a\n\n".
                    s.delete(textSize - 1, textSize)
                }
                UserProfileSubViewHelper.setEdittextStyle(bind.edittext, oldValue)
                profileField?.let {
                    if ((it.maxLength ?: 0) > 0) {
                        displayCharacterLimit(textSize)
                    }
                    // The warning is updated only when the field defines a minLength.
                    it.minLength?.let { min -> displayWarningMinimumCharacter(min, textSize) }
                }
            }
        })
        // Done closes the keyboard, which also saves; returning true consumes the action.
        bind.edittext.setOnEditorActionListener(OnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                closeKeyboard()
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
    }

    override fun initOnClickListeners() {
        bind.container.setOnClickListener {
            // A tap outside the field closes the keyboard and so also tries to save.
            closeKeyboard()
        }
    }

    //region Clavier
    override fun closeKeyboard() {
        // Every close attempts a save. It is tracked with the session source, or PROFILE when none
        // is set, and the CLOSE_KEYBOARD value.
        KeyboardHelper.closeKeyboard(bind.edittext)
        saveInfo(BiTrackerHelper.Track(BiTrackerHelper.sessionProfileEditionSourceType
                ?: BiTrackerHelper.SourceType.PROFILE, BiTrackerHelper.SourceValue.CLOSE_KEYBOARD))
    }
    //endregion Clavier
}
