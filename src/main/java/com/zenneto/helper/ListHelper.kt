/*
 * Maps list user type strings to screen titles. A type containing "hashtags" counts as "hashtags"
 * plus a trailing key used to look up a hashtag label.
 */
package com.zenneto.helper

import com.zenneto.AumApp
import com.zenneto.R
import com.zenneto.data.user.hashtag.HashtagDao

object ListHelper {

    fun getShortUserType(userType: String): String
            = if (userType.contains("hashtags")) "hashtags" else userType

    /**
     * Returns the text after the short type, so "hashtags42" gives "42"; other types are their own
     * short type, giving "".
     */
    fun getMoreUserType(userType: String): String
            = userType.subSequence(getShortUserType(userType).length, userType.length).toString()

    fun getTitle(userType: String): String {
        val shortUserType = getShortUserType(userType)
        // Unknown types, and hashtags with no stored label, yield an empty title.
        return when (shortUserType) {
            "user_charms" ->
                AumApp.getString(R.string.title_charms)

            "user_visits" ->
                AumApp.getString(R.string.title_visits)

            "hashtags" ->
                HashtagDao[getMoreUserType(userType)]?.label?.let { AumApp.getString(R.string.search_hashtag_title, it) } ?: ""

            "magic_search" ->
                AumApp.getString(R.string.search_magic_title)

            else -> ""
        }
    }
}
