package com.talravan.data.config.profileField

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The etag of the stored profile fields: the application config names the current one, and the
 * fields are fetched again when they differ.
 */
class ProfileFieldConfig() : RealmObject {

    @PrimaryKey
    var id: Long = 1

    var etag: String? = null

    /**
     * Realm needs the no-argument constructor; this one sets the etag.
     */
    constructor(etag: String?) : this() {
        this.etag = etag
    }
}
