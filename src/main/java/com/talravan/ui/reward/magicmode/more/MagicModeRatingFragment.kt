/*
 * Shows the user's magic-mode ratings by switching between a loader, a data block and an error
 * text. The base class calls loadData once, on the first resume, and it asks the nested rating
 * view model for ratings tagged with this screen's action. The observer watches the shared profile
 * view model's resultState and keeps only results carrying that action. It turns each one into a
 * loading, success or error view.
 */
package com.talravan.ui.reward.magicmode.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravan.data.ResultState
import com.talravan.databinding.MagicModeRatingFragmentBinding
import com.talravan.helper.animation.AnimationHelper

class MagicModeRatingFragment: BaseMagicModeFragment() {

    lateinit var bind: MagicModeRatingFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        bind = MagicModeRatingFragmentBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
            it.setMagicModeProfileScreenViewModel(magicModeProfileScreenViewModel)
        }
        return bind.root
    }

    override fun initObservers() {
        super.initObservers()

        magicModeProfileScreenViewModel.resultState.observe(viewLifecycleOwner){ result ->
            if(canHandleApiAction(result)){
                when(result.status){
                    ResultState.Status.SUCCESS -> setVisibility(false)
                    ResultState.Status.LOADING_REFRESH -> {}
                    ResultState.Status.LOADING_MORE -> {}
                    ResultState.Status.LOADING -> setVisibility(true)
                    // All three statuses show the error text, and the previous text stays when the
                    // message is null.
                    ResultState.Status.NEED_SUB,
                    ResultState.Status.ERROR,
                    ResultState.Status.FAILURE -> setError(result.errorMessage)
                }
            }
        }
    }

    override fun loadData() {
        // The user id comes from the view model's data chain and is null if any link in that chain
        // is null; the action tag is what canHandleApiAction matches.
        magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.getRatings(
            magicModeProfileScreenViewModel.data?.user?.data?.value?.id,
            ResultState.Action.GET_USER_RATINGS_ON_MAGICMODE
        )
    }

    /**
     * Fades in either the loader or the data block, and hides the other one along with the error
     * text.
     */
    fun setVisibility(isLoading: Boolean) {
        AnimationHelper.toggleAlphaAnimation(
            200,
            View.VISIBLE,
            (if(isLoading) bind.loader else bind.dataBloc),
        )

        AnimationHelper.toggleAlphaAnimation(
            200,
            View.GONE,
            (if(isLoading) bind.dataBloc else bind.loader),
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
            bind.dataBloc,
            bind.loader
        )

        errorText?.let {  bind.errorText.setText(it) }
    }

    private fun canHandleApiAction(resultState: ResultState): Boolean {
        return when(resultState.action){
            ResultState.Action.GET_USER_RATINGS_ON_MAGICMODE -> true
            else -> false
        }
    }
}
