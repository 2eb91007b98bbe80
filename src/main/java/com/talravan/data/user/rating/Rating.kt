package com.talravan.data.user.rating

import androidx.annotation.Keep
import androidx.compose.ui.graphics.Color
import com.talravan.R
import com.talravan.ui.compose.theme.rating_adventurous
import com.talravan.ui.compose.theme.rating_original
import com.talravan.ui.compose.theme.rating_scamp
import com.talravan.ui.compose.theme.rating_soft
import com.talravan.ui.compose.theme.rating_writing
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * How the members who rated a member split over the criteria: each criterion's share in percent
 * (writing, soft, …), out of count ratings. title is the criterion that leads, with its share in
 * titlePercent.
 */
class Rating() : RealmObject {

    @PrimaryKey
    var userId: String = "-1"
    var createdDate: Long = 0
    var count: Int = 0
    var writing: Int = 0
    var soft: Int = 0
    var scamp: Int = 0
    var original: Int = 0
    var adventurous: Int = 0

    constructor(userId: String) : this() {
        this.userId = userId
        // Only this constructor sets createdDate, so the no-arg constructor leaves it at 0.
        createdDate = System.currentTimeMillis()
    }

    val writingPercent: String get() = "$writing %"
    val softPercent: String get() = "$soft %"
    val scampPercent: String get() = "$scamp %"
    val originalPercent: String get() = "$original %"
    val adventurousPercent: String get() = "$adventurous %"

    /**
     * maxByOrNull keeps the first of equal maxima in entry order. For example, writing 40 and soft
     * 40 give WRITING. When every share is 0 there is no title.
     */
    private val leadingCriteria: Companion.Criteria?
        get() = Companion.Criteria.entries.maxByOrNull { it.getPercent(this) }?.takeIf { it.getPercent(this) > 0 }

    val title: String?
        get() = leadingCriteria?.let { com.talravan.App.getString(it.string) }

    val titlePercent: Int?
        get() = leadingCriteria?.getPercent(this)

    /**
     * Shares are shown once at least one member rated.
     */
    fun canDisplay(): Boolean = count > 0

    @Keep
    class Attributes {
        var count: Int? = null

        /** How many ratings gave each criterion, by its type (or id). */
        var criteria: Map<String, Int>? = null
    }

    companion object {

        enum class Criteria(val id: Int, val type: String, val string: Int, val lottieRes: Int, val color: Color) {
            WRITING(1, "writing", R.string.user_rating_writing, R.raw.lottie_rating_writing, rating_writing),
            SOFT(2, "soft", R.string.user_rating_soft, R.raw.lottie_rating_soft, rating_soft),
            SCAMP(3, "scamp", R.string.user_rating_scamp, R.raw.lottie_rating_scamp, rating_scamp),
            ORIGINAL(4, "original", R.string.user_rating_original, R.raw.lottie_rating_original, rating_original),
            ADVENTUROUS(5, "adventurous", R.string.user_rating_adventurous, R.raw.lottie_rating_adventurous, rating_adventurous);

            fun getPercent(rating: Rating): Int = when (this) {
                WRITING -> rating.writing
                SOFT -> rating.soft
                SCAMP -> rating.scamp
                ORIGINAL -> rating.original
                ADVENTUROUS -> rating.adventurous
            }
        }

        /**
         * The criterion of this type (or id); an unknown one gives the first criterion.
         */
        fun getCriteriaFromType(type: String): Criteria =
            Criteria.entries.firstOrNull { it.type == type || it.id.toString() == type } ?: Criteria.WRITING

        /**
         * The ratings resource's id is the rated member; each criterion's share is its number of
         * ratings out of count.
         */
        fun fromJson(json: String): Rating {
            val parsed = Gson().fromJson(json, JsonRating::class.java)
            // A missing id gives the "-1" key.
            return Rating(parsed.id ?: "-1").apply {
                count = parsed.attributes?.count ?: 0
                val shares = HashMap<Companion.Criteria, Int>()
                parsed.attributes?.criteria?.forEach { (type, number) ->
                    val criteria = getCriteriaFromType(type)
                    // Types that map to the same criterion add up; for example, "soft" and "2"
                    // both count for SOFT.
                    shares[criteria] = (shares[criteria] ?: 0) + number
                }
                // Integer division truncates: 1 rating out of 3 gives 33, so the shares need not
                // total 100. A count of 0 gives 0 and avoids dividing by zero.
                fun share(criteria: Companion.Criteria) = if (count > 0) (shares[criteria] ?: 0) * 100 / count else 0
                writing = share(Companion.Criteria.WRITING)
                soft = share(Companion.Criteria.SOFT)
                scamp = share(Companion.Criteria.SCAMP)
                original = share(Companion.Criteria.ORIGINAL)
                adventurous = share(Companion.Criteria.ADVENTUROUS)
            }
        }

        @Keep
        private class JsonRating {
            var id: String? = null
            var attributes: Attributes? = null
        }
    }
}
