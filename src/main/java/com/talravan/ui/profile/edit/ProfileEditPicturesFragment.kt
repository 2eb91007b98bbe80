/*
 * Hosts the picture editing screen: an XML layout holding a toolbar and a ComposeView that renders
 * PictureEditScreen with pictureEditScreenViewModel. onViewCreated stores the LoggedActivity
 * before the base setup runs. setToolbar makes the layout's toolbar the activity's action bar,
 * with a back arrow. initUi attaches the Compose content once.
 */
package com.talravan.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.talravan.R
import com.talravan.databinding.ProfileEditPicturesFragmentBinding
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.ui.LoggedActivity
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.picture.BasePicturesEditFragment
import com.talravan.ui.picture.composable.PictureEditScreen

class ProfileEditPicturesFragment : BasePicturesEditFragment() {
    /**
     * Set in onViewCreated. The cast there throws if the host activity is not a LoggedActivity.
     */
    private lateinit var mActivity: LoggedActivity
    private lateinit var bind: ProfileEditPicturesFragmentBinding

    override fun setLayoutConfiguration() {
        // Unlike the birthdate editor, this screen keeps the footer visible and hides only the
        // global app bar.
        setLayoutConfiguration(showFooter = true, hideGlobalAppBar = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = ProfileEditPicturesFragmentBinding.inflate(inflater, container, false)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        initCompose()
    }

    override fun setToolbar() {
        super.setToolbar()
        // Registering this toolbar as the support action bar lets the activity's menu and title
        // handling act on it.
        mActivity.setSupportActionBar(bind.toolbar)
        // Cleared after setSupportActionBar so no title text shows on the toolbar.
        bind.toolbar.title = null
        bind.toolbar.navigationIcon =
            R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext())
        bind.toolbar.setNavigationOnClickListener {
            mActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initCompose() {
        // Set up composable
        if (!bind.picturesListCompose.hasComposition
        ) {
            bind.picturesListCompose.apply {
                // Dispose the Composition when viewLifecycleOwner is destroyed
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                // The theme wraps the screen so that PictureEditScreen gets the app's colours and
                // typography.
                setContent {
                    TalravanTheme {
                        PictureEditScreen(pictureEditScreenViewModel)
                    }
                }
            }
        }
    }
}
