package com.talravan.ui.picture.camera

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talravan.databinding.CameraAnalyseFragmentBinding
import com.talravan.helper.FragmentHelper
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.picture.BasePicturesEditFragment

/**
 * The picture just taken by CameraFragment ("capture_picture"), to look at before it is used:
 * send hands it to the pictures screen it came from ("FROM") and goes back there, cancel goes back
 * to the camera to take another one.
 */
class CameraAnalyseFragment : BaseFragment() {

    override val fragmentTag = "Minor_Camera_Analyse"

    lateinit var bind: CameraAnalyseFragmentBinding

    private var pictureUri: Uri? = null
    private var from: String? = null

    companion object {
        fun newInstance(bundle: Bundle?): CameraAnalyseFragment {
            val fragment = CameraAnalyseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(hideLogo = true, showFooter = false, hideGlobalAppBar = true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = CameraAnalyseFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // From API 33 the typed getParcelable is used, and the deprecated form before that.
        pictureUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("capture_picture", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("capture_picture")
        }
        from = arguments?.getString("FROM")
        // The arguments are read before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        // Read as the upload reads it (PictureHelper), from the file's stream.
        if (fromViewCreated) pictureUri?.let { uri ->
            requireContext().contentResolver.openInputStream(uri)?.use { bind.captureView.setImageBitmap(BitmapFactory.decodeStream(it)) }
        }
    }

    override fun initOnClickListeners() {
        bind.captureSend.setOnClickListener { send() }
        // Back from here returns to the camera for another shot.
        bind.captureCancel.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        bind.captureCancelText.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    /**
     * The pictures screen sends the picture as a picked one; the camera leaves the back stack, so
     * that going back from here lands on that screen.
     */
    private fun send() {
        // Without an activity there is nothing to hand over or go back to.
        val host = activity ?: return
        // With no FROM or no matching fragment, the picture reaches no screen, yet the camera
        // still closes.
        val picturesScreen = from?.let { picturesScreen(FragmentHelper.findFragment(host, it)) }
        picturesScreen?.retrieveCapturePicture(pictureUri)
        // The camera is removed before going back, so back lands on the pictures screen instead of
        // the camera.
        FragmentHelper.removeFragmentFromBackstack(host, FragmentHelper.findFragment(host, "Minor_Camera") as BaseFragment?)
        host.onBackPressedDispatcher.onBackPressed()
    }

    // The screen of the tag, or its pictures page when it hosts pages (onboarding).
    private fun picturesScreen(fragment: Fragment?): BasePicturesEditFragment? =
        fragment as? BasePicturesEditFragment
            ?: fragment?.childFragmentManager?.fragments?.firstNotNullOfOrNull { it as? BasePicturesEditFragment }
}
