/*
 * Shows the account confirmation Compose screen in a fragment with no toolbar or bottom bar. The
 * fragment and the screen share one fragment-scoped view model. The fragment observes that view
 * model's result state and leaves the screen when a resend-confirmation-mail request succeeds.
 */
package com.talravan.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talravan.data.ResultState
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.compose.theme.TalravanTheme

class AccountConfirmFragment : BaseFragment() {
    override var fragmentTag: String = "Minor_ConfirmAccount"
    lateinit var mActivity: TalravanActivity
    /**
     * Scoped to this fragment by viewModels(), so the composable's calls and the observer below
     * work on the same instance.
     */
    internal val accountConfirmScreenViewModel: AccountConfirmScreenViewModel by viewModels()

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(displayToolbar = false, displayBottomBar = false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TalravanTheme {
                    AccountConfirmScreen(accountConfirmScreenViewModel = accountConfirmScreenViewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException unless hosted by an TalravanActivity. It is assigned before the
        // super call, and the observer below dereferences this lateinit field, so it would throw
        // if a result arrived first.
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        super.initObservers()
        // Bound to viewLifecycleOwner, so results are only delivered while the fragment's view
        // exists.
        accountConfirmScreenViewModel.resultState.observe(viewLifecycleOwner) { resultState ->
            if (canHandleApiAction(resultState = resultState)) {
                when (resultState.status) {
                    // A success triggers a back navigation through the activity's dispatcher, as
                    // if the user had pressed back. Every other status falls into the empty branch
                    // and changes nothing.
                    ResultState.Status.SUCCESS -> mActivity.onBackPressedDispatcher.onBackPressed()
                    else -> {}
                }
            }
        }
    }

    /**
     * Only RESEND_CONFIRMATION_MAIL passes this check, so a success reported for any other action
     * does not close the screen.
     */
    private fun canHandleApiAction(resultState: ResultState): Boolean {
        return when (resultState.action) {
            ResultState.Action.RESEND_CONFIRMATION_MAIL -> true
            else -> false
        }
    }
}
