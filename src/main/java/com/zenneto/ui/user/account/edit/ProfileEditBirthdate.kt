/*
 * Lets the user change the account birthdate with year, month and day spinners, and saves the
 * change when the fragment is hidden. When the view becomes visible, initOnVisible reloads the
 * account through the activity-scoped AccountViewModel and hides the bottom navigation. init
 * observes that account and fills the spinners from its birthdate. When the fragment is hidden
 * again, saveInfo reads the spinners and sends an edit only if the date differs from the stored
 * account, and then the bottom navigation is shown again.
 */
package com.zenneto.ui.user.account.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.adopteunmec.androidit.R
import com.zenneto.data.ResultState
import com.zenneto.data.config.profileField.ProfileFieldDao
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.ProfileEditBirthdateFragmentBinding
import com.zenneto.extension.ResourceExtension
import com.zenneto.helper.dropdown.BirthdateSpinnerHelper
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.user.account.AccountViewModel
import java.util.HashMap

class ProfileEditBirthdate : BaseFragment() {

    lateinit var bind : ProfileEditBirthdateFragmentBinding
    lateinit var mActivity: LoggedActivity

    private val accountViewModel : AccountViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditBirthdateFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must be assigned before initOnVisible runs, because that method passes mActivity
        // on, and the cast throws if the host is not a LoggedActivity.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
        // A fragment that is added while hidden skips this step and gets its reload later from
        // onHiddenChanged(false).
        if (!isHidden) initOnVisible()
        init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initOnVisible()
        } else {
            // The spinners are read here while the view still exists, and the bottom navigation is
            // restored only after the save has been requested.
            saveInfo()
            setActivityBottomNavigationVisibility(mActivity, true)
        }
    }

    override fun setToolbar() {
        bind.toolbarTitle.text = ProfileFieldDao.get("birthdate")?.label

        bind.toolbar.navigationIcon = ResourceExtension.getVectorDrawable(R.drawable.ic_arrow_left)
        bind.toolbar.setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }

        super.setToolbarAnimation(bind.toolbarAnimation.animation)
    }

    private fun init() {

        // Observes with the view lifecycle as owner, so the observer is removed when this
        // fragment's view is destroyed.
        accountViewModel.account.observe(viewLifecycleOwner) { account ->

            account.birthdate?.let {
                // Each new account emission resets the spinners to the stored date, and an account
                // with a null birthdate leaves them unchanged.
                BirthdateSpinnerHelper.init(
                    bind.birthdateDateYears,
                    bind.birthdateDateMonths,
                    bind.birthdateDateDays,
                    it)
            }

        }
    }

    private fun initOnVisible() {
        accountViewModel.getAccount(true, true, true, true)

        setActivityBottomNavigationVisibility(mActivity, false)
    }

    private fun saveInfo() {
        val modifDate : HashMap<String, String> = hashMapOf(
            "birthdate" to BirthdateSpinnerHelper.getDate(bind.birthdateDateYears, bind.birthdateDateMonths, bind.birthdateDateDays)
        )

        if (canSave(modifDate))
            accountViewModel.editAccount(modifDate, false, ResultState.Action.EDIT_ACCOUNT)
    }

    /**
     * This returns true when AccountDao has no account, because null never equals a string, or
     * when the stored birthdate string differs from the spinner value. An unchanged date returns
     * false, and no edit request is sent.
     */
    fun canSave(modifDate: HashMap<String, String>): Boolean {
        val account = AccountDao.get()
        return account?.birthdate != modifDate["birthdate"].toString()
    }
}
