package com.zenneto.ui.thread

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.adopteunmec.androidit.R
import com.zenneto.data.ResultState
import com.zenneto.data.thread.Thread.Companion.ThreadListFilter
import com.zenneto.data.thread.ThreadDao
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.ThreadListFragmentBinding
import com.zenneto.helper.error.ErrorHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.network.TrackerHelper
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.base.dialog.CancelableDialog
import com.zenneto.ui.compose.UiState
import com.zenneto.ui.compose.UiStateExtension.isErrorType
import com.zenneto.ui.compose.theme.AppTheme
import com.zenneto.util.event.Events

class ThreadListFragment : BaseFragment(), ErrorHelper.OnErrorActionListener {

    lateinit var bind: ThreadListFragmentBinding
    val threadListScreenViewModel: ThreadListScreenViewModel by activityViewModels()

    lateinit var mActivity: LoggedActivity
    var searchView: SearchView? = null
    var mPseudoFilterState = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ThreadListFragmentBinding.inflate(inflater, container, false)
        bind.apply {
            lifecycleOwner = this@ThreadListFragment
            this.threadListScreenViewModel = this@ThreadListFragment.threadListScreenViewModel
        }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity is cast before super.onViewCreated, which may call initUi,
        // initObservers or setToolbar, all of which use mActivity.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // Hiding the fragment detaches the query listener and drops the filter flag, so text
            // changes while hidden trigger no request.
            searchView?.setOnQueryTextListener(null)
            mPseudoFilterState = false
        }
    }

    override fun setToolbar() {
        // The title is cleared and the menu is rebuilt from scratch each time the toolbar is set,
        // so items are not added twice.
        bind.toolbar.title = null
        updateMenu()
        super.setToolbarAnimation(bind.toolbarAnimation.animation)
    }

    private fun updateMenu() {
        bind.toolbar.apply {
            menu.clear()
            inflateMenu(R.menu.menu_threads)
        }
        var menuSearchInit = false
        bind.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_edit -> {
                    mActivity.toContact()
                }
                R.id.menu_search -> {
                    // The search view is configured only on the first tap of the menu item;
                    // menuSearchInit is local to updateMenu, so inflating the menu again sets up
                    // the listener again.
                    if (!menuSearchInit) {
                        searchView = item.actionView as SearchView
                        searchView!!.apply {
                            queryHint = getString(R.string.threads_search_hint)
                            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                            findViewById<View>(R.id.search_plate)?.background = null
                            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                                override fun onQueryTextSubmit(query: String): Boolean {
                                    // Returning false leaves submit handling to the SearchView;
                                    // filtering is driven only by text changes.
                                    return false
                                }

                                override fun onQueryTextChange(searchLettres: String): Boolean {
                                    // Fewer than two characters is treated as no search; the flag
                                    // records that a pseudo-filtered list is showing, so clearing
                                    // the query reloads the unfiltered list only once instead of
                                    // on every keystroke.
                                    if (searchLettres.length >= 2) {
                                        mPseudoFilterState = true
                                        // The search term is lowercased before it is passed as the
                                        // pseudo filter.
                                        threadListScreenViewModel.threadListDataViewModel.getThreads(newRequest = true, pending = true, pseudo = searchLettres.lowercase())
                                    } else if (mPseudoFilterState) {
                                        mPseudoFilterState = false
                                        threadListScreenViewModel.threadListDataViewModel.getThreads(newRequest = true, pending = true)
                                    }

                                    return false
                                }
                            })
                        }
                        menuSearchInit = true
                    }
                }
            }
            // Every menu click is reported as consumed, including the search item.
            return@setOnMenuItemClickListener true
        }
    }

    override fun initObservers() {
        super.initObservers()

        // Observers are bound to the activity lifecycle, as the view model is shared through
        // activityViewModels.
        threadListScreenViewModel.resultState.observe(mActivity) {
            when (it.status) {
                ResultState.Status.SUCCESS -> {}
                ResultState.Status.ERROR -> {
                    // A notification is shown only when the screen is not already showing an error
                    // state, so one failure does not surface twice.
                    if (!(threadListScreenViewModel.threadListState.value as ThreadListState).uiState.isErrorType()) {
                        NotificationHelper.displayNotification(it.errorMessage)
                    }
                }
                else -> {}
            }
        }

        threadListScreenViewModel.events.observe(mActivity) { event ->
            event.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // The Compose content is set once per view; a later initUi call keeps the existing
        // composition.
        if (!bind.threadListCompose.hasComposition) {
            bind.threadListCompose.apply {
                // Disposing with the view tree lifecycle ties the composition to the fragment
                // view, not the fragment, which can outlive it.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    AppTheme {
                        ThreadListScreen(
                            viewModel = threadListScreenViewModel,
                            onErrorAction = { onError(it) }
                        )
                    }
                }
            }
        }

        // Reloading happens only when the UI is initialised again after the first creation of the
        // view.
        if (!fromViewCreated) {
            (threadListScreenViewModel.threadListState.value as ThreadListState).uiState.let { uiState ->
                // Skip reloading behind the subscription wall unless the account now has a subscription
                if (uiState !is UiState.Error || uiState.errorUiStateType != UiState.ErrorUiStateType.NEED_SUB || (AccountDao.get()?.subscription?.hasSub == true)) {
                    // A pseudo filter was active, so list visibility is reset in the database
                    // before the full list is requested again.
                    if (threadListScreenViewModel.threadListDataViewModel.isFilterByPseudo()) {
                        ThreadDao.resetThreadListVisibility {
                            threadListScreenViewModel.threadListDataViewModel.getThreads()
                        }
                    } else {
                        threadListScreenViewModel.threadListDataViewModel.getThreads()
                    }
                }
            }
        }
    }

    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnThreadsFilter -> ThreadListFilterDialog(
                mActivity,
                object : ThreadListFilterDialog.OnActionListener {
                    override fun changeThreadListFilter(threadListFilter: ThreadListFilter) {
                        threadListScreenViewModel.changeThreadsFilter(threadListFilter)
                    }
                },
                threadListScreenViewModel.threadListDataViewModel.getThreadListFilter()
            )
            is Events.ClickOnThread -> mActivity.toThread(action.user?.id)
            is Events.ClickOnPicture -> mActivity.toProfileOther(action.user, "threads")
            is Events.BlockUser -> {
                // Blocking asks for confirmation with the user's own warning text; cancelling does
                // nothing.
                CancelableDialog(
                    mActivity,
                    object : CancelableDialog.OnActionListener {
                        override fun onAccepted() {
                            threadListScreenViewModel.threadListDataViewModel.blockUser(action.user)
                        }

                        override fun onCancel() {}
                    },
                    action.user.userBlockWarning
                )
            }
        }
    }

    override fun onError(errorType: ErrorHelper.ErrorType) {
        when (errorType) {
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY -> {
                // Retrying calls getThreads with true as its first argument.
                threadListScreenViewModel.threadListDataViewModel.getThreads(true)
            }
            ErrorHelper.ErrorType.ERROR_TYPE_SEARCH -> mActivity.toHome()
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT -> mActivity.toShop(TrackerHelper.BuySourceValue.FORCE_SHOP)
            else -> {}
        }
    }

    fun toTop() {
        threadListScreenViewModel.toTop()
    }
}
