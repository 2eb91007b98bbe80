/*
 * Reads the first stored RatingCondition and saves one back, inserting or updating it by its key,
 * through the realm extension helpers.
 */
package com.talravan.data.util.ratingCondition

import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object RatingConditionDao {

    fun get(): RatingCondition? {
        return RatingCondition().realmQueryFirst()
    }

    fun update(data: RatingCondition) {
        data.realmInsertOrUpdate()
    }
}
