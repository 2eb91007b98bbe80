/*
 * Shows a screen asking the user to confirm their account, with text built from the stored
 * account's email and a button to resend the confirmation mail. When the host activity is a
 * LoggedActivity, its bottom navigation is hidden while this fragment is shown and restored when
 * it is hidden. Tapping resend shows the loader; the lambda given to the message callback hides it
 * and navigates back.
 */
package com.zenneto.ui.user.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.adopteunmec.androidit.R
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.AccountConfirmFragmentBinding
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.DefaultCallback
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.base.BaseFragment

class AccountConfirmFragment : BaseFragment() {
    lateinit var bind: AccountConfirmFragmentBinding
    lateinit var mActivity: TalravanActivity

    // region view
    override fun initOnClickListeners() {
        bind.confirmAccountResend.setOnClickListener {
            setLoader(true)
            ApiCall.resendConfirmationMail(DefaultCallback.messageCallback(mActivity, {
                setLoader(false)
                mActivity.onBackPressedDispatcher.onBackPressed()
            }))
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = AccountConfirmFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }
    // endregion

    // region lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated; the click listener and onHiddenChanged read this
        // lateinit field, which throws if read before it is assigned.
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
        // A fragment created hidden skips setup here, and onHiddenChanged(false) does it when the
        // fragment is shown.
        if (isHidden) return
        if (mActivity is LoggedActivity) (mActivity as LoggedActivity).setActivityBottomNavigationVisibility(false)
        init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (mActivity is LoggedActivity) (mActivity as LoggedActivity).setActivityBottomNavigationVisibility(false)
            init()
        }
        else if (mActivity is LoggedActivity) (mActivity as LoggedActivity).setActivityBottomNavigationVisibility(true)
    }
    // endregion
    // region private
    private fun init() {
        val account = AccountDao.get()
        // If no account is stored, account?.email passes null into the format string.
        bind.confirmAccountText.text = getString(R.string.confirmation_mail_text, account?.email)
    }
    // endregion

    // region internal
    internal fun setLoader(load: Boolean) {
        // INVISIBLE keeps the button's layout space, so the loader takes its place without the
        // layout shifting.
        bind.confirmAccountResend.visibility = if (load) View.INVISIBLE else View.VISIBLE
        bind.loader.visibility = if (load) View.VISIBLE else View.INVISIBLE
    }
    // endregion
}
