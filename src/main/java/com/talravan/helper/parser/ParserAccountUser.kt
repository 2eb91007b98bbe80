/*
 * Turns API objects into account, user and picture models. Each single-object parser hands a type
 * string and a model builder to Parser.parseObject. Each list parser maps its elements through the
 * matching single parser via Parser.parseObjects. Charm, visit and search-result entries all come
 * back as User values, so these endpoints give callers the same list shape. The includes list is
 * never read here; it is passed unchanged to the model builders.
 */
package com.talravan.helper.parser

import com.talravan.data.account.Account
import com.talravan.data.api.ApiObject
import com.talravan.data.user.User
import com.talravan.data.user.picture.UserPicture
import com.talravan.data.user.userType.Charm
import com.talravan.data.user.userType.SearchResult
import com.talravan.data.user.userType.Visit
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.Parser.parseObjects

object ParserAccountUser {
    /* ----- ABSTRACT TYPE ----- */

    fun ApiObject.parseAccount(includes: List<ApiObject>?): Account? {
        return parseObject("account") { Account.fromJson(it, includes) }
    }

    fun ApiObject.parseUser(includes: List<ApiObject>?): User? {
        return parseObject("user") { User.fromJson(it, includes) }
    }

    /* ----- USER - PICTURE ----- */

    fun List<ApiObject>.parseUserPictures(): ArrayList<UserPicture?> {
        return parseObjects { it.parseUserPicture() }
    }

    fun ApiObject.parseUserPicture(): UserPicture? {
        return parseObject("picture") { UserPicture.fromJson(it) }
    }

    /* ----- USER - SPECIFIC ----- */

    fun List<ApiObject>.parseUsers(includes: List<ApiObject>?): ArrayList<User?> {
        // The result type allows null entries, so a slot may be null when an element yields no
        // user.
        return parseObjects { it.parseUser(includes) }
    }

    fun List<ApiObject>.parseCharmsUsers(includes: List<ApiObject>?): ArrayList<User?> {
        return parseObjects { it.parseCharmUser(includes) }
    }

    /**
     * Unlike parseUser, the receiver here is nullable. The user is pulled out of the charm payload
     * by Charm.getUserFromJson instead of being built by User.fromJson.
     */
    fun ApiObject?.parseCharmUser(includes: List<ApiObject>?): User? {
        return parseObject("charm") { Charm.getUserFromJson(it, includes) }
    }

    fun List<ApiObject>.parseVisitsUsers(includes: List<ApiObject>?): ArrayList<User?> {
        return parseObjects { it.parseVisitUser(includes) }
    }

    fun ApiObject?.parseVisitUser(includes: List<ApiObject>?): User? {
        return parseObject("visit") { Visit.fromJson(it, includes) }
    }

    fun List<ApiObject>.parseMagicSearchUsers(includes: List<ApiObject>?): ArrayList<User?> {
        return parseObjects { it.parseSearchResultUser(includes) }
    }

    fun ApiObject?.parseSearchResultUser(includes: List<ApiObject>?): User? {
        return parseObject("searchresult") { SearchResult.fromJson(it, includes) }
    }
}
