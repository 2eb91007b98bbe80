/*
 * Runs a CameraX screen that previews one camera, captures a still into app storage and hands the
 * processed picture to the next screen. Resuming or unhiding checks the camera permission, picks
 * the output folder and binds preview and capture to this fragment's lifecycle. Pausing, hiding or
 * destroying unbinds them. The capture and toggle clicks are gated by ActionLimiterHelper keys,
 * which startCamera releases. A saved photo is transformed for the lens in use, re-encoded at the
 * configured quality and forwarded to "Minor_Camera_Analyse" together with the origin value kept
 * in from.
 */
package com.talravan.ui.picture.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.databinding.CameraFragmentBinding
import com.talravan.helper.ActionLimiterHelper
import com.talravan.helper.PermissionHelper
import com.talravan.helper.TimestampHelper
import com.talravan.helper.log.LogHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.picture.PictureTransformHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.picture.PictureEditScreenViewModel
import com.google.common.util.concurrent.ListenableFuture
import java.io.File

class CameraFragment : BaseFragment() {

    private lateinit var bind  : CameraFragmentBinding
    private lateinit var mActivity    : TalravanActivity

    private val pictureEditScreenViewModel : PictureEditScreenViewModel by activityViewModels()

    /**
     * Origin value taken from "FROM" or from saved state; returnBackFragment chooses the target
     * activity by it, and it is passed on with the picture.
     */
    private var from            : String? = null
    override var fragmentTag        = "Minor_Camera"

    private var outputDirectory     : File? = null
    private var imageCapture        : ImageCapture? = null

    /**
     * Stays null until startCamera runs, and is set back to null after quitFragment unbinds
     * successfully.
     */
    private var cameraProvider      : ListenableFuture<ProcessCameraProvider>? = null

    /**
     * Compared in onImageSaved to decide whether the saved picture is mirrored as a front-camera
     * shot.
     */
    private var cameraSelector      : CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    companion object {
        fun newInstance(bundle: Bundle?): CameraFragment {
            val fragment = CameraFragment()
            if (bundle != null) {
                fragment.from = bundle.getString("FROM")
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = CameraFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The framework recreates the fragment through its no-argument constructor, which leaves
        // from null, so the saved value is the only way it survives recreation.
        if (savedInstanceState != null) {
            this.from = savedInstanceState.getString("SAVEINSTANCE_FROM")
        }

        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)

        isHidden
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("SAVEINSTANCE_FROM", this.from)
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(bind.container.id, false, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the camera is rebound after onPause unbound it.
        init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            init()
        } else {
            quitFragment()
        }
    }

    override fun onPause() {
        super.onPause()
        quitFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        quitFragment()
    }

    override fun initOnClickListeners() {
        bind.apply {
            cameraCapture.setOnClickListener {
                // Both keys stay held until the next startCamera call releases them; takePicture
                // itself never releases them.
                if (ActionLimiterHelper.blockButton(AccountDao.get()?.id, "CAMERA_CAPTURE")) {
                    // Also lock the toggle while the capture is running
                    ActionLimiterHelper.blockButton(AccountDao.get()?.id, "CAMERA_TOGGLE")
                    // Capture begins from the animation's start callback rather than after it
                    // ends.
                    cameraCapture.playLottieAnimation(
                        startCallback       = { takePicture() }
                    )
                }
            }
            cameraToggle.setOnClickListener {
                if (ActionLimiterHelper.blockButton(AccountDao.get()?.id, "CAMERA_TOGGLE")) {
                    toggleCamera()
                }
            }
        }
    }

    fun init() {

        // Without permission the method only makes a request, and the camera starts on a later
        // init call.
        if (!PermissionHelper.arePermissionsGranted(PermissionHelper.cameraPermissions)) {
            PermissionHelper.requestCameraPermission(mActivity, this)
        } else {
            outputDirectory = getOutputDirectory()
            startCamera()
        }
    }

    fun startCamera() {

        // The listener runs on the main thread once the provider future completes, so binding
        // happens after this method has already returned.
        cameraProvider = ProcessCameraProvider.getInstance(mActivity)
        cameraProvider?.addListener({

            // A new ImageCapture is built on every start, so a toggle replaces the old one.
            imageCapture = ImageCapture.Builder()
                .setCaptureMode         (ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetAspectRatio   (AspectRatio.RATIO_16_9)
                .build()

            try {
                val cameraProvider = cameraProvider?.get()

                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(bind.cameraView.surfaceProvider)

                // Unbinding first lets a rebind with a different selector replace the previous use
                // cases instead of adding to them.
                cameraProvider?.unbindAll()
                cameraProvider?.bindToLifecycle(this, cameraSelector, imageCapture, preview)

            } catch(ex : Exception) {
                // A binding failure is only logged; imageCapture stays set even though it is not
                // bound.
                LogHelper.e("CameraFragment/startCamera", ex)
            }
        }, ContextCompat.getMainExecutor(mActivity))

        // These releases run immediately, before the asynchronous binding has finished.
        ActionLimiterHelper.releaseButton(AccountDao.get()?.id, "CAMERA_CAPTURE")
        ActionLimiterHelper.releaseButton(AccountDao.get()?.id, "CAMERA_TOGGLE")
    }

    fun takePicture() {

        // Returns silently if startCamera's listener has not built a capture use case yet.
        val imageCapture = imageCapture ?: return

        val fileName    = App.getString(
            R.string.picture_name_format,
            TimestampHelper.getSimpleDateFormat(R.string.timestamp_picture_format, true).format(System.currentTimeMillis())
        )
        val photoFile   = File(outputDirectory, fileName)

        val outputFileOption = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture.takePicture(outputFileOption, ContextCompat.getMainExecutor(mActivity), object : ImageCapture.OnImageSavedCallback {

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {

                val matrix  = PictureTransformHelper.flipRotation(mActivity, output.savedUri, cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA)

                // Falls back to quality 80 when no picture config is set.
                val quality = pictureEditScreenViewModel.pictureEditDataViewModel.pictureConfig?.quality ?: 80
                val uri     = PictureTransformHelper.getCleanedPicture(fileName, outputDirectory, output.savedUri, matrix, quality)

                val bundle  = Bundle()
                bundle.putParcelable("capture_picture", uri)
                bundle.putString("FROM", from)
                returnBackFragment(bundle)
            }

            override fun onError(exception: ImageCaptureException) {
                LogHelper.e("CameraFragment/takePicture", exception.message)
                NotificationHelper.displayNotification(R.string.error)
            }
        })
    }

    fun toggleCamera() {
        cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
        startCamera()
    }

    fun getOutputDirectory() : File {
        // Uses an app_name subfolder of the first external media directory; the result of mkdir is
        // ignored because existence is checked below.
        val mediaDir = mActivity.externalMediaDirs.firstOrNull()?.let {
            File(it, App.getString(R.string.app_name)).apply { mkdir() }
        }

        // Falls back to internal filesDir when there is no external media directory or the folder
        // could not be created.
        return if (mediaDir != null && mediaDir.exists()) {
            mediaDir
        } else {
            mActivity.filesDir
        }
    }

    fun returnBackFragment(bundle : Bundle) {
        // Only "Pictures_Edit" routes through the logged activity; any other value, including
        // null, goes through the launch activity.
        if (from == "Pictures_Edit") {
            getLoggedActivity()?.toMinorFrag("Minor_Camera_Analyse", bundle = bundle)
        } else {
            getLaunchActivity()?.toMinorFrag("Minor_Camera_Analyse", bundle = bundle)
        }
    }

    fun quitFragment() {
        try {
            // get() blocks until the provider future completes. If it throws, the reference is
            // kept and only a log entry is written. Once it has been cleared, later calls from
            // onPause, hiding or onDestroy do nothing.
            cameraProvider?.get()?.unbindAll()
            cameraProvider = null
        } catch (ex : Exception) {
            LogHelper.e("CameraFragment/quitFragment", ex)
        }
    }
}
