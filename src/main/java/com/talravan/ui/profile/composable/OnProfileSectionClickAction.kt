package com.talravan.ui.profile.composable

import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.ui.profile.ProfileActionListener

/**
 * What a click in a profile section asks for; each maps to one ProfileActionListener callback.
 */
enum class OnProfileSectionClickAction {
    /**
     * The when in onProfileButtonClick is exhaustive, so a new value will not compile until it has
     * a branch there.
     */
    GALLERY,
    GALLERY_PREVIOUS_NEXT,
    EDIT,
    MATCHING_SURVEY,
    ASTROLOVE
}

/**
 * Sends a section click to the listener. EDIT needs the field; without one it does nothing.
 */
fun onProfileButtonClick(
    profileScreenViewModel: ProfileActionListener,
    field: ConfigProfileField? = null,
    gotoPicturePosition: Int? = null,
    action: OnProfileSectionClickAction
) {
    when (action) {
        // A null position is passed on as is; the listener decides which picture opens.
        OnProfileSectionClickAction.GALLERY -> profileScreenViewModel.onClickOnGallery(gotoPicturePosition)
        OnProfileSectionClickAction.GALLERY_PREVIOUS_NEXT -> profileScreenViewModel.onClickOnPreviousOrNextPicture()
        // A null field is dropped silently; no callback runs.
        OnProfileSectionClickAction.EDIT -> field?.let { profileScreenViewModel.onClickEditProfile(it) }
        OnProfileSectionClickAction.MATCHING_SURVEY -> profileScreenViewModel.onMatchingSurveyClicked()
        OnProfileSectionClickAction.ASTROLOVE -> profileScreenViewModel.onAstroLoveClicked()
    }
}

/**
 * The same, called on the listener itself.
 */
@JvmName("onProfileButtonClickOnListener")
fun ProfileActionListener.onProfileButtonClick(
    field: ConfigProfileField? = null,
    picturePosition: Int? = null,
    action: OnProfileSectionClickAction
) = onProfileButtonClick(this, field, picturePosition, action)
