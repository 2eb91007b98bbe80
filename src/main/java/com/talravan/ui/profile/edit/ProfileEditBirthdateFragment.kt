/*
 * Shows the account's birthdate in three spinners for year, month and day, and writes the chosen
 * date back when the fragment is hidden. initObservers fills the spinners through
 * BirthdateSpinnerHelper each time the account data emits a non-null birthdate. initUi sets the
 * title from the birthdate profile field config. When onHiddenChanged reports hidden, saveInfo
 * reads the spinners into a one-key map. canSave then compares that map with the stored account,
 * so editAccount runs only when the date has changed.
 */
package com.talravan.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.databinding.ProfileEditBirthdateFragmentBinding
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.extension.StringExtension.capitalize
import com.talravan.helper.dropdown.BirthdateSpinnerHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.account.AccountScreenViewModel
import com.talravan.ui.base.BaseFragment

class ProfileEditBirthdateFragment : BaseFragment() {
    override var fragmentTag = "Birthdate_Edit"

    /**
     * Scoped to the activity, so this fragment shares the same account data and edit calls with
     * the activity's other fragments.
     */
    private val accountScreenViewModel: AccountScreenViewModel by activityViewModels()

    lateinit var bind: ProfileEditBirthdateFragmentBinding
    private lateinit var mActivity: LoggedActivity

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(showFooter = false, hideGlobalAppBar = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ProfileEditBirthdateFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host is not a LoggedActivity. The toolbar's
        // back listener relies on this field.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The edit is saved when the screen is hidden, not on each spinner change, so hiding the
        // fragment commits the current pick.
        if (hidden) {
            saveInfo()
        }
    }

    override fun setToolbar() {
        super.setToolbar()
        bind.toolbar.navigationIcon =
            R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext())
        bind.toolbar.setNavigationOnClickListener {
            mActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initObservers() {
        super.initObservers()

        // Observes with the view lifecycle as owner, so the observer is removed when this
        // fragment's view is destroyed.
        accountScreenViewModel.accountDataViewModel.data.observe(viewLifecycleOwner) {
            // set birthdate
            it.birthdate?.let { birthdate ->
                BirthdateSpinnerHelper.init(
                    bind.birthdateDateYears,
                    bind.birthdateDateMonths,
                    bind.birthdateDateDays,
                    birthdate
                )
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // The title text is null, and so blank, if the birthdate field config or its label is
        // missing.
        bind.title.text =
            ProfileFieldDao.get("birthdate")?.label?.capitalize()
    }

    private fun saveInfo() {
        val modifAccount: HashMap<String, String?> = HashMap()

        // getDate turns the three spinner selections back into the value stored under the
        // "birthdate" key.
        BirthdateSpinnerHelper.getDate(
            bind.birthdateDateYears,
            bind.birthdateDateMonths,
            bind.birthdateDateDays
        ).let {
            modifAccount["birthdate"] = it
        }

        // Sends no request when the date is unchanged. With showLoader set to false, no loader
        // blocks the UI during this save.
        if (canSave(modifAccount)) {
            accountScreenViewModel.accountDataViewModel.editAccount(
                modifAccount as HashMap<String, String>,
                showLoader = false,
                action = ResultState.Action.EDIT_ACCOUNT,
                track = BiTrackerHelper.Track(
                    BiTrackerHelper.SourceType.ACCOUNT,
                    BiTrackerHelper.SourceValue.CLICK
                )
            )
        }
    }

    fun canSave(modifDate: HashMap<String, String?>): Boolean {
        val account = AccountDao.get()
        // For example, if the stored birthdate equals the chosen string, equals gives true and
        // canSave returns false. If there is no account or no stored birthdate, the chain gives
        // null, which is not true, so canSave returns true and the save goes ahead.
        return account?.birthdate?.equals(modifDate["birthdate"].toString()) != true
    }
}
