/*
 * Looks up one stored hashtag by its primary key id.
 */
package com.talravan.data.user.hashtag

import com.talravan.extension.realmQueryFirst

object HashtagDao {

    fun get(id: String?): Hashtag? = Hashtag().realmQueryFirst("id == \$0", id)
}
