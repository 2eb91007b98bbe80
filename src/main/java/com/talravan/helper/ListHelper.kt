package com.talravan.helper

import com.talravan.App
import com.talravan.R
import com.talravan.data.user.hashtag.HashtagDao

object ListHelper {
    /**
     * ListHelper:
     * Splits a list user type into its base type and its suffix, and gives the matching list title
     */

    fun getShortUserType(userType: String): String {
        // Any hashtag type is reduced to its base type, the hashtag id being the suffix
        return when {
            // Any type containing "hashtags" anywhere reduces to it, so the hashtag id must follow
            // the prefix for the suffix split to work.
            userType.contains("hashtags") -> "hashtags"
            else -> userType
        }
    }

    fun getMoreUserType(userType: String): String {
        // Drops the base type's length from the front, e.g. "hashtags42" gives "42"; a non-hashtag
        // type gives "".
        return userType.substring(startIndex = getShortUserType(userType).length)
    }

    fun getTitle(userType: String): String {
        return when (getShortUserType(userType)) {
            "user_charms" -> App.getString(R.string.title_charms)
            "user_visits" -> App.getString(R.string.title_visits)
            "magic_search" -> App.getString(R.string.search_magic_title)
            "hashtags" -> {
                // An unknown hashtag id or missing label yields an empty title instead of null.
                HashtagDao.get(getMoreUserType(userType))?.label?.let {
                    App.getString(R.string.search_hashtag_title, it)
                }.orEmpty()
            }
            else -> ""
        }
    }
}
