/*
 * Shows the support screen, with a layout that depends on the host activity. A LoggedActivity host
 * gets the logo, a gray background and the deactivation link, and its bottom navigation is hidden
 * while this fragment is visible. Other hosts get the domain text. The contact button opens a
 * ChoicesBSD with two reasons. The first reason reuses the same sheet to list bug types, filtered
 * by the account read in onViewCreated, and every choice passes that account and its reason
 * numbers to SupportHelper.
 */
package com.zenneto.ui.support

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.user.account.Account
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.SupportFragmentBinding
import com.zenneto.helper.SupportHelper
import com.zenneto.helper.kotlin.Let
import com.zenneto.ui.LaunchActivity
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.base.bsd.ChoicesBSD

class SupportFragment : BaseFragment() {

    private lateinit var bind: SupportFragmentBinding
    private lateinit var mActivity: TalravanActivity
    /**
     * Read once in onViewCreated and not reloaded when the fragment is shown again. The choice
     * lambdas read it when a choice is picked, so they may pass null.
     */
    private var mAccount: Account? = null

    //region INITIALISATION ********************************************************************************************
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = SupportFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host is not a TalravanActivity. It is assigned before
        // super.onViewCreated so anything that call reaches finds it set.
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
        mAccount = AccountDao.get()
        // When created hidden, the layout setup below is skipped; showing the fragment later only
        // re-runs init().
        if (isHidden) return

        if (mActivity is LoggedActivity) {
            setActivityBottomNavigationVisibility((mActivity as LoggedActivity), false)
            bind.layout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.gray_background))
            bind.aumLogo.visibility = View.VISIBLE
            bind.supportDomain.visibility = View.GONE
            bind.supportDesactivation.visibility = View.VISIBLE
        }
        else {
            bind.aumLogo.visibility = View.GONE
            bind.supportDomain.visibility = View.VISIBLE
            bind.supportDesactivation.visibility = View.GONE
            bind.supportDomain.text = AumApp.getString(R.string.host_domain)
        }
        initView()
        init()
    }

    /**
     * Hiding gives the logged host its bottom navigation back. Showing removes it again and
     * re-runs init().
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (mActivity is LoggedActivity) setActivityBottomNavigationVisibility((mActivity as LoggedActivity), false)
            init()
        }
        else {
            if (mActivity is LoggedActivity) setActivityBottomNavigationVisibility((mActivity as LoggedActivity), true)
        }
    }

    override fun initOnClickListeners() {
        bind.supportContact.setOnClickListener {
            showSupportBottomSheet()
        }
        bind.supportDesactivation.setOnClickListener {
            if (mActivity is LoggedActivity) {
                (mActivity as LoggedActivity).accountDeactivation()
            }
        }
    }
    //endregion

    private fun initView() {
        // The OR adds the underline and keeps the view's other paint flags.
        bind.supportDesactivation.paintFlags = bind.supportDesactivation.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun init() {
        // Runs on creation and on every re-show, so a LaunchActivity host has hideLogo(false)
        // applied each time.
        if (mActivity is LaunchActivity) (mActivity as LaunchActivity).hideLogo(false)
    }

    //region SUPPORT ***************************************************************************************************
    fun showSupportBottomSheet() {
        val choicesBSD = ChoicesBSD(mActivity)
        // Keys are string resource ids, so two reasons that resolved to the same id would leave
        // only the later lambda.
        choicesBSD.addChoices(mutableMapOf(
                SupportHelper.getSupportReportReasonStringId(1) to { showProblemBSD(choicesBSD) },
                SupportHelper.getSupportReportReasonStringId(2) to { SupportHelper.sendReportToSupport(mActivity, mAccount, 2) },
        ))
        choicesBSD.show()
    }

    fun showProblemBSD(choicesBSD: ChoicesBSD) {
        // The same sheet is emptied and refilled instead of opening a second one.
        choicesBSD.clearChoices()
        val choicesMap = mutableMapOf<Int, () -> Unit>()
        choicesMap[SupportHelper.getSupportReportBugStringId(3)] = { SupportHelper.sendReportToSupport(mActivity, mAccount, 1, 3) }
        // Bug types 8 and 4 are offered only when the account has a user id.
        if (mAccount?.user?.id != null) {
            choicesMap[SupportHelper.getSupportReportBugStringId(8)] = { SupportHelper.sendReportToSupport(mActivity, mAccount, 1, 8) }
            choicesMap[SupportHelper.getSupportReportBugStringId(4)] = { SupportHelper.sendReportToSupport(mActivity, mAccount, 1, 4) }
        }
        choicesMap[SupportHelper.getSupportReportBugStringId(6)] = { SupportHelper.sendReportToSupport(mActivity, mAccount, 1, 6) }
        // Type 7 depends on both the user id and sex, and is added only for sex 0. For example, an
        // account with an id and sex 0 builds keys for 3, 8, 4, 6, 7 in that order, while no
        // account builds only 3 and 6.
        Let.bothLet(mAccount?.user?.id, mAccount?.sex) { _, sex ->
            if (sex == 0) choicesMap[SupportHelper.getSupportReportBugStringId(7)] = { SupportHelper.sendReportToSupport(mActivity, mAccount, 1, 7) }
        }
        choicesBSD.addChoices(choicesMap)
        choicesBSD.show()
    }
    //endregion

}
