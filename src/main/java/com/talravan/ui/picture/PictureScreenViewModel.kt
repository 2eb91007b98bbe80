package com.talravan.ui.picture

import com.talravan.data.picture.PictureDataViewModel
import com.talravan.data.user.picture.UserPicture

/**
 * What the picture layouts bind: the member's pictures and their config, a click on a picture and
 * on the add cell.
 */
interface PictureScreenViewModel {
    val pictureDataViewModel: PictureDataViewModel
    /**
     * The picture may be null, and each implementation decides what that does.
     */
    fun onClickPictureToEdit(picture: UserPicture?)
    fun onClickOnAddPicture()
}
