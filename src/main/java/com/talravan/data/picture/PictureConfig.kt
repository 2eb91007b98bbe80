package com.talravan.data.picture

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The picture rules of the server (pictures/config), as the Realm store keeps them: the most
 * pictures a profile holds, the smallest side accepted, the JPEG quality and the side pictures are
 * resized to before upload.
 */
class PictureConfig : RealmObject {

    /**
     * The zero defaults let Realm build an empty object. A stored config overwrites them.
     */
    @PrimaryKey
    var id: String = ""
    var maxCount: Int = 0
    var minSize: Long = 0
    var quality: Int = 0
    var resizeSize: Long = 0

    override fun toString(): String = "id:$id maxCount:$maxCount"
}
