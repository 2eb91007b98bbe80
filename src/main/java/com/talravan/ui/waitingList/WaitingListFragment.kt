/*
 * Shows the waiting-list Compose screen inside a view-binding layout and sends the view model's
 * shop clicks to the host activity. onCreateView inflates the binding. onViewCreated stores the
 * host activity before calling the base class, so the observer and UI setup can use it. A purchase
 * made from the contextual shop returns the user home.
 */
package com.talravan.ui.waitingList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talravan.databinding.WaitingListFragmentBinding
import com.talravan.helper.shop.ContextualShopHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.waitingList.WaitingListHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.util.broadcast.BroadcastAccountSubStateListener
import com.talravan.util.event.Events

class WaitingListFragment : BaseFragment() {

    override val fragmentTag: String = "Minor_waiting_list"

    val waitingListScreenViewModel: WaitingListScreenViewModel by viewModels()

    lateinit var mActivity: LoggedActivity

    lateinit var bind: WaitingListFragmentBinding

    override fun setLayoutConfiguration() =
        setLayoutConfiguration(hideLogo = false, addBackButton = false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = WaitingListFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host is not a LoggedActivity. It runs before super so that code
        // the base class starts can read mActivity.
        mActivity = activity as LoggedActivity

        lifecycle.addObserver(BroadcastAccountSubStateListener(fragment = this))

        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        super.initObservers()

        waitingListScreenViewModel.events.observe(mActivity) {
            // A null value means the event was already consumed, so it is ignored and not handled
            // twice.
            when (it.contentIfNotHandled) {
                is Events.ClickOnShop -> {
                    mActivity.openContextualShop(
                        ContextualShopHelper.ContextualShopType.SUB,
                        BiTrackerHelper.BuySourceValue.WAITING_LIST
                    )
                }

                null -> {}
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        with(bind.waitingListCompose) {
            // When initUi runs again on the same view, this check keeps the screen from being
            // composed a second time.
            if (!hasComposition) {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { TalravanTheme { WaitingListScreen(waitingListScreenViewModel) } }
            }
        }

        // The exposure event is sent only when the call comes from view creation, not on later UI
        // refreshes.
        if (fromViewCreated) {
            WaitingListHelper.sendWaitingListExposedEvent()
        }
    }

    override fun refreshAfterSubPurchasedFromContextualShop() {
        mActivity.toHome()
    }

}
