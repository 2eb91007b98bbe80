/*
 * Loads the rivals of the sheet's member when loadData runs, then switches between the list, the
 * loader and the error text as the shared view model's result state changes. Results for any other
 * action on that view model are ignored, so they never move this tab's views.
 */
package com.talravan.ui.reward.magicmode.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravan.data.ResultState
import com.talravan.databinding.MagicModeRivalsFragmentBinding
import com.talravan.helper.animation.AnimationHelper

/**
 * The rivals tab of the magic mode profile sheet: the members who charmed the same member, read
 * through the sheet's view model (its data binding shows them).
 */
class MagicModeRivalsFragment : BaseMagicModeFragment() {

    lateinit var bind: MagicModeRivalsFragmentBinding

    /**
     * Setting the lifecycle owner lets the binding observe the view model's live data; without it
     * the bound rivals would not refresh.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = MagicModeRivalsFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.setMagicModeProfileScreenViewModel(magicModeProfileScreenViewModel)
        }
        return bind.root
    }

    override fun initObservers() {
        super.initObservers()

        // Refresh and load-more states leave the views as they are, so a list already shown stays
        // up; plain loading hides it behind the loader. NEED_SUB is shown as an error, like ERROR
        // and FAILURE.
        magicModeProfileScreenViewModel.resultState.observe(viewLifecycleOwner) { result ->
            if (result.action == ResultState.Action.GET_USERS_RIVALS) {
                when (result.status) {
                    ResultState.Status.SUCCESS -> setVisibility(true)
                    ResultState.Status.LOADING_REFRESH -> {}
                    ResultState.Status.LOADING_MORE -> {}
                    ResultState.Status.LOADING -> setVisibility(false)
                    ResultState.Status.NEED_SUB,
                    ResultState.Status.ERROR,
                    ResultState.Status.FAILURE -> setError(result.errorMessage)
                }
            }
        }
    }

    override fun loadData() {
        // Scrolls back to the top, then reads the rivals of the member of the sheet.
        bind.rivalsRecyclerview.smoothScrollToPosition(0)
        // The id comes from the member that the sheet set on the view model; if none is set yet,
        // null is passed as is.
        magicModeProfileScreenViewModel.magicModeProfileDataViewModel.getRivals(
            magicModeProfileScreenViewModel.data?.user?.data?.value?.id
        )
    }

    /**
     * Fades the list and the loader to opposite states with a duration argument of 200, and hides
     * the error text in both cases; true shows the list, false the loader.
     */
    private fun setVisibility(showContent: Boolean) {
        AnimationHelper.toggleAlphaAnimation(200, if (showContent) View.VISIBLE else View.GONE, bind.rivalsRecyclerview)
        AnimationHelper.toggleAlphaAnimation(200, if (showContent) View.GONE else View.VISIBLE, bind.loader)
        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.errorText)
    }

    /**
     * Unlike setVisibility, this leaves the list's visibility as it was; a null message keeps
     * whatever text was shown before.
     */
    private fun setError(errorText: String?) {
        AnimationHelper.toggleAlphaAnimation(200, View.VISIBLE, bind.errorText)
        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.loader)
        errorText?.let { bind.errorText.text = it }
    }
}
