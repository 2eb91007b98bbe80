package com.talravan.data.util.utilTimer

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A named timer: valid until interval milliseconds after it was stored.
 */
class UtilTimer() : RealmObject {

    @PrimaryKey
    var id: String = ""

    var expireAt: Long = 0

    constructor(id: String, interval: Long) : this() {
        this.id = id
        // For example, interval 60_000 stored at time t is valid until t + 60_000 ms. An interval
        // of 0 or less is never valid.
        this.expireAt = System.currentTimeMillis() + interval
    }

    /**
     * Strictly before expireAt: at exactly expireAt the timer is no longer valid.
     */
    fun isTimerValid(): Boolean = System.currentTimeMillis() < expireAt
}
