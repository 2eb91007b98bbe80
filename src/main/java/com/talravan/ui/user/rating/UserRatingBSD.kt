/*
 * Shows a bottom sheet hosting the Compose user rating screen and drives it through
 * RatingScreenViewModel. newInstance stores the user id and whether the sheet opened
 * automatically, and onViewCreated passes both to the view model's init. While the view is at
 * least STARTED, the state flow can expand the sheet, and resultState outcomes for fetching or
 * posting a rating decide whether it closes. Dismissal is reported back to the view model.
 */
package com.talravan.ui.user.rating

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.compose.theme.TalravanTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UserRatingBSD : BaseBSD() {
    override val bsdType = BaseBSD.Companion.BSDType.USER_RATING

    private val ratingScreenViewModel by viewModels<RatingScreenViewModel>()

    private var userId: String? = null
    private var openedAutomatically: Boolean = false

    /**
     * The sheet opens collapsed and is expanded only when the view model's state sets
     * shouldExpand.
     */
    override fun desiredBehaviorState() = BottomSheetBehavior.STATE_COLLAPSED

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ComposeViewBinding(ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment view's lifecycle rather than to the
            // view's window attachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TalravanTheme {
                    UserRatingScreen(ratingScreenViewModel = ratingScreenViewModel)
                }
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // userId is a plain field set only by newInstance and is not kept in arguments, so an
        // instance created any other way, including a system recreation, has null here and closes
        // at once.
        userId?.let { ratingScreenViewModel.init(it, openedAutomatically) } ?: run { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        ratingScreenViewModel.onDismiss()
    }

    override fun initObservers() {
        super.initObservers()
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ratingScreenViewModel.state.collect { state ->
                    if (state.shouldExpand) {
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        // Reports the expand request as handled right after acting on it, since
                        // repeatOnLifecycle restarts collection each time the view returns to
                        // STARTED.
                        ratingScreenViewModel.onExpandConsumed()
                    }
                }
            }
        }
        ratingScreenViewModel.resultState.observe(viewLifecycleOwner) { resultState ->
            when (resultState.action) {
                ResultState.Action.GET_USER_RATED -> handleGetRatedResult(resultState)
                ResultState.Action.POST_USER_RATING -> handlePostRatingResult(resultState)
                else -> Unit
            }
        }
    }

    private fun handleGetRatedResult(resultState: ResultState) {
        when (resultState.status) {
            // A failed lookup of the existing rating closes the sheet, while loading and success
            // leave it open.
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> dismiss()
            else -> Unit
        }
    }

    private fun handlePostRatingResult(resultState: ResultState) {
        when (resultState.status) {
            ResultState.Status.SUCCESS -> {
                // If stats are to be shown after posting, the sheet stays open for them; otherwise
                // it closes and shows a feedback notification. The APP_REVIEW broadcast is sent
                // either way.
                if (!ratingScreenViewModel.state.value.showStats) {
                    dismiss()
                    NotificationHelper.displayNotification(R.string.user_rating_feedback)
                }
                BroadcastHelper.throwBroadcast("APP_REVIEW")
            }
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> dismiss()
            else -> Unit
        }
    }

    companion object {
        fun newInstance(userId: String, openedAutomatically: Boolean): UserRatingBSD =
            UserRatingBSD().apply {
                this.userId = userId
                this.openedAutomatically = openedAutomatically
            }
    }
}
