package com.talravan.data.registration

import io.realm.kotlin.types.RealmObject

/**
 * A picture chosen on the device during registration, kept as its bytes until it is uploaded.
 */
class PictureLocal : RealmObject {

    var id: String? = null

    var picture: ByteArray? = null

    /**
     * Registration.coverPicture falls back to the first local picture when none is marked.
     */
    var isCover: Boolean = false
}
