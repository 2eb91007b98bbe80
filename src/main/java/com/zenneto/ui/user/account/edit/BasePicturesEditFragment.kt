package com.zenneto.ui.user.account.edit

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.ResultState
import com.zenneto.data.user.picture.UserPicture
import com.zenneto.helper.EditPicturesHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.helper.picture.PictureHelper
import com.zenneto.network.APIError
import com.zenneto.network.TrackerHelper
import com.zenneto.ui.LaunchActivity
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.onboarding.OnboardingPicturesEditFragment
import com.zenneto.ui.picture.PictureScreenViewModel
import com.zenneto.util.event.Events
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

open class BasePicturesEditFragment : BaseFragment() {

    data class Picture(
        val path: String? = null,
        val sourceValue: TrackerHelper.SourceValue? = null,
    )

    val pictureScreenViewModel: PictureScreenViewModel by activityViewModels()

    val mSelectedPictures: ArrayList<Picture> = ArrayList()

    var isModifyingPicture: Boolean = false
    var fromCameraCapture = false

    var mPictureUri: Uri? = null
    lateinit var mActivity: TalravanActivity

    /**
     * Restores the URI and camera flag before super.onViewCreated, which runs initUi, so the check
     * on fromCameraCapture there sees the restored value. From API 33 the typed getParcelable
     * overload is used; older versions cast the result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = (activity as TalravanActivity)
        savedInstanceState?.apply {
            mPictureUri = if (Build.VERSION.SDK_INT >= 33) {
                getParcelable(SAVEINSTANCE_PICTUREURI, Uri::class.java)
            } else {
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

    override fun initObservers() {
        super.initObservers()

        pictureScreenViewModel.apply {

            // Observed with the activity as owner because the view model is activity-scoped;
            // results for actions this screen does not own are filtered out first.
            resultState.observe(mActivity) { result ->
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

            // peekContent reads the event without consuming it, so the same event is handled again
            // whenever the observer is redelivered.
            events.observe(mActivity) { event ->
                handleAction(event.peekContent())
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        if (mActivity is LoggedActivity) {
            (mActivity as LoggedActivity).setActivityBottomNavigationVisibility(true)
        } else if (mActivity is LaunchActivity) {
            (mActivity as LaunchActivity).hideLogo(true)
        }

        // After a camera capture the pictures are not refetched, so the upload of the captured
        // picture is not mixed with a reload; the flag is cleared once the upload queue empties.
        if (!fromCameraCapture) {
            pictureScreenViewModel.pictureDataViewModel.getPictures()
        }
    }

    private fun handleApiAction(result: ResultState) {
        when (result.action) {
            // A picture config error leaves the screen, and the early return skips the generic
            // error handling below, so the pictures are not reloaded.
            ResultState.Action.GET_PICTURE_CONFIG -> {
                if (result.status.type == ResultState.StatusType.TYPE_ERROR) {
                    NotificationHelper.displayNotification(result.errorMessage)
                    mActivity.onBackPressedDispatcher.onBackPressed()
                    return
                }
            }
            ResultState.Action.GET_PICTURES, ResultState.Action.DELETE_PICTURE, ResultState.Action.POST_PICTURE_COVER -> {
                isModifyingPicture = false
            }
            // Upload steps only advance the queue on error; on success the flow continues until
            // POST_PICTURE or GET_PICTURES_FROM_UPLOAD advances it, so each picture moves the
            // queue once.
            ResultState.Action.POST_UPLOAD_REQUEST, ResultState.Action.POST_UPLOAD_PICTURE, ResultState.Action.GET_UPLOAD_STATUS -> {
                if (result.status.type == ResultState.StatusType.TYPE_ERROR) {
                    processRemainingPictures()
                }
            }

            ResultState.Action.POST_PICTURE, ResultState.Action.GET_PICTURES_FROM_UPLOAD -> {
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

        // Any error, whatever the action, shows the message and reloads the pictures so the screen
        // matches server state after a partial change.
        if (result.status.type == ResultState.StatusType.TYPE_ERROR) {
            NotificationHelper.displayNotification(result.errorMessage)
            pictureScreenViewModel.pictureDataViewModel.getPictures()
        }
    }

    private fun canHandleApiAction(result: ResultState): Boolean {
        return when (result.action) {
            ResultState.Action.GET_PICTURE_CONFIG, ResultState.Action.GET_PICTURES, ResultState.Action.DELETE_PICTURE,
            ResultState.Action.POST_PICTURE_COVER, ResultState.Action.POST_UPLOAD_REQUEST, ResultState.Action.POST_UPLOAD_PICTURE,
            ResultState.Action.GET_UPLOAD_STATUS, ResultState.Action.POST_PICTURE, ResultState.Action.GET_PICTURES_FROM_UPLOAD,
            ResultState.Action.POST_SMARTCHOICE -> true
            else -> false
        }
    }

    private fun handleAction(event: Events?) {
        // Falls back to an empty list when the account or its pictures are not loaded, so the
        // handlers below never get null.
        val mUserPictures =
            pictureScreenViewModel.pictureDataViewModel.accountViewModel.account.value?.user?.summary?.pictures?.toMutableList()
                ?: mutableListOf()

        when (event) {
            is Events.ClickOnAddPicture -> addPicture(mUserPictures)

            is Events.ClickOnPictureToEdit -> editPicture(event, mUserPictures)

            is Events.ClickOnPostPicture -> {
                // Replaces rather than extends the queue, so a new post discards any pictures
                // still waiting from an earlier selection.
                mSelectedPictures.clear()
                mSelectedPictures.addAll(event.selectedPictures)
                if (mSelectedPictures.isNotEmpty()) {
                    sendPicture()
                }
            }

            is Events.ClickOnSetPictureCover -> {
                if (coverCanBeEdit()) {
                    editCover(mUserPictures)
                } else {
                    NotificationHelper.displayNotification(R.string.last_picture_delete_error)
                }
            }

            is Events.ClickOnDeletePicture -> {
                event.pictureId?.let {
                    pictureScreenViewModel.pictureDataViewModel.deletePicture(it)
                }
            }

            is Events.ClickOnSmartPhoto -> {
                pictureScreenViewModel.pictureDataViewModel.postSmartChoice(event.isActive)
            }
        }
    }

    fun addPicture(mUserPictures: MutableList<UserPicture>) {
        if (isModifyingPicture) {
            NotificationHelper.displayNotification(R.string.error_modification_picture)
        } else {
            // The current picture count is passed to both the picker and the dialog. The camera
            // path needs a screen name, and any other subclass shows a generic error instead.
            EditPicturesHelper.addPictureDialog(mActivity, mUserPictures.size, {
                PictureHelper.selectPicture(mActivity, this, mUserPictures.size, pictureScreenViewModel)
            }) {
                val fragment = when (this) {
                    is OnboardingPicturesEditFragment -> "Onboarding"
                    is PicturesEditFragment -> "Pictures_Edit"
                    else -> null
                }

                fragment?.let {
                    PictureHelper.goToCamera(mActivity, this, it)
                } ?: NotificationHelper.displayNotification(R.string.error)
            }
        }
    }

    fun editPicture(event: Events.ClickOnPictureToEdit, mUserPictures: MutableList<UserPicture>) {
        if (isModifyingPicture) {
            NotificationHelper.displayNotification(R.string.error_modification_picture)
        } else {
            // Position 0 is the cover, which gets its own rules: it can only be edited when
            // another valid picture exists.
            if (event.position == 0) {
                if (coverCanBeEdit()) {
                    editCover(mUserPictures)
                } else {
                    NotificationHelper.displayNotification(R.string.last_picture_delete_error)
                }
            } else {
                EditPicturesHelper.editPictureDialog(mActivity, {
                    isModifyingPicture = true
                }, {
                    isModifyingPicture = false
                }, if (event.picture.valid) {
                    { event.picture.id?.let { id -> pictureScreenViewModel.pictureDataViewModel.postPictureCover(id) } }
                } else null) {
                    pictureScreenViewModel.onClickOnDeletePicture(event.picture.id)
                }
            }
        }
    }

    fun getSourceType(): TrackerHelper.SourceType? = when (this) {
        is OnboardingPicturesEditFragment -> TrackerHelper.SourceType.ONBOARDING
        is PicturesEditFragment -> TrackerHelper.SourceType.PROFILE_EDIT
        else -> null
    }

    /**
     * Uploads only the head of mSelectedPictures and removes it, so each call consumes one
     * picture; an empty queue returns at once. A captured URI takes precedence over the picture's
     * path, and a null path throws into the catch instead of escaping.
     */
    fun sendPicture(capturedPictureUri: Uri? = null) {
        try {
            val picture = mSelectedPictures.firstOrNull() ?: return
            mPictureUri = capturedPictureUri ?: Uri.fromFile(File(picture.path!!))
            mSelectedPictures.removeAt(0)

            if (mPictureUri != null) {
                processSendingPictures(mPictureUri!!, picture)
                return
            }
            handlePictureException(Exception(mPictureUri.toString()))
        } catch (e: Exception) {
            handlePictureException(e)
        }
    }

    /**
     * Sets isModifyingPicture before anything else so add and edit clicks are refused while an
     * upload runs. If no MIME type can be read, nothing is sent and the flag stays set; if the
     * bytes cannot be read, the queue moves on to the next picture.
     */
    fun processSendingPictures(pictureUri: Uri, picturePath: Picture) {
        isModifyingPicture = true

        PictureHelper.getMimeType(mActivity, pictureUri)?.let { mimeType ->
            val bytes = PictureHelper.getPictureByteArray(mActivity, pictureUri)
            bytes?.let {
                try {
                    pictureScreenViewModel.pictureDataViewModel.sendPicture(bytes, mimeType, getSourceType(), picturePath.sourceValue)
                } catch (e: Exception) {
                    handlePictureException(e)
                }
                return
            }
            processRemainingPictures()
        }
    }

    /**
     * Drives the upload queue one picture at a time: each finished or failed upload calls back
     * here to send the next one. Only when the queue is empty are the modifying flag and the
     * camera flag cleared.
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
     * Checks if the cover picture can be edit or not and checks if there
     * is at least two pictures (including the cover picture)
     */
    fun coverCanBeEdit(): Boolean {
        val account = pictureScreenViewModel.pictureDataViewModel.accountViewModel.account.value
        val pictures: List<UserPicture>? = account?.user?.summary?.pictures
        var two = false
        pictures?.let {
            it.forEach { up ->
                if (!up.cover && up.valid) {
                    two = true
                    // This returns only from the current lambda call, so the loop goes on; it does
                    // not change the result, since two is only ever set to true.
                    return@forEach
                }
            }
        }
        return EditPicturesHelper.getCover(pictures?.toMutableList() ?: mutableListOf())?.valid == true && two
    }

    /**
     * Offers only delete for the cover (no set-as-cover action); nothing happens if no cover with
     * an id is found.
     */
    fun editCover(mUserPictures: List<UserPicture>) {
        EditPicturesHelper.getCover(mUserPictures)?.id?.let { id ->
            EditPicturesHelper.editPictureDialog(mActivity, {
                isModifyingPicture = true
            }, {
                isModifyingPicture = false
            }, null) {
                pictureScreenViewModel.onClickOnDeletePicture(id)
            }
        }
    }

    fun retrieveCapturePicture(uri: Uri?) {
        // A URI with no path shows a generic error instead of starting an upload. The camera flag
        // is set before posting so that initUi skips the reload.
        uri?.path?.let {
            fromCameraCapture = true
            pictureScreenViewModel.onClickOnPostPicture(arrayListOf(Picture(it, TrackerHelper.SourceValue.FROM_CAMERA)))
        } ?: NotificationHelper.displayNotification(R.string.error)
    }

    /**
     * Records the failure, tells the user, then moves on to the next queued picture so one bad
     * file does not stall the rest.
     */
    fun handlePictureException(e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        NotificationHelper.displayNotification(AumApp.getString(R.string.error))
        processRemainingPictures()
    }

    companion object {
        private const val SAVEINSTANCE_PICTUREURI = "SAVEINSTANCE_PICTUREURI"
        private const val SAVEINSTANCE_FROM_CAMERA = "SAVEINSTANCE_FROM_CAMERA"
    }
}
