/*
 * Parses a visit entry from JSON with Gson and turns it into the visiting User. That User is found
 * among the included API objects by the relationship's user id and parsed with ParserAccountUser.
 */
package com.talravan.data.user.userType

import androidx.annotation.Keep

import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturnObject
import com.talravan.data.user.User
import com.talravan.data.user.user.UserMore
import com.talravan.helper.parser.ParserAccountUser
import com.google.gson.Gson

class Visit {
    @JvmField
    var attributes: Attributes? = null
    @JvmField
    var relationships: RelationShips? = null

    @Keep
    inner class Attributes {
        var timestamp: Long = 0
            private set
    }

    @Keep
    inner class RelationShips {
        var user: ApiReturnObject? = null
            private set
    }

    companion object {
        fun fromJson(json: String, includes: List<ApiObject>?): User? {
            val body = Gson().fromJson(json, Visit::class.java)
            if (body.relationships == null) {
                return null
            }

            // The related user is resolved from the included objects by its id
            val user: User? =
                includes?.find { it.id == body.relationships?.user?.data?.id }?.let { with(ParserAccountUser) { it.parseUser(includes) } }

            // A User with an id but no UserMore gets one, so the visit timestamp has somewhere to
            // be stored.
            if (user?.id != null && user.more == null) {
                user.more = UserMore(user.id!!)
            }
            // A missing attributes block stores null, while attributes without a timestamp store
            // 0.
            user?.more?.visitTimestamp = body.attributes?.timestamp
            return user
        }
    }
}
