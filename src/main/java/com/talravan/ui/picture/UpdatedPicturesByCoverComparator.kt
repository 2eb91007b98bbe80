package com.talravan.ui.picture

import com.talravan.data.user.picture.UserPicture

import kotlin.comparisons.compareValues

/**
 * Orders pictures by cover in descending order, since o2 is compared before o1.
 */
class UpdatedPicturesByCoverComparator : Comparator<UserPicture> {
    override fun compare(o1: UserPicture, o2: UserPicture): Int {
        return compareValues(o2.cover, o1.cover)
    }
}
