/*
 * Stores a per-user summary as a Realm object for display in lists, built by merging a freshly
 * parsed User.UserBasic over a previously stored UserSummary field by field. Points, isFaked,
 * pictures and hashtags are copied only from the stored copy, while setOthers can overwrite points
 * and isFaked afterwards. The display helpers turn online, dead, timestamp and distance into
 * localized strings through App, and needLastConnexion combines the state flags with the period
 * check in isLastConnexionNeeded.
 */
package com.talravan.data.user.user

import com.talravan.App
import com.talravan.R
import com.talravan.data.user.User
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.data.user.picture.UserPicture
import com.talravan.extension.StringExtension
import com.talravan.helper.TimestampHelper
import com.google.gson.Gson
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import org.joda.time.Period
import org.joda.time.PeriodType

/**
 * UserSummary contains the usefull information for displaying users in the lists
 */
class UserSummary : RealmObject {

    var userId = "-1"
    var createdDateSummary: Long = 0
    var createdDateHashtags: Long = 0
    var createdDatePictures: Long = 0

    var pseudo: String? = null
    var pseudoNormalized: String? = null

    var online: Boolean = false

    var sex: Int = -1
    var age: Int = 0
    var city: String? = null


    var coverUrlSmall: String? = null
    var coverUrlLarge: String? = null
    var timestamp: Long = 0
    var distance: Int? = null
    var dead: Boolean = false
    var isBlocked: Boolean = false
    var inContact: Boolean = false
    var points: Long = 0L
    var isFaked: Boolean = false


    var hashtags: RealmList<Hashtag> = realmListOf<Hashtag>()
    var pictures: RealmList<UserPicture> = realmListOf<UserPicture>()


    constructor()

    /**
     * Each field takes the first argument's value when non-null, else the stored summary's, else a
     * default; for example, a null basic age with a stored age of 25 gives 25, and both null gives
     * 0.
     */
    constructor(userBasicFromJson: User.UserBasic?, userSummaryFromRealm: UserSummary?) {
        userId = userBasicFromJson?.id ?: "-1"

        sex = userBasicFromJson?.sex ?: userSummaryFromRealm?.sex ?: -1

        pseudo = userBasicFromJson?.pseudo ?: userSummaryFromRealm?.pseudo
        // Computed after the merge but before the default pseudo below, so a user who gets the
        // default pseudo keeps pseudoNormalized null.
        pseudoNormalized = pseudo?.let { with(StringExtension) { it.getStringWithoutAccent() } }

        online = userBasicFromJson?.online ?: userSummaryFromRealm?.online ?: false

        age = userBasicFromJson?.age ?: userSummaryFromRealm?.age ?: 0
        city = userBasicFromJson?.city ?: userSummaryFromRealm?.city

        coverUrlSmall = userBasicFromJson?.coverUrlSmall ?: userSummaryFromRealm?.coverUrlSmall
        coverUrlLarge = userBasicFromJson?.coverUrlLarge ?: userSummaryFromRealm?.coverUrlLarge

        timestamp = userBasicFromJson?.timestamp ?: userSummaryFromRealm?.timestamp ?: 0L
        distance = userBasicFromJson?.distance ?: userSummaryFromRealm?.distance

        // On regarde si le pseudo est vide
        if (pseudo.isNullOrEmpty()) {
            // Sex 0 picks the man default; any other value, including the fallback -1, picks the
            // woman default.
            pseudo = App.getString(
                if (sex == 0) {
                    R.string.pseudo_default_man
                }
                else {
                    R.string.pseudo_default_woman
                }
            )
        }

        dead = userBasicFromJson?.dead ?: userSummaryFromRealm?.dead ?: false
        isBlocked = userBasicFromJson?.isBlocked ?: userSummaryFromRealm?.isBlocked ?: false
        inContact = userBasicFromJson?.inContact ?: userSummaryFromRealm?.inContact ?: false

        // With no stored summary, points stay 0, isFaked stays false and both lists stay empty.
        userSummaryFromRealm?.let {
            points = it.points
            isFaked = it.isFaked

            pictures.clear()
            pictures.addAll(it.pictures)
            hashtags.clear()
            hashtags.addAll( it.hashtags )
        }

        // Only the summary date is stamped here, in milliseconds; the hashtag and picture dates
        // remain 0.
        createdDateSummary = System.currentTimeMillis()
    }

    /**
     * Returns the age with the coma ", "
     */
    fun getAgeWithComma(): String {
        // Age is passed both as the plural quantity and as the format argument.
        return ", " + App.getQuantityString(R.plurals.age, age, age)
    }


    /*
    Others
     */
    fun setOthers(others: Map<String, Any>?) {
        // we simulate an update of the basics with others parsing
        others?.forEach { entry ->
            val json = Gson().toJson(entry.value)

            // Each value is re-serialized to JSON and parsed into the field's type; keys other
            // than these two are ignored, and a null map changes nothing.
            when (entry.key) {
                "points" -> points = Gson().fromJson(json, Long::class.java)
                "is_faked" -> isFaked = Gson().fromJson(json, Boolean::class.java)
            }
        }
    }


    /**
     * Returns true if the user should last cnx be displayed
     */
    fun needLastConnexion(): Boolean {
        // Timestamp is in seconds, since isLastConnexionNeeded multiplies it by 1000 before
        // comparing with the current time.
        return !online && !dead && !isBlocked && timestamp > 0 && isLastConnexionNeeded()
    }

    /**
     * Returns if the user lastConnexion should be displayed
     */
    fun isLastConnexionNeeded(): Boolean {
        // if the lastConnexion is less than 9 days, then the user displays the last connexion
        return Period(timestamp * 1000L, System.currentTimeMillis(), PeriodType.yearMonthDayTime()).let {
            // A gap of 8 days 23 hours gives days 8 and passes, while 1 month 0 days fails on the
            // months check.
            it.days <= 8 && it.years == 0 && it.months == 0
        }
    }

    /**
     * Format the lastConnexion string according to if the user is online, or if the user has already made
     * a connexion.
     */
    fun getLastConnexion(): String {
        // A dead user or a missing timestamp takes precedence over the online flag.
        if (dead || timestamp <= 0) {
            return App.getString(R.string.last_connexion_dead)
        }
        else {
            if (online) {
                return App.getString(R.string.last_connexion_online)
            }
            else {
                // The ago text is wrapped in timestamp_ago, and that result is then wrapped in
                // profile_last_cnx.
                return App.getString(
                    R.string.profile_last_cnx,
                    App.getString(R.string.timestamp_ago, TimestampHelper.getAgo(timestamp))
                )
            }
        }
    }

    /**
     * Returns the distance of the other to display
     */
    fun getDistanceString(): String? {
        // Returns null rather than an empty string when the distance is unknown.
        return distance?.let {
            App.getString(R.string.profile_distance_unit, it)
        }
    }
}
