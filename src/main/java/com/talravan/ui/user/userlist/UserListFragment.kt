/*
 * Shows a grid of members for one list, keyed by the USER_TYPE argument followed by the ID
 * argument, with the grid drawn by UserListScreen inside a Compose view. onCreateView must set
 * userListViewModel.userListType before any load, because every repository call reads it. initUi
 * starts the first load with the action chosen from that key. The observers send member clicks to
 * the profile and shop clicks to the shop, and for visits they chain a load of the visible page
 * after an empty hidden one. Errors raised in the screen come back through onError.
 */
package com.talravan.ui.user.userlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.databinding.UserListFragmentBinding
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.helper.ListHelper
import com.talravan.helper.error.ErrorHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.util.event.Events

/**
 * A list of members ("User_List"): the visits, the charms received or the members of a hashtag,
 * by the type (and hashtag id) of its bundle. A member opens the profile.
 */
class UserListFragment : BaseFragment(), ErrorHelper.OnErrorActionListener {

    /**
     * Assigned in onCreateView and read by setToolbar and initUi, so neither may run before the
     * view is inflated, or lateinit throws.
     */
    lateinit var bind: UserListFragmentBinding
    val userListViewModel: UserListViewModel by viewModels()

    lateinit var mActivity: LoggedActivity

    // Visits come hidden first, then the visible ones.
    private val action: ResultState.Action
        get() = if (userListViewModel.userListType == "user_visits") ResultState.Action.GET_USERS_FILTER_HIDDEN
        else ResultState.Action.GET_USERS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = UserListFragmentBinding.inflate(inflater, container, false)
        // A hashtag list is keyed by its hashtag id after the type ("hashtags42").
        userListViewModel.userListType =
            arguments?.getString("USER_TYPE").orEmpty() + arguments?.getString("ID").orEmpty()
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the super call, so anything the base onViewCreated runs already finds
        // mActivity set.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(displayBottomBar = true)
    }

    override fun setToolbar() {
        bind.toolbar.navigationIcon = R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext())
        bind.toolbar.setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
        // The title comes from the full key, so a hashtag list's title is looked up with its id
        // appended.
        bind.title.text = ListHelper.getTitle(userListViewModel.userListType)
    }

    override fun initObservers() {
        super.initObservers()
        // contentIfNotHandled gives an event only once, so an event delivered again to a new view
        // opens nothing; null falls to else.
        userListViewModel.events.observe(viewLifecycleOwner) { event ->
            when (val action = event.contentIfNotHandled) {
                is Events.ClickOnUser -> mActivity.toProfileOther(action.user, userListViewModel.userListType)
                is Events.ClickOnShop -> mActivity.toShop(BiTrackerHelper.BuySourceValue.FORCE_SHOP)
                else -> {}
            }
        }
        // For example, a first visits load that succeeds with 0 hidden members leaves state.users
        // empty, so the visible ones are fetched at once instead of an empty screen.
        userListViewModel.resultState.observe(viewLifecycleOwner) { result ->
            // No hidden visit (first load or pull to refresh): the list goes on with the visible ones.
            if ((result.action == ResultState.Action.GET_USERS_FILTER_HIDDEN || result.action == ResultState.Action.GET_USER_FILTER_HIDDEN_CLEAN_CACHE) &&
                result.status == ResultState.Status.SUCCESS &&
                userListViewModel.state.value.users.isNullOrEmpty()
            ) {
                // The view model's mutex keeps this call and the grid's own paging from both
                // appending the first visible page.
                userListViewModel.getUserListNext(ResultState.Action.GET_USERS_FILTER_HIDDEN)
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        // initUi can be called again without a new view; the content is set only once per
        // ComposeView.
        if (!bind.userListCompose.hasComposition) {
            bind.userListCompose.apply {
                // The composition is disposed with the fragment's view, not the fragment, so it is
                // rebuilt each time the view is recreated.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TalravanTheme {
                        UserListScreen(userListViewModel, action) { onError(it) }
                    }
                }
            }
        }
        if (fromViewCreated) {
            // Only the call made from view creation loads, with forceRefresh so stale cached
            // members are not shown first.
            userListViewModel.getUserList(action, forceRefresh = true, uiRefresh = false)
        }
    }

    override fun onError(errorType: ErrorHelper.ErrorType) {
        when (errorType) {
            // A retry repeats the first load with the same action, so visits start again from the
            // hidden ones.
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY -> userListViewModel.getUserList(action, forceRefresh = true, uiRefresh = false)
            ErrorHelper.ErrorType.ERROR_TYPE_SEARCH -> mActivity.toHome()
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT -> mActivity.toShop(BiTrackerHelper.BuySourceValue.FORCE_SHOP)
        }
    }
}
