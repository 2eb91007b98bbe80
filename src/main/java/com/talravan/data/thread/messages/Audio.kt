package com.talravan.data.thread.messages

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The local copy of an audio message's file: the message [id], the [url] it came from and the
 * [path] of the downloaded file.
 */
class Audio : RealmObject {

    /**
     * The message id, so each message has at most one stored file.
     */
    @PrimaryKey
    var id: Long = 0
    var url: String? = null
    var path: String? = null
    /**
     * Time of the download, in seconds.
     */
    var date: Long = 0
}
