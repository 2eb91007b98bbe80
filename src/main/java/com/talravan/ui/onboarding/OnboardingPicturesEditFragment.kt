/*
 * Shows the picture editing screen during onboarding by hosting a Compose view inside a
 * view-binding layout. onCreateView inflates the binding, and onViewCreated caches the host
 * activity before delegating to the base class. initUi sets the Compose content and then asks the
 * fragment tagged "Onboarding" to adjust its child guideline, if that fragment is found.
 */
package com.talravan.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talravan.databinding.OnboardingPicturesEditFragmentBinding
import com.talravan.helper.FragmentHelper
import com.talravan.ui.LaunchActivity
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.picture.BasePicturesEditFragment
import com.talravan.ui.picture.composable.PictureEditScreen

class OnboardingPicturesEditFragment : BasePicturesEditFragment() {

    private lateinit var bind: OnboardingPicturesEditFragmentBinding
    private lateinit var mActivity: LaunchActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = OnboardingPicturesEditFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host is not a LaunchActivity, and initUi reads mActivity, so it
        // must be assigned before initUi runs.
        mActivity = activity as LaunchActivity

        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // Because initUi can run more than once, this guard sets the content only the first time
        // and keeps the existing composition on later calls.
        if (!bind.picturesListCompose.hasComposition) {
            bind.picturesListCompose.apply {
                // Dispose of the Composition when the view's LifecycleOwner is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                setContent {
                    TalravanTheme {
                        // pictureEditScreenViewModel comes from the base class and is passed
                        // straight to the screen.
                        PictureEditScreen(pictureEditScreenViewModel)
                    }
                }
            }
        }

        (FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?)
            ?.setChildFragmentGuideline()
    }
}
