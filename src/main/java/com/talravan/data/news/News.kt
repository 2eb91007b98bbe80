package com.talravan.data.news

import androidx.annotation.Keep
import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturnObject
import com.talravan.data.user.User
import com.talravan.helper.parser.ParserAccountUser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One entry of the news feed (a visit, a charm, a message, a profile change …): its type, the
 * member it comes from, how many events it groups, and its text.
 */
class News : RealmObject {

    @PrimaryKey
    var id: String = ""
    var newsType: Int = 0
    var label: String = ""
    var timestamp: Long = 0
    var grouped: Int = 0
    var data: Int? = null
    var from: User? = null

    @Ignore
    var attributes: Attributes? = null
    @Ignore
    var relationships: RelationShips? = null

    @Keep
    class Attributes {
        val type: Int = 0
        val label: String? = null
        val timestamp: Long = 0
        val grouped: Int = 0
        val data: Int? = null
    }

    @Keep
    class RelationShips {
        @SerializedName("from")
        val from: ApiReturnObject? = null
    }

    companion object {
        /**
         * The news resource, with its sender read from the included users.
         */
        fun fromJson(json: String, includes: List<ApiObject>?): News? {
            val news = Gson().fromJson(json, News::class.java) ?: return null
            news.attributes?.let {
                news.newsType = it.type
                news.label = it.label ?: ""
                news.timestamp = it.timestamp
                news.grouped = it.grouped
                news.data = it.data
            }
            val fromId = news.relationships?.from?.data?.id
            news.from = includes?.firstOrNull { it.id == fromId && it.type == "user" }
                ?.let { with(ParserAccountUser) { it.parseUser(includes) } }
            return news
        }
    }
}
