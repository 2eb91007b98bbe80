package com.talravan.data.util.ratingCondition

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * When the rating dialog may open on its own: counted from referenceDate (set when the condition
 * is created), with the number of automatic openings the member dismissed in a row.
 */
class RatingCondition : RealmObject {

    /**
     * Key 1 keeps a single condition row.
     */
    @PrimaryKey
    var unique: Long = 1

    /**
     * It starts at the moment the object is built, not when it is stored.
     */
    var referenceDate: Long? = System.currentTimeMillis()

    var refuseCount: Int = 0
}
