/*
 * Builds the picture-editing screen on BasePicturesEditFragment. It binds the included picture
 * block to the shared pictureScreenViewModel, with this fragment as the lifecycle owner. It also
 * forwards smart choice switch changes and sets up a toolbar with a back arrow. setToolbar reads
 * mActivity, so it must run only after onViewCreated has assigned it.
 */
package com.zenneto.ui.user.account.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.adopteunmec.androidit.R
import com.zenneto.databinding.PicturesEditFragmentBinding
import com.zenneto.extension.ResourceExtension
import com.zenneto.ui.LoggedActivity

class PicturesEditFragment : BasePicturesEditFragment() {

    private lateinit var bind: PicturesEditFragmentBinding
    private lateinit var mActivity: LoggedActivity

    override fun initOtherListeners() {
        bind.blocPicturesEditMvvm.smartchoiceSwitch.setOnCheckedChangeListener { _, isChecked ->

            //Skip when the switch already matches the account's saved smart photo state.
            val lastCheckedState: Boolean? = pictureScreenViewModel.pictureDataViewModel.accountViewModel.account.value?.features?.smartphotoUserEnabled

            // When the account or its features is null, the saved state is null and every change
            // is forwarded. For example, if the saved state is true, setting the switch to true is
            // ignored, while setting it to false calls onCheckOnSmartChoice(false).
            if(lastCheckedState != null && lastCheckedState == isChecked) return@setOnCheckedChangeListener

            pictureScreenViewModel.onCheckOnSmartChoice(isChecked)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = PicturesEditFragmentBinding.inflate(inflater, container, false)

        bind.blocPicturesEditMvvm.apply {
            // With a lifecycle owner set, the binding can observe LiveData in the view model and
            // refresh the block.
            lifecycleOwner = this@PicturesEditFragment
            pictureScreenViewModel = this@PicturesEditFragment.pictureScreenViewModel
        }
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host activity is not a LoggedActivity.
        mActivity = activity as LoggedActivity

        super.onViewCreated(view, savedInstanceState)
    }

    override fun setToolbar() {
        mActivity.setSupportActionBar(bind.toolbar)
        // Cleared after setSupportActionBar so the toolbar shows only the icon and no title text.
        bind.toolbar.title = null
        bind.toolbar.setNavigationIcon(ResourceExtension.getVectorDrawable(R.drawable.ic_arrow_left))
        // The back arrow sends the press through the activity's back dispatcher, so any registered
        // back callbacks still run.
        bind.toolbar.setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }

        val animationLayout = bind.toolbarAnimation
        super.setToolbarAnimation(animationLayout.animation)
    }
}
