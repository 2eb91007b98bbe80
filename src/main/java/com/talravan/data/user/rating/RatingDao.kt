/*
 * Reads the stored rating whose userId is the rated member.
 */
package com.talravan.data.user.rating

import com.talravan.extension.realmQueryFirst

object RatingDao {

    fun get(userId: String?): Rating? = Rating().realmQueryFirst("userId == \$0", userId)
}
