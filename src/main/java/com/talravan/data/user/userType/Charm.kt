/*
 * Gson maps charm JSON onto nested attributes and relationships. getUserFromJson finds the related
 * user among the included objects by id and parses it. It then stores the charm timestamp on the
 * user's UserMore, creating one when the user has none.
 */
package com.talravan.data.user.userType

import androidx.annotation.Keep
import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturnObject
import com.talravan.data.user.User
import com.talravan.data.user.user.UserMore
import com.talravan.helper.parser.ParserAccountUser
import com.google.gson.Gson

class Charm {

    @Keep
    inner class Attributes {
        /**
         * The setters are private, so values arrive only through Gson filling the fields.
         */
        var timestamp: Long = 0
            private set

        /** The answer to a charm sent: "in_contact" when the other member had charmed too. */
        var status: String? = null
            private set
    }

    @Keep
    inner class RelationShips {
        var user: ApiReturnObject? = null
            private set
    }

    @JvmField
    var attributes: Attributes? = null

    @JvmField
    var relationships: RelationShips? = null

    val status: String?
        get() = attributes?.status

    companion object {
        /**
         * The filter[isSeen] of the charms list: charms seen and not seen yet.
         */
        const val supportTypeIsSeen = "0,1"

        fun fromJson(json: String): Charm = Gson().fromJson(json, Charm::class.java)

        fun getUserFromJson(json: String,  includes: List<ApiObject>?) : User? {
            val charm = Gson().fromJson(json, Charm::class.java)
    
            // Without relationships, null is returned before the includes are searched.
            charm.relationships ?: return null

            val user: User? = if(includes != null) {
                // The first included object whose id equals the related user's id is taken. Null
                // includes or no match give a null user.
                val userObject = includes.firstOrNull { it.id == charm.relationships?.user?.data?.id }
                if (userObject != null) with(ParserAccountUser) { userObject.parseUser(includes) } else null
            } else null
    
            if (user != null && user.more == null)
                user.more = UserMore(user.id)
    
            // The timestamp becomes null when the JSON had no attributes.
            user?.more?.charmTimestamp = charm.attributes?.timestamp
            return user
        }
    }
}
