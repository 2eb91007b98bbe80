/*
 * Shows the conversation list: a toolbar menu with a search box that filters threads by pseudo,
 * and a Compose screen that draws the threads. It shares a view model with its activity, and all
 * loading goes through that model's data view model. BaseFragment's onViewCreated drives setup in
 * this order: setToolbar, initObservers, initUi. Clicks inside the Compose screen come back as
 * one-shot events, which open dialogs or navigate through the LoggedActivity. Error actions reach
 * onError, either from the screen's callback or as an ErrorHelper listener.
 */
package com.talravan.ui.thread.list

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels

import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.thread.Thread.Companion.ThreadListFilter
import com.talravan.databinding.ThreadListFragmentBinding
import com.talravan.helper.error.ErrorHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.dialog.CancelableDialog
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.util.event.Events

/**
 * The conversation list (tab "Thread_List"): a toolbar with the filter and the pseudo search, and
 * the Compose list of threads.
 */
class ThreadListFragment : BaseFragment(), ErrorHelper.OnErrorActionListener {

    /**
     * Inflated in onCreateView. Its lifecycle owner is the fragment itself, not
     * viewLifecycleOwner.
     */
    lateinit var bind: ThreadListFragmentBinding
    /**
     * Scoped to the activity, so the list state and filter outlive this fragment's view and are
     * shared with anything else in the same activity.
     */
    val threadListScreenViewModel: ThreadListScreenViewModel by activityViewModels()

    lateinit var mActivity: LoggedActivity
    /**
     * Null until the search menu item is first clicked, so onHiddenChanged must handle null.
     */
    var searchView: SearchView? = null
    /**
     * True while the last request carried a pseudo filter. It lets a short or cleared query reload
     * the unfiltered list once, not on every keystroke.
     */
    var mPseudoFilterState = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ThreadListFragmentBinding.inflate(inflater, container, false)
        bind.lifecycleOwner = this
        bind.setThreadListScreenViewModel(threadListScreenViewModel)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cast before super.onViewCreated, which calls setToolbar, initObservers and initUi.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(displayBottomBar = true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Text changes while hidden trigger no request.
            searchView?.setOnQueryTextListener(null)
            mPseudoFilterState = false
        }
    }

    override fun setToolbar() {
        bind.toolbar.title = null
        updateMenu()
    }

    private fun updateMenu() {
        bind.toolbar.apply {
            // Clearing first keeps repeated calls from stacking duplicate menu items.
            menu.clear()
            inflateMenu(R.menu.menu_threads)
        }
        // Lives per updateMenu call and is captured by the listener, so the SearchView is set up
        // once for each inflated menu.
        var menuSearchInit = false
        bind.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_search -> {
                    if (!menuSearchInit) {
                        searchView = (item.actionView as? SearchView)?.apply {
                            queryHint = getString(R.string.threads_search_hint)
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                                // Returning false leaves the submit to SearchView's default
                                // handling; searching happens only on text change.
                                override fun onQueryTextSubmit(query: String): Boolean = false

                                override fun onQueryTextChange(searchLetters: String): Boolean {
                                    // Fewer than two characters is no search; clearing the query
                                    // reloads the unfiltered list once.
                                    if (searchLetters.length >= 2) {
                                        // Example: typing "Ab" sends pseudo "ab" and sets this
                                        // flag. Deleting back to "A" reloads without a filter and
                                        // clears the flag. Deleting to "" then sends nothing.
                                        mPseudoFilterState = true
                                        threadListScreenViewModel.threadListDataViewModel.getThreads(
                                            forceRefresh = true,
                                            uiRefresh = true,
                                            pseudo = searchLetters.lowercase()
                                        )
                                    } else if (mPseudoFilterState) {
                                        mPseudoFilterState = false
                                        threadListScreenViewModel.threadListDataViewModel.getThreads(forceRefresh = true, uiRefresh = true)
                                    }
                                    return false
                                }
                            })
                        }
                        menuSearchInit = true
                    }
                }
            }
            // Every menu item click is reported as consumed.
            return@setOnMenuItemClickListener true
        }
    }

    override fun initObservers() {
        super.initObservers()

        threadListScreenViewModel.resultState.observe(viewLifecycleOwner) {
            // The uiState check keeps a notification from being added while the screen's own state
            // is already an error type.
            if (it.status.type == ResultState.StatusType.TYPE_ERROR &&
                !threadListScreenViewModel.state.value.uiState.isErrorType()
            ) {
                // The list stays shown: the error is told by a notification.
                NotificationHelper.displayNotification(it.errorMessage)
            }
        }

        // An event whose content was already taken yields null and is skipped, so a new view
        // observer does not replay old clicks.
        threadListScreenViewModel.events.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // initUi also runs when the fragment is shown again; this check keeps setContent from
        // running a second time on the same view.
        if (!bind.threadListCompose.hasComposition) {
            bind.threadListCompose.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, in step
                // with the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TalravanTheme {
                        ThreadListScreen(
                            threadListScreenViewModel = threadListScreenViewModel,
                            onError = { onError(it) }
                        )
                    }
                }
            }
        }

        // Shown again: the list is read again, unless it stands behind the subscription wall and
        // the account still has no subscription.
        if (!fromViewCreated) {
            val uiState = threadListScreenViewModel.state.value.uiState
            // Example: with state NEED_SUB and hasSub false, nothing is loaded. If hasSub is true,
            // or there is no NEED_SUB state, the list reloads. A missing account counts as no
            // subscription.
            if (uiState.state != UiState.State.NEED_SUB || AccountDao.get()?.subscription?.hasSub == true) {
                threadListScreenViewModel.threadListDataViewModel.getThreads()
            }
        }
    }

    private fun handleAction(action: Events) {
        // Events not listed here are ignored.
        when (action) {
            is ClickOnThreadsFilter -> ThreadListFilterDialog(
                mActivity,
                object : ThreadListFilterDialog.OnActionListener {
                    override fun changeThreadListFilter(filter: ThreadListFilter) {
                        threadListScreenViewModel.changeThreadsFilter(filter)
                    }
                },
                threadListScreenViewModel.threadListDataViewModel.threadListFilter
            )
            is Events.ClickOnThread -> mActivity.toThread(action.user.id)
            is Events.ClickOnUser -> mActivity.toProfileOther(action.user, "threads")
            is BlockUser -> CancelableDialog(
                mActivity,
                object : CancelableDialog.OnActionListener {
                    override fun onAccepted() {
                        // Blocking happens only after the user accepts the dialog, which shows the
                        // user's own warning text.
                        threadListScreenViewModel.blockUser(action.user)
                    }
                },
                action.user.userBlockWarning
            )
        }
    }

    override fun onError(errorType: ErrorHelper.ErrorType) {
        when (errorType) {
            // Retry reloads the threads with true as the first argument.
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY -> threadListScreenViewModel.threadListDataViewModel.getThreads(true)
            ErrorHelper.ErrorType.ERROR_TYPE_SEARCH -> mActivity.toHome()
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT -> mActivity.toShop(BiTrackerHelper.BuySourceValue.FORCE_SHOP)
        }
    }

    /**
     * Entry point for outside callers to scroll the list back to the top through the view model.
     */
    fun toTop() {
        threadListScreenViewModel.toTop()
    }
}
