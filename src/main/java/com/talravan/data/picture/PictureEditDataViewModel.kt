/*
 * Handles editing a user's pictures by asking the repository for the picture config, the picture
 * list, cover changes, deletions and the smart choice setting, then passing each collected result
 * into shared live data. It builds an account sub-model and an upload sub-model, and setLiveData
 * gives both the same result-state and events live data so that all three report to one screen.
 * The config is held in pictureConfig, and both getPictures and sendProfilePicture depend on it,
 * so getPictureConfig has to complete before pictures are loaded or uploaded. When a result
 * carries an account, that account and its user are pushed into the account sub-models.
 */
package com.talravan.data.picture

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.config.picture.PictureConfigEntity
import com.talravan.data.upload.UploadDataViewModel
import com.talravan.data.upload.UploadRepository
import com.talravan.data.user.picture.UserPicture
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

class PictureEditDataViewModel(
    context: Context,
    private val accountDataViewModelFactory: AccountDataViewModelFactory,
    private val pictureEditRepository: PictureEditRepository,
    private val uploadRepository: UploadRepository
) : BaseDataViewModel<Account>() {

    val accountDataViewModel: AccountDataViewModel = accountDataViewModelFactory.create()

    val uploadDataViewModel: UploadDataViewModel =
        UploadDataViewModel(context, uploadRepository)

    /**
     * This is set only by updateLiveDataAndPictureConfig when a result has data, so a result
     * without data leaves the earlier config in place.
     */
    var pictureConfig: PictureConfigEntity? = null
        private set

    override fun setLiveData(
        resultStateLiveData: MutableLiveData<ResultState>,
        eventsLiveData: MutableLiveData<Event<Events>>
    ) {
        // The base live data is set first, and then the sub-models receive the very same live data
        // objects, so their states and events show up on this model's observers.
        super.setLiveData(resultStateLiveData, eventsLiveData)
        accountDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        uploadDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    //
    // Configs ====================================================================================
    //

    fun getPictureConfig() {
        viewModelScope.launch {
            // Every value the flow emits is handed on in turn, not just the last one.
            pictureEditRepository.getPictureConfig(ResultState.Action.GET_PICTURE_CONFIG).collect {
                updateLiveDataAndPictureConfig(it.getCleanedResult())
            }
        }
    }

    //
    // Pictures ===================================================================================
    //

    fun getPictures(action: ResultState.Action = ResultState.Action.GET_PICTURES) {
        viewModelScope.launch {
            // Without a picture config only the config is requested
            if (pictureConfig == null)
                getPictureConfig()
            else {
                // Callers may pass a different action so the load is reported under that action;
                // when nothing is passed, the action is GET_PICTURES.
                pictureEditRepository.getPictures(action).collect {
                    updateLiveDataAndPictures(it.getCleanedResult())
                }
            }
        }
    }

    fun sendProfilePicture(userPicture: UserPicture) {
        if (pictureConfig != null) {
            uploadDataViewModel.postUploadProfilePictureRequest(
                userPicture,
                pictureConfig!!
            )

        } else {
            // When there is no config, the upload is not started and the error is only logged, so
            // nothing is posted to the screen.
            FirebaseCrashlyticsHelper.logError(
                DebugFeature.PICTURE,
                toString(),
                Exception("pictureConfig is null")
            )
        }
    }

    fun postPictureCover(pictureId: String) {
        viewModelScope.launch {
            pictureEditRepository.postPictureCover(
                ResultState.Action.POST_PICTURE_COVER,
                pictureId
            ).collect {
                updateLiveDataAndPictures(it.getCleanedResult())
            }
        }
    }

    fun deletePicture(pictureId: String) {
        viewModelScope.launch {
            pictureEditRepository.deletePicture(
                ResultState.Action.DELETE_PICTURE,
                pictureId
            ).collect {
                updateLiveDataAndPictures(it.getCleanedResult())
            }
        }
    }

    fun postSmartChoice(isActive: Boolean) {
        viewModelScope.launch {
            // This result goes through updateLiveData, which neither posts a result state nor
            // re-posts dataLiveData.
            pictureEditRepository.postSmartChoice(ResultState.Action.POST_SMARTCHOICE, isActive)
                .collect {
                    updateLiveData(it.getCleanedResult())
                }
        }
    }

    //
    // Update LiveData ============================================================================
    //

    fun updateLiveDataAndPictureConfig(result: Result<PictureConfigEntity>) {
        result.data?.let {
            pictureConfig = it
            // Re-posting the current value changes no data but still notifies observers, which can
            // then read the new pictureConfig.
            dataLiveData.postValue(dataLiveData.value)
        }
        resultStateLiveData.postValue(result)
        // The screen callback runs only when it is set, and it also runs for results that have no
        // data.
        updateScreenViewModel?.invoke(
            result.updateAndRetrieve(
                dataLiveData.value
            )
        )
    }

    private fun updateLiveData(result: Result<out Account>) {
        result.data?.let {
            accountDataViewModel.setAccount(it)
            accountDataViewModel.userDataViewModel.setUser(it.user)
        }
        updateScreenViewModel?.invoke(result)
    }

    fun updateLiveDataAndPictures(result: Result<out Account>) {
        result.data?.let {
            // The current value is re-posted so observers refresh, while the new account is stored
            // in the account sub-models rather than in dataLiveData.
            dataLiveData.postValue(dataLiveData.value)
            accountDataViewModel.setAccount(it)
            accountDataViewModel.userDataViewModel.setUser(it.user)
        }
        // The result state is posted even when data is null, so failed results still reach the
        // screen.
        resultStateLiveData.postValue(result)
        updateScreenViewModel?.invoke(result)
    }
}
