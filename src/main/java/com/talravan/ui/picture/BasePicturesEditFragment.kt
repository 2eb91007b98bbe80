package com.talravan.ui.picture

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.user.picture.UserPicture
import com.talravan.helper.DebugFeature
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.picture.PictureHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.network.APIError
import com.talravan.ui.base.BaseActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.ChoicesBSD
import com.talravan.ui.base.bsd.show
import com.talravan.ui.onboarding.OnboardingPicturesEditFragment
import com.talravan.ui.profile.edit.ProfileEditPicturesFragment
import com.talravan.ui.registration.RegistrationPicturesFragment

/**
 * Base of the picture edition screens (registration, onboarding, profile edition). The pictures
 * are drawn by PictureEditScreen from [pictureEditScreenViewModel]; this class opens the picker,
 * the camera and the edit sheet, and sends the picked pictures one at a time. During registration
 * the pictures are only kept in the stored registration, nothing is uploaded.
 */
open class BasePicturesEditFragment : BaseFragment() {

    // Activity-scoped, so the camera screen reads the same picture config.
    val pictureEditScreenViewModel: PictureEditScreenViewModel by activityViewModels()

    // Pictures waiting for their upload; the head is the one being sent.
    val mSelectedPictures: ArrayList<UserPicture> = ArrayList()

    var isModifyingPicture: Boolean = false
    var fromCameraCapture = false

    var mPictureUri: Uri? = null

    private val hostActivity: BaseActivity
        get() = activity as BaseActivity

    private val isRegistration: Boolean
        get() = this is RegistrationPicturesFragment

    /**
     * Restores the URI and camera flag before super.onViewCreated, which runs initUi, so the check
     * on fromCameraCapture there sees the restored value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            mPictureUri = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(SAVEINSTANCE_PICTUREURI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(SAVEINSTANCE_PICTUREURI) as? Uri
            }
            fromCameraCapture = getBoolean(SAVEINSTANCE_FROM_CAMERA)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        savedInstanceState.putParcelable(SAVEINSTANCE_PICTUREURI, mPictureUri)
        savedInstanceState.putBoolean(SAVEINSTANCE_FROM_CAMERA, fromCameraCapture)
    }

    override fun onDestroyView() {
        // The view model outlives this screen; it must not call back into a dead view.
        pictureEditScreenViewModel.onPictureClickListener = null
        super.onDestroyView()
    }

    override fun initObservers() {
        super.initObservers()

        pictureEditScreenViewModel.resultState.observe(viewLifecycleOwner) { result ->
            // Results of actions this screen does not own are filtered out first.
            if (!canHandleApiAction(result)) return@observe

            when (result.status) {
                ResultState.Status.SUCCESS, ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                    handleApiAction(result)
                }
                else -> {
                    APIError.logWrongResponseParsing(result)
                }
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // A click on a picture of the composable screen comes back here, where the sheets can be
        // shown.
        pictureEditScreenViewModel.onPictureClickListener = { picture -> onClickPicture(picture) }

        // Registration pictures come from the stored registration (RegistrationPicturesFragment),
        // only the config (maximum count, sizes) is needed; after a camera capture the pictures are
        // not refetched, so the upload of the captured picture is not mixed with a reload.
        if (isRegistration) {
            pictureEditScreenViewModel.pictureEditDataViewModel.getPictureConfig()
        } else if (!fromCameraCapture) {
            pictureEditScreenViewModel.pictureEditDataViewModel.getPictures()
        }
    }

    private fun handleApiAction(result: ResultState) {
        when (result.action) {
            // A picture config error leaves the screen; the early return skips the reload below.
            ResultState.Action.GET_PICTURE_CONFIG -> {
                if (result.status.type == ResultState.StatusType.TYPE_ERROR) {
                    NotificationHelper.displayNotification(result.errorMessage)
                    hostActivity.onBackPressedDispatcher.onBackPressed()
                    return
                }
                // getPictures only fetched the config; the pictures come now.
                if (pictureEditScreenViewModel.pictureEditDataViewModel.pictureConfig != null) {
                    pictureEditScreenViewModel.pictureEditDataViewModel.getPictures()
                }
            }
            ResultState.Action.GET_PICTURES, ResultState.Action.DELETE_PICTURE, ResultState.Action.POST_PICTURE_COVER -> {
                isModifyingPicture = false
            }
            // Upload steps only advance the queue on error; on success the flow goes on until
            // GET_PICTURES_FROM_UPLOAD, so each picture moves the queue once.
            ResultState.Action.POST_UPLOAD_PROFILE_PICTURE_REQUEST, ResultState.Action.POST_UPLOAD_PICTURE, ResultState.Action.GET_UPLOAD_STATUS -> {
                if (result.status.type == ResultState.StatusType.TYPE_ERROR) {
                    processRemainingPictures()
                } else if (result.action == ResultState.Action.GET_UPLOAD_STATUS) {
                    // The upload's final status: the pictures are read again with the new one.
                    pictureEditScreenViewModel.pictureEditDataViewModel.getPictures(ResultState.Action.GET_PICTURES_FROM_UPLOAD)
                }
            }
            ResultState.Action.GET_PICTURES_FROM_UPLOAD -> {
                processRemainingPictures()
            }
            ResultState.Action.POST_SMARTCHOICE -> {
                // Do nothing
            }
            else -> {
                APIError.logWrongResponseParsing(result)
                isModifyingPicture = false
            }
        }

        // Any error shows the message; an error other than a failed load of the pictures reloads
        // them so the screen matches the server after a partial change.
        if (result.status.type == ResultState.StatusType.TYPE_ERROR) {
            NotificationHelper.displayNotification(result.errorMessage)
            if (result.action != ResultState.Action.GET_PICTURES) {
                pictureEditScreenViewModel.pictureEditDataViewModel.getPictures()
            }
        }
    }

    private fun canHandleApiAction(result: ResultState): Boolean {
        // Registration keeps its pictures locally and calls none of these.
        if (isRegistration) return false
        return when (result.action) {
            ResultState.Action.GET_PICTURE_CONFIG, ResultState.Action.GET_PICTURES, ResultState.Action.DELETE_PICTURE,
            ResultState.Action.POST_PICTURE_COVER, ResultState.Action.POST_UPLOAD_PROFILE_PICTURE_REQUEST,
            ResultState.Action.POST_UPLOAD_PICTURE, ResultState.Action.GET_UPLOAD_STATUS,
            ResultState.Action.GET_PICTURES_FROM_UPLOAD, ResultState.Action.POST_SMARTCHOICE -> true
            else -> false
        }
    }

    private fun currentPictures(): List<UserPicture> =
        pictureEditScreenViewModel.state.value.pictures?.filter { !it.isPlaceholder() } ?: emptyList()

    /**
     * An empty cell adds a picture; a picture opens its edit sheet.
     */
    fun onClickPicture(picture: UserPicture) {
        if (isModifyingPicture || pictureEditScreenViewModel.state.value.isModifyingPicture) {
            NotificationHelper.displayNotification(R.string.error_modification_picture)
            return
        }
        if (picture.isPlaceholder()) {
            addPicture(currentPictures().size)
        } else {
            editPicture(picture)
        }
    }

    /**
     * Offers the gallery and the camera; the picker is given the current count so it stops at the
     * config's maximum.
     */
    fun addPicture(pictureCount: Int) {
        // Without the config the maximum is unknown: it is asked again and nothing opens.
        val maxCount = pictureEditScreenViewModel.pictureEditDataViewModel.pictureConfig?.maxCount ?: run {
            NotificationHelper.displayNotification(R.string.error)
            pictureEditScreenViewModel.pictureEditDataViewModel.getPictureConfig()
            return
        }
        if (pictureCount >= maxCount) {
            NotificationHelper.displayNotification(R.string.max_picture_error)
            return
        }
        ChoicesBSD(
            linkedMapOf(
                App.getString(R.string.recent_pictures) to {
                    PictureHelper.selectPicture(hostActivity, this, pictureCount, maxCount, ::sendPicturesByPath)
                },
                App.getString(R.string.permission_camera) to {
                    PictureHelper.goToCamera(hostActivity, this, getCameraSource())
                }
            )
        ).show(hostActivity)
    }

    /**
     * Set as cover (a valid picture that is not the cover) and delete; the last valid picture
     * shown as cover can't be deleted.
     */
    fun editPicture(picture: UserPicture) {
        val choices = linkedMapOf<String?, () -> Unit>()
        if (picture.valid && !picture.cover) {
            choices[App.getString(R.string.bsa_in_cover)] = { setCover(picture) }
        }
        choices[App.getString(R.string.bsa_delete)] = {
            if (picture.cover && !coverCanBeEdit()) {
                NotificationHelper.displayNotification(R.string.last_picture_delete_error)
            } else {
                deletePicture(picture)
            }
        }
        choices[App.getString(R.string.dialog_cancel)] = {}
        ChoicesBSD(choices).show(hostActivity)
    }

    private fun setCover(picture: UserPicture) {
        val registrationFragment = this as? RegistrationPicturesFragment
        if (registrationFragment != null) {
            val pictures = registrationFragment.registrationScreenViewModel.registrationDataViewModel.updateCover(picture)
            pictureEditScreenViewModel.initRegistrationLocalPictures(pictures)
            return
        }
        picture.id?.let { id ->
            isModifyingPicture = true
            pictureEditScreenViewModel.pictureEditDataViewModel.postPictureCover(id)
        }
    }

    private fun deletePicture(picture: UserPicture) {
        val registrationFragment = this as? RegistrationPicturesFragment
        if (registrationFragment != null) {
            val pictures = registrationFragment.registrationScreenViewModel.registrationDataViewModel.removePicture(picture)
            pictureEditScreenViewModel.initRegistrationLocalPictures(pictures)
            return
        }
        picture.id?.let { id ->
            isModifyingPicture = true
            pictureEditScreenViewModel.pictureEditDataViewModel.deletePicture(id)
        }
    }

    /**
     * The cover can be deleted only while another valid picture exists to take its place.
     */
    fun coverCanBeEdit(): Boolean = currentPictures().any { !it.cover && it.valid }

    // The camera screen goes back to the logged activity only for "Pictures_Edit".
    private fun getCameraSource(): String = when (this) {
        is ProfileEditPicturesFragment -> "Pictures_Edit"
        is OnboardingPicturesEditFragment -> "Onboarding"
        else -> fragmentTag
    }

    /**
     * Called with the paths picked in the gallery sheet. Registration stores them in the
     * registration; the other screens queue them and upload them one after the other.
     */
    internal fun sendPicturesByPath(picturesPath: ArrayList<String>) {
        val pictures = picturesPath.mapNotNull { path ->
            try {
                // The upload reads localPath back as a Uri, so the file Uri is kept as a string.
                val (uri, mimeType) = UserPictureFromPathLambda(path)()
                val knownMimeType: String? = mimeType
                // Without a MIME type the upload can't name its media type, so the file is left out.
                knownMimeType?.let { UserPicture(uri.toString(), it) }
                    ?: run { handlePictureException(Exception(path)); null }
            } catch (e: Exception) {
                handlePictureException(e)
                null
            }
        }
        if (pictures.isEmpty()) return

        val registrationFragment = this as? RegistrationPicturesFragment
        if (registrationFragment != null) {
            // The first picture of an empty registration becomes its cover.
            if (currentPictures().isEmpty()) pictures.first().cover = true
            // Kept, not uploaded: they are not shown as uploading, and can be edited.
            pictures.forEach { it.isUploading = false }
            registrationFragment.storePictures(pictures)
            pictureEditScreenViewModel.initRegistrationLocalPictures(currentPictures() + pictures)
            return
        }

        mSelectedPictures.addAll(pictures)
        // A queue already running picks the new pictures up when its current upload ends.
        if (!isModifyingPicture) sendPicture()
    }

    /**
     * Uploads the head of the queue and removes it, so each call consumes one picture; an empty
     * queue returns at once.
     */
    fun sendPicture() {
        val picture = mSelectedPictures.firstOrNull() ?: return
        mSelectedPictures.removeAt(0)
        try {
            isModifyingPicture = true
            mPictureUri = picture.localPath?.let { Uri.parse(it) }
            pictureEditScreenViewModel.pictureEditDataViewModel.sendProfilePicture(picture)
        } catch (e: Exception) {
            handlePictureException(e)
        }
    }

    /**
     * Drives the upload queue one picture at a time; only when the queue is empty are the
     * modifying flag and the camera flag cleared.
     */
    fun processRemainingPictures() {
        if (mSelectedPictures.isNotEmpty()) {
            sendPicture()
        } else {
            isModifyingPicture = false
            if (fromCameraCapture) {
                fromCameraCapture = false
            }
        }
    }

    /**
     * The picture taken with the camera, sent like a picked one. The camera flag is set before so
     * that initUi skips the reload.
     */
    fun retrieveCapturePicture(uri: Uri?) {
        uri?.path?.let {
            fromCameraCapture = true
            sendPicturesByPath(arrayListOf(it))
        } ?: NotificationHelper.displayNotification(R.string.error)
    }

    /**
     * Records the failure, tells the user, then moves on to the next queued picture so one bad
     * file does not stall the rest.
     */
    fun handlePictureException(e: Exception) {
        FirebaseCrashlyticsHelper.logError(DebugFeature.PICTURE, toString(), e)
        NotificationHelper.displayNotification(App.getString(R.string.error))
        processRemainingPictures()
    }

    companion object {
        private const val SAVEINSTANCE_PICTUREURI = "SAVEINSTANCE_PICTUREURI"
        private const val SAVEINSTANCE_FROM_CAMERA = "SAVEINSTANCE_FROM_CAMERA"
    }
}
