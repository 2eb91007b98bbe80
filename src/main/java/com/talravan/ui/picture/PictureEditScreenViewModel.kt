package com.talravan.ui.picture

import com.talravan.data.picture.PictureDataViewModel
import android.content.Context
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.picture.PictureEditDataViewModel
import com.talravan.data.picture.PictureEditRepository
import com.talravan.data.upload.UploadRepository
import com.talravan.data.user.picture.UserPicture
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState

/**
 * The picture edit screen: its data view model loads and changes the member's pictures, this view
 * model turns each result into a [PictureState] (pictures padded with empty cells up to the
 * config's maximum) and passes picture clicks to the hosting fragment.
 */
class PictureEditScreenViewModel(
    context: Context,
    accountDataViewModelFactory: AccountDataViewModelFactory,
    pictureEditRepository: PictureEditRepository,
    uploadRepository: UploadRepository
) : BaseScreenViewModel<PictureState>(), PictureScreenViewModel {

    /**
     * Created with this view model and living as long as it does.
     */
    val pictureEditDataViewModel =
        PictureEditDataViewModel(context, accountDataViewModelFactory, pictureEditRepository, uploadRepository)

    // Set by the hosting fragment while its view exists
    var onPictureClickListener: ((UserPicture) -> Unit)? = null

    override fun provideInitialState(): PictureState = PictureState(UiState(UiState.State.LOADING))

    init {
        // Results and events of the data view model go out through this view model's live data.
        pictureEditDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        // Each result of the data view model also rebuilds the screen state.
        pictureEditDataViewModel.setUpdateScreenViewModel { updateUI(it) }
    }

    fun onClickPicture(picture: UserPicture) {
        onPictureClickListener?.invoke(picture)
    }

    /**
     * Made only when a layout first reads it.
     */
    override val pictureDataViewModel by lazy { PictureDataViewModel(pictureEditDataViewModel) }

    override fun onClickPictureToEdit(picture: UserPicture?) {
        // A null picture is ignored.
        picture?.let(::onClickPicture)
    }

    // An empty cell is what adds a picture.
    override fun onClickOnAddPicture() = onClickPicture(UserPicture())

    fun onCheckOnSmartChoice(checked: Boolean) {
        _state.value = _state.value.copy(isSmartPhotoChecked = checked)
        // The check shows at once. A later success sets it again from the account.
        pictureEditDataViewModel.postSmartChoice(checked)
    }

    /**
     * Registration pictures are kept locally, not on the server: they are shown as they are.
     */
    fun initRegistrationLocalPictures(pictures: List<UserPicture>?) {
        // Registration pictures show as a success straight away, with no smart photo option and no
        // change in progress.
        _state.value = _state.value.copy(
            uiState = UiState(UiState.State.SUCCESS),
            isRegistration = true,
            pictures = withPlaceholders(pictures.orEmpty()),
            isModifyingPicture = false,
            isSmartPhotoVisible = false
        )
    }

    fun updateUI(result: Result<Account>) {
        // A result without an account falls back to the last known account.
        val account = result.data ?: pictureEditDataViewModel.accountDataViewModel.data.value
        val pictures = account?.user?.summary?.pictures?.toList()
        val current = _state.value
        _state.value = when (result.status.type) {
            // The first loading shows the loader. A later one keeps the grid and marks a picture
            // change as in progress.
            ResultState.StatusType.TYPE_LOADER -> current.copy(
                uiState = if (current.pictures == null) UiState(UiState.State.LOADING) else current.uiState,
                isModifyingPicture = current.pictures != null
            )
            // With pictures already shown, an error keeps them as a success. The error state
            // appears only when nothing is shown.
            ResultState.StatusType.TYPE_ERROR -> current.copy(
                uiState = if (current.pictures == null) UiState(UiState.State.COMMON_ERROR, result.errorMessage) else UiState(UiState.State.SUCCESS),
                isModifyingPicture = false
            )
            else -> current.copy(
                uiState = UiState(UiState.State.SUCCESS),
                // Without pictures in the result (the config arrived), the empty cells are counted
                // again from the config's maximum.
                pictures = if (pictures != null) withPlaceholders(pictures) else current.pictures?.let { shown -> withPlaceholders(shown.filter { !it.isPlaceholder() }) },
                isModifyingPicture = false,
                isSmartPhotoVisible = account?.isSmartChoiceVisible() ?: current.isSmartPhotoVisible,
                isSmartPhotoChecked = account?.smartphotoEnable ?: current.isSmartPhotoChecked
            )
        }
    }

    // Empty cells up to the config's maximum, the cover first
    private fun withPlaceholders(pictures: List<UserPicture>): List<UserPicture> {
        // true sorts after false, so descending puts the cover first. The sort is stable, so the
        // other pictures keep their order.
        val sorted = pictures.sortedByDescending { it.cover }
        // Without a config there are no empty cells.
        val maxCount = pictureEditDataViewModel.pictureConfig?.maxCount ?: sorted.size
        // With a maximum of 6 and 4 pictures, 2 empty cells are added. With more pictures than the
        // maximum, none are added, and the clamp keeps the size from going negative.
        return sorted + List((maxCount - sorted.size).coerceAtLeast(0)) { UserPicture() }
    }
}
