/*
 * Shows the picture picker as a bottom sheet whose content is a Compose screen driven by
 * PictureSelectionScreenViewModel. newInstance puts the starting and maximum picture counts in the
 * fragment arguments and keeps the result callback on the instance. When the screen hands back a
 * selection, the sheet dismisses itself and then passes the paths on. In the other case it
 * dismisses and shows the no-pictures notification instead.
 */
package com.talravan.ui.picture.selection

import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.talravan.R
import com.talravan.helper.notification.NotificationHelper
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.compose.theme.TalravanTheme

class PictureSelectionBSD : BaseBSD() {

    companion object {
        fun newInstance(
            initPictureCount: Int,
            maxPictureCount: Int,
            onPicturesSelected: (ArrayList<String>) -> Unit
        ): PictureSelectionBSD {
            return PictureSelectionBSD().apply {
                // The key names must match the SavedStateHandle keys the view model reads, or it
                // falls back to its defaults of 0 and 1.
                this.arguments = bundleOf(
                    "maxPictureCount" to maxPictureCount,
                    "initPictureCount" to initPictureCount
                )
                this.onPicturesSelected = onPicturesSelected
            }
        }
    }

    /**
     * This callback lives only on the instance, not in the arguments bundle, so the safe call
     * below skips it when it is unset.
     */
    private var onPicturesSelected: ((ArrayList<String>) -> Unit)? = null
    private val pictureSelectionScreenViewModel: PictureSelectionScreenViewModel by viewModels()

    override val bsdType = BSDType.PICTURE_SELECTION

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val composeView = ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TalravanTheme() {
                    PictureSelectionScreen(pictureSelectionScreenViewModel, { selectedPictures ->
                        dismiss()
                        onPicturesSelected?.invoke(selectedPictures)
                    }, {
                        dismiss()
                        NotificationHelper.displayNotification(R.string.gallery_error_no_pictures)
                    })
                }
            }
        }
        return BaseBSD.ComposeViewBinding(composeView)
    }
}
