/*
 * Parses a search hit from JSON with Gson and resolves it to a User by matching the relationship's
 * user id against the included API objects. The matched object is parsed with ParserAccountUser.
 * If the User has an id but no UserMore, it gets one keyed by that id. The User's highlighted
 * values are then replaced with those of the hit.
 */
package com.talravan.data.user.userType

import androidx.annotation.Keep

import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturnObject
import com.talravan.data.user.User
import com.talravan.data.user.user.UserMore
import com.talravan.helper.parser.ParserAccountUser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class SearchResult {
    @JvmField
    var attributes: Attributes? = null
    @JvmField
    var relationships: RelationShips? = null

    @Keep
    inner class Attributes {
        @SerializedName("highlighted_values")
        var highlightedValues: List<String>? = null
            private set
    }

    @Keep
    inner class RelationShips {
        var user: ApiReturnObject? = null
            private set
    }

    companion object {
        fun fromJson(json: String, includes: List<ApiObject>?): User? {
            val body = Gson().fromJson(json, SearchResult::class.java)
            // A body without relationships yields null before any lookup of the included objects.
            if (body.relationships == null) {
                return null
            }
            // The related user is resolved from the included objects by its id
            val user: User? =
                includes?.find { it.id == body.relationships?.user?.data?.id }?.let { with(ParserAccountUser) { it.parseUser(includes) } }

            if (user?.id != null && user.more == null) {
                user.more = UserMore(user.id!!)
            }
            // Clearing first keeps values from an earlier hit from piling up. A hit without
            // highlighted values leaves the list empty.
            user?.more?.highlightedValues?.clear()
            if (body.attributes?.highlightedValues != null) {
                user?.more?.highlightedValues?.addAll(body.attributes!!.highlightedValues!!)
            }

            return user
        }
    }
}
