/*
 * Builds fixed sample data for previews: a six-entry picture list in mixed states and two
 * PictureEditItem values that both use that same list.
 */
package com.talravan.ui.compose.composable.preview

import com.talravan.data.user.picture.UserPicture

internal object PictureEditItemPreviewComposableDataset {
    val pictures: List<UserPicture> =
        run {
            // Cover picture that is valid and not uploading.
            val picture0: UserPicture = UserPicture()
            picture0.externalId = "1"
            picture0.cover = true
            picture0.valid = true
            // A valid picture that is not the cover but is still uploading.
            val picture1: UserPicture = UserPicture()
            picture1.externalId = "2"
            picture1.cover = false
            picture1.valid = true
            picture1.isUploading = true
            // A picture that is not the cover and is marked invalid.
            val picture2: UserPicture = UserPicture()
            picture2.externalId = "3"
            picture2.cover = false
            picture2.valid = false
            // The last three entries are default-constructed, so their state comes only from
            // UserPicture's own defaults.
            listOf(
                picture0,
                picture1,
                picture2,
                UserPicture(), UserPicture(), UserPicture()
            )
        }

    /**
     * Both items hold the same list and the same UserPicture objects, so changing one of those
     * pictures shows up in both items.
     */
    val list: List<PictureEditItem> =
        listOf(
            PictureEditItem(
                false,
                "Description text",
                true,
                true,
                pictures
            ),
            PictureEditItem(
                true,
                "Description text",
                false,
                false,
                pictures
            )
        )
}
