/*
 * Shows the user's magic-mode astrolove data by switching between a loader, a data container and
 * an error text. The base class calls loadData once, on the first resume, and it asks the shared
 * profile view model to fetch. The outcome arrives through that view model's resultState. The
 * observer filters each result by action and turns it into a loading, success or error view.
 */
package com.talravan.ui.reward.magicmode.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravan.data.ResultState
import com.talravan.databinding.MagicModeAstroloveFragmentBinding
import com.talravan.helper.animation.AnimationHelper

class MagicModeAstroloveFragment: BaseMagicModeFragment() {

    lateinit var bind: MagicModeAstroloveFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = MagicModeAstroloveFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.setMagicModeProfileScreenViewModel(magicModeProfileScreenViewModel)
        }
        return bind.root
    }

    override fun initObservers() {
        super.initObservers()

        // resultState carries results for any action of the shared view model, so each result must
        // pass canHandleApiAction first.
        magicModeProfileScreenViewModel.resultState.observe(viewLifecycleOwner){ result ->
            if (canHandleApiAction(result)){
                when(result.status){
                    ResultState.Status.SUCCESS -> setVisibility(false)
                    // The refresh and load-more states leave the views as they are.
                    ResultState.Status.LOADING_REFRESH -> {}
                    ResultState.Status.LOADING_MORE -> {}
                    ResultState.Status.LOADING -> setVisibility(true)
                    // All three statuses show the error text; a null message keeps whatever text
                    // the view already had.
                    ResultState.Status.NEED_SUB,
                    ResultState.Status.ERROR,
                    ResultState.Status.FAILURE -> setError(result.errorMessage)
                }
            }
        }
    }

    override fun loadData() {
        magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.getUserMagicModeAstrolove()
    }

    /**
     * Fades in either the loader or the data container, and hides the other one along with the
     * error text, so only one of the three shows.
     */
    fun setVisibility(isLoading: Boolean) {
        AnimationHelper.toggleAlphaAnimation(
            200,
            View.VISIBLE,
            (if(isLoading) bind.loader else bind.dataContainer),
        )

        AnimationHelper.toggleAlphaAnimation(
            200,
            View.GONE,
            (if(isLoading) bind.dataContainer else bind.loader),
            bind.errorText
        )
    }

    fun setError(errorText: String?) {
        AnimationHelper.toggleAlphaAnimation(
            200,
            View.VISIBLE,
            bind.errorText,
        )

        AnimationHelper.toggleAlphaAnimation(
            200,
            View.GONE,
            bind.dataContainer,
            bind.loader
        )

        errorText?.let {  bind.errorText.setText(it) }
    }

    private fun canHandleApiAction(resultState: ResultState): Boolean {
        return when(resultState.action){
            ResultState.Action.GET_USER_ON_MAGICMODE_ASTROLOVE -> true
            else -> false
        }
    }
}
