/*
 * Hosts one conversation: a data-bound toolbar and a ComposeView that renders ThreadScreen from
 * ThreadScreenViewModel. The toolbar menu opens the block and report flows, which act only once
 * the thread's user has loaded. Retry actions from ErrorView come back through onError, which
 * either opens the shop or reloads the thread. Failed results that arrive while the screen is not
 * in an error state are shown as notifications instead.
 */
package com.talravan.ui.thread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels

import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.databinding.ThreadFragmentBinding
import com.talravan.helper.error.ErrorHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.report.ReportHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.dialog.CancelableDialog
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * One conversation (tag "Thread"), with the member named by the "ID" argument: the toolbar shows
 * the member (thread_fragment binding), the Compose view the messages and the field to write.
 */
class ThreadFragment : BaseFragment(), ErrorHelper.OnErrorActionListener {

    lateinit var bind: ThreadFragmentBinding
    val threadScreenViewModel: ThreadScreenViewModel by viewModels()

    lateinit var mActivity: LoggedActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ThreadFragmentBinding.inflate(inflater, container, false)
        // The fragment itself, rather than its view lifecycle, is the owner the layout's LiveData
        // expressions follow.
        bind.lifecycleOwner = this
        bind.setThreadScreenViewModel(threadScreenViewModel)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException under any other activity. It is done before
        // super.onViewCreated, so mActivity is already set during that call.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setToolbar() {
        bind.toolbar.apply {
            title = null
            setNavigationIcon(R.drawable.ic_arrow_toolbar)
            setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
            // Clearing first means a repeated setToolbar call does not add the block and report
            // items a second time.
            menu.clear()
            inflateMenu(R.menu.menu_thread)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_block -> askBlockUser()
                    R.id.menu_fake -> askReportUser()
                }
                // Every menu click is reported as handled, including ids other than these two.
                true
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // initUi can run more than once, so content is set only on the first call. The thread load
        // below still runs on every call.
        if (!bind.threadCompose.hasComposition) {
            bind.threadCompose.apply {
                // The composition is disposed with the view tree's lifecycle, so it ends with the
                // fragment's view rather than when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TalravanTheme {
                        ThreadScreen(
                            threadScreenViewModel = threadScreenViewModel,
                            onError = { onError(it) }
                        )
                    }
                }
            }
        }

        // Without a member (tablet landscape, no thread chosen yet) nothing is loaded.
        arguments?.getString("ID")?.let { threadScreenViewModel.getThread(it) }
    }

    /**
     * Blocking asks for confirmation with the member's own warning text.
     */
    private fun askBlockUser() {
        // Before the thread's user is loaded, the menu item does nothing.
        val user = threadScreenViewModel.threadDataViewModel.data.value?.user ?: return
        CancelableDialog(
            mActivity,
            object : CancelableDialog.OnActionListener {
                override fun onAccepted() {
                    // Only acceptance blocks the member; the dialog's other outcome leaves the
                    // thread unchanged.
                    threadScreenViewModel.blockUser()
                }
            },
            user.userBlockWarning
        )
    }

    /**
     * Reporting asks for the reason, then for confirmation with the member's own warning text.
     */
    private fun askReportUser() {
        val user = threadScreenViewModel.threadDataViewModel.data.value?.user ?: return
        // The reasons come back through a callback, and only then is the member asked to pick one.
        // The chosen reason is passed to reportUser.
        threadScreenViewModel.getReportReasons { reasons ->
            ReportHelper.askForReason(mActivity, user, reasons) { threadScreenViewModel.reportUser(it) }
        }
    }

    override fun initObservers() {
        super.initObservers()

        threadScreenViewModel.resultState.observe(viewLifecycleOwner) {
            // When the UI state is itself an error, ThreadScreen already shows ErrorView, so no
            // notification is added on top of it.
            if (it.status.type == ResultState.StatusType.TYPE_ERROR &&
                !threadScreenViewModel.state.value.uiState.isErrorType()
            ) {
                // The messages stay shown: the error is told by a notification.
                NotificationHelper.displayNotification(it.errorMessage)
            }
        }
    }

    override fun onError(errorType: ErrorHelper.ErrorType) {
        when (errorType) {
            // RETRY_PAYMENT is the type ThreadScreen gives to the NEED_SUB state; any other type
            // reloads the thread, and does nothing while distantUserId is null.
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT -> mActivity.toShop(BiTrackerHelper.BuySourceValue.FORCE_SHOP)
            else -> threadScreenViewModel.distantUserId?.let { threadScreenViewModel.getThread(it) }
        }
    }
}
