package com.talravan.data.news

import androidx.annotation.Keep
import com.talravan.App
import com.talravan.R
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

    /**
     * The server's id; a news stored under a known id replaces the one already stored.
     */
    @PrimaryKey
    var id: String = ""
    /**
     * Copied from attributes.type by fromJson. An id that Type does not know makes words() fall
     * back to the label.
     */
    var newsType: Int = 0
    var label: String = ""
    var timestamp: Long = 0
    /**
     * How many events this entry groups; above 1 the grouped words are used where the type has
     * them.
     */
    var grouped: Int = 0
    var data: Int? = null
    var from: User? = null

    /**
     * Only the parsed JSON; fromJson copies it into the stored fields, and it is not stored
     * itself.
     */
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

    /**
     * The kinds of news by the numeric type the server gives, each with its words (the grouped
     * and hidden-member forms where it has them).
     */
    enum class Type(val id: Int, val words: Int, val hiddenWords: Int? = null, val groupedWords: Int? = null, val groupedHiddenWords: Int? = null) {
        VISIT_RECEIVED(1, R.string.news_type_visit_received, R.string.news_type_visit_received_is_hidden),
        CHARM_RECEIVED(
            2, R.string.news_type_charm_received, R.string.news_type_charm_received_is_hidden,
            R.string.news_type_charm_received_grouped, R.string.news_type_charm_received_grouped_is_hidden
        ),
        CHARM_ACCEPTED(3, R.string.news_type_charm_accepted),
        MAIL_RECEIVED(4, R.string.news_type_mail_received, R.string.news_type_mail_received_is_hidden),
        PICTURE_ADDED(5, R.string.news_type_picture_added),
        COVER_UPDATED(6, R.string.news_type_cover_updated),
        PROFILE_UPDATED(7, R.string.news_type_profile_updated),
        REWARD(8, R.string.news_type_reward),
        SMARTCHOICE(9, R.string.news_type_smartchoice),
        MATCHING_SURVEY_REQUEST(10, R.string.news_type_matching_survey_request),
        MATCHING_SURVEY_COMPLETED_BY_OTHER_ME(11, R.string.news_type_matching_survey_completed_by_other_me),
        MATCHING_SURVEY_COMPLETED_BY_OTHER_AND_NOT_ME(12, R.string.news_type_matching_survey_completed_by_other_and_not_me);

        companion object {
            fun byId(id: Int): Type? = entries.firstOrNull { it.id == id }
        }
    }

    /** The type's words for this news; the server's label for a type the app does not know. */
    fun words(): String {
        val type = Type.byId(newsType) ?: return label
        // No sender counts as hidden, so the hidden words are used.
        val hidden = from == null || from?.isHidden == true
        // A charm grouped 3 times from a hidden member gives
        // news_type_charm_received_grouped_is_hidden. A grouped visit has no grouped words and
        // falls back to news_type_visit_received, even when hidden.
        val res = if (grouped > 1) {
            (if (hidden) type.groupedHiddenWords else type.groupedWords) ?: type.words
        } else {
            (if (hidden) type.hiddenWords else null) ?: type.words
        }
        return App.getString(res)
    }

    companion object {
        /**
         * The news resource, with its sender read from the included users.
         */
        fun fromJson(json: String, includes: List<ApiObject>?): News? {
            val news = Gson().fromJson(json, News::class.java) ?: return null
            news.attributes?.let {
                news.newsType = it.type
                // A missing label is stored as an empty string, not null.
                news.label = it.label ?: ""
                news.timestamp = it.timestamp
                news.grouped = it.grouped
                news.data = it.data
            }
            val fromId = news.relationships?.from?.data?.id
            // Only an included resource of type user with the sender's id is taken. Otherwise from
            // stays null and the news counts as hidden.
            news.from = includes?.firstOrNull { it.id == fromId && it.type == "user" }
                ?.let { with(ParserAccountUser) { it.parseUser(includes) } }
            return news
        }
    }
}
