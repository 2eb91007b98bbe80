/*
 * Models a member stored in Realm and merges each API response with the copy already stored.
 * fromJson lets Gson fill the id and the ignored attributes and relationships, then fromRealm
 * copies the stored local flags and any parts the response lacks, and finally the attributes and
 * the matching includes overwrite summary, profile and fields. getFieldsAndIncludes asks the API
 * only for the parts whose 10-minute timestamps have expired. The remaining members derive picture
 * lists, button visibility and survey labels from summary, fields and the account user, or change
 * contact, block and charm state without storing the user.
 */
package com.talravan.data.user

import android.view.View
import androidx.annotation.Keep
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturn
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.picture.PictureConfigDao
import com.talravan.data.survey.Survey
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.data.user.picture.UserPicture
import com.talravan.data.user.rating.Rating
import com.talravan.data.user.user.UserFields
import com.talravan.data.user.user.UserMore
import com.talravan.data.user.user.UserProfile
import com.talravan.data.user.user.UserSummary
import com.talravan.data.user.userType.Charm
import com.talravan.helper.AppShortcutHelper
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.MagicModeHelper
import com.talravan.helper.TimestampHelper
import com.talravan.helper.log.LogHelper
import com.talravan.helper.parser.ParserAccountUser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

class User : RealmObject {

    /**
     * "-1" is also the id fromId gives when it receives a null id.
     */
    @PrimaryKey
    var id: String = "-1"
    /**
     * Marks the account's own user; it is never read from JSON, only copied from the stored copy
     * by fromRealm.
     */
    var me: Boolean = false
    var summary: UserSummary? = null
    var profile: UserProfile? = null
    var fields: UserFields? = null
    var more: UserMore? = null
    var rating: Rating? = null
    /**
     * When true, getFrom reports "recommendations" in place of the caller's source.
     */
    var fromRecommendations: Boolean = false
    var needSilent: Boolean = true

    /**
     * alreadyVisited and alreadyCharmed are local flags; fromRealm always copies them from the
     * stored user, so a fresh parse keeps them.
     */
    var alreadyVisited: Boolean = false
    var alreadyCharmed: Boolean = false

    /**
     * The member's profile is hidden from the account (freemium): it is shown blurred.
     */
    @get:JvmName("isHiddenValue")
    @set:JvmName("setHiddenValue")
    var isHidden: Boolean = false

    /**
     * Ignored by Realm: Gson fills attributes and relationships in fromJson, and they are read
     * only there, right after parsing.
     */
    @Ignore
    private var attributes: Attributes? = null

    @Ignore
    private var relationships: RelationShips? = null

    /**
     * The property's JVM getter is renamed isHiddenValue, so this function and the accessor do not
     * both compile to isHidden().
     */
    fun isHidden(): Boolean = isHidden

    val hidden: Boolean
        get() = isHidden

    /**
     * Fields and includes to request for this user (10 minutes cache): the summary ("basic", with
     * its pictures and hashtags), the profile fields ("others", which hold the top comment and
     * the top answers), the astro compatibility and the matching survey state.
     */
    fun getFieldsAndIncludes(
        summary: Boolean,
        topComment: Boolean,
        topAnswers: Boolean,
        astro2lovesState: Boolean,
        matchingSurveyState: Boolean
    ): HashMap<String, String> {
        // Each name is appended with a trailing comma, which is dropped when the map is built.
        val fields = StringBuilder()
        val includes = StringBuilder()

        if (summary) {
            // 600000L ms is the 10-minute cache window used for every part.
            if (TimestampHelper.isTimestampExpired(this.summary?.createdDateSummary, 600000L))
                fields.append("basic,")

            if (ApplicationDao.isModuleHashtagsEnabled() && TimestampHelper.isTimestampExpired(this.summary?.createdDateHashtags, 600000L))
                // Hashtags and pictures need both the field and the include, because fromJson
                // resolves their relationship ids against the included objects.
                fields.append("hashtags,").also { includes.append("hashtags,") }

            if (TimestampHelper.isTimestampExpired(this.summary?.createdDatePictures, 600000L))
                fields.append("pictures,").also { includes.append("pictures,") }
        }

        // The top comment and the top answers both come from the single "others" field, so either
        // flag requests it.
        if ((topComment || topAnswers) && TimestampHelper.isTimestampExpired(profile?.createdDateProfile, 600000L))
            fields.append("others,")

        if (astro2lovesState && ApplicationDao.isModuleAstroLoveEnabled() && TimestampHelper.isTimestampExpired(this.fields?.createdDateAstro, 600000L))
            fields.append("astro,")

        // needRefreshMatchingSurvey also requires a loaded profile and a completed survey on the
        // account.
        if (matchingSurveyState && ApplicationDao.isModuleMatchingSurveyEnabled() && needRefreshMatchingSurvey())
            fields.append("matching_survey,")

        return hashMapOf<String, String>().also {
            // Example: with every summary part expired and hashtags enabled, fields[user] is
            // "basic,hashtags,pictures" and include is "hashtags,pictures". With nothing expired
            // both builders are empty, dropLast gives "" and the key is left out.
            fields.toString().dropLast(1).let { value -> if (value.isNotEmpty()) it["fields[user]"] = value }
            includes.toString().dropLast(1).let { value -> if (value.isNotEmpty()) it["include"] = value }
        }
    }

    /**
     * Only a cover that has a small URL counts; otherwise the result is null.
     */
    fun getCover() = summary?.pictures?.find { it.cover && it.urlSmall != null }

    val coverSmall: String
        get() = summary?.coverUrlSmall ?: ""

    val coverLarge: String
        get() = summary?.coverUrlLarge ?: ""

    /**
     * True when a cover URL is set or the summary holds at least one picture, whatever its URLs.
     */
    fun hasPicture() = coverSmall != "" || (summary?.pictures?.size ?: 0) > 0

    val picturesLarge: ArrayList<String>
        get() = arrayListOf<String>().apply {

            // The local copy reads the cover once for both the add and the duplicate check below.
            val coverLarge = coverLarge
            if (coverLarge.isNotEmpty())
                add(coverLarge)

            summary?.pictures?.forEach {
                // This skips the cover when it also appears in the list; pictures with no large
                // URL are left out.
                if (it.urlLarge != coverLarge)
                    it.urlLarge?.let { urlLarge -> add(urlLarge) }
            }

            // Keeps at least one entry, so callers never get an empty list.
            if (isEmpty())
                add("") // Placeholder entry when there is no picture
        }

    val pictureEditList: ArrayList<UserPicture>
        get() = arrayListOf<UserPicture>().apply {
            getCover()?.let { add(it) }
            // Non-cover pictures stay in the list while still uploading, even without a URL.
            summary?.pictures?.filter { !it.cover && (it.urlSmall != null || it.isUploading) }?.let { addAll(it) }
            // Without a picture config the maximum is taken as 1, so the add-slot step below never
            // fires.
            val maxPicture = PictureConfigDao.get()?.maxCount
                    ?: 1
            // Example with maxCount 6: 3 pictures are padded to 4, 5 get one empty slot and make
            // 6, and 6 get none. With maxCount 4 the range 4..3 is empty.
            if (size in 4..(maxPicture - 1)) add(UserPicture()) // One empty slot to add a new picture
            while (size < 4) add(UserPicture()) // Pad up to 4 slots
        }

    /**
     * Turning contact on broadcasts APP_REVIEW and drops the cached profile; turning it off only
     * updates the summary flag.
     */
    fun setInContact(inContact: Boolean) {
        summary?.inContact = inContact
        if (inContact) {
            BroadcastHelper.throwBroadcast("APP_REVIEW")
            profile = null
        }
    }

    /**
     * The contact flag is cleared before the block flag is stored, and the shortcut keyed "thread"
     * + id is removed.
     */
    fun setIsBlocked(isBlocked: Boolean) {
        if (isBlocked) {
            setInContact(false) // If profile was blocked, unmatch
            AppShortcutHelper.remove("thread" + id) // Remove shortcut
        }

        summary?.isBlocked = isBlocked
    }

    /**
     * Any value is stored as its JSON text; with no fields yet, a new UserFields is created with
     * the "astro" tag.
     */
    fun setAstroField(astro: Any?) {
        if (fields != null) {
            fields?.astro = Gson().toJson(astro)
        } else {
            fields = UserFields(id, Gson().toJson(astro), "astro")
        }
    }

    /**
     * Same pattern as setAstroField, with the "matching_survey" tag and the percentage kept as an
     * Int.
     */
    fun setMatchingSurveyField(matchingSurveyPercent: Int?) {
        if (fields != null) {
            fields?.matchingSurvey = matchingSurveyPercent
        } else {
            fields = UserFields(id, matchingSurveyPercent, "matching_survey")
        }
    }

    /**
     * The setter stamps this user's id on the rating before keeping it; a null rating clears the
     * field.
     */
    var ratingForUser: Rating?
        get() = rating
        set(value) {
            value?.userId = id
            rating = value
        }

    /**
     * A null summary counts as needing the full profile, since both checks use != true.
     */
    fun needFullProfile() = summary?.isBlocked != true && summary?.dead != true

    fun isLockLogoVisible() = isHidden

    /**
     * Hidden on the account's own profile, and for blocked users; a null summary does not hide it.
     */
    fun isMagicModeButtonVisible() = !me && MagicModeHelper.isActivated() && summary?.isBlocked != true

    val userFakeWarning: String
        get() = App.getString(R.string.user_fake_warning, summary?.pseudo, id)

    val userBlockWarning: String
        get() = App.getString(R.string.user_block_warning, summary?.pseudo, id)

    fun getFrom(from: String) = if (fromRecommendations) "recommendations" else from

    /**
     * The member of id "0" is the site itself (its messages and notifications).
     */
    fun isBotUser() = id == "0"

    /**
     * summary checks use == false, so a null summary makes charming impossible.
     */
    fun canCharm() = summary?.isBlocked == false && summary?.dead == false && summary?.inContact == false

    val isCharmButtonVisible: Boolean
        get() = canCharm() && !alreadyCharmed

    /**
     * As with canCharm, a null summary or unknown contact state disables the thread button.
     */
    fun canThread() = summary?.isBlocked == false && summary?.dead == false && summary?.inContact == true

    val isThreadButtonVisible: Boolean
        get() = canThread()

    /**
     * Distance is shown only for other members whose summary carries one.
     */
    fun getDistanceVisibility() = if (summary?.distance != null && !me) View.VISIBLE else View.GONE

    /**
     * Expiry is checked on the survey timestamp in fields, with the same 10-minute window.
     */
    fun needRefreshMatchingSurvey() = profile != null && AccountDao.get()?.user?.fields?.isMatchingSurveyCompleted() == true && TimestampHelper.isTimestampExpired(fields?.createdDateMatchingSurvey, 600000L)

    /**
     * Only a successful result marks the user charmed; an in_contact answer also makes the user
     * a contact. The caller stores the user.
     */
    fun charm(charm: Charm?, resultStateStatus: ResultState.Status) {
        if (resultStateStatus == ResultState.Status.SUCCESS) {
            alreadyCharmed = true
            if (charm?.status == "in_contact")
                setInContact(true)
        }
    }

    val matchingSurveyProfileFieldInfo: Survey.MatchingSurveyProfileFieldInfo
        get() {
            val accountMatchingSurveyCompleted = AccountDao.get()?.user?.fields?.isMatchingSurveyCompleted() == true
            val userFieldsMatchingSurveyCompleted = fields?.isMatchingSurveyCompleted() == true

            // Clickable only when viewing someone else and both the account and this user have
            // completed the survey.
            val canProfileFieldBeClicked = !me && accountMatchingSurveyCompleted && userFieldsMatchingSurveyCompleted

            // Branch order decides the label: for example, another user with the account completed
            // but the user not completed falls through to "ask to complete".
            val magicSurveyProfileFieldContent = when {
                canProfileFieldBeClicked -> {
                    App.getString(R.string.matching_survey_compatibility, fields?.matchingSurveyPercent)
                }
                me && userFieldsMatchingSurveyCompleted -> {
                    App.getString(R.string.matching_survey_completed)
                }
                !accountMatchingSurveyCompleted -> {
                    App.getString(R.string.matching_survey_to_complete)
                }
                else -> {
                    App.getString(R.string.matching_survey_ask_to_complete)
                }
            }

            // The clickable case has no state of its own and falls into REQUEST_OTHER_COMPLETION.
            val matchingSurveyState = when {
                me && userFieldsMatchingSurveyCompleted -> Survey.MatchingSurveyState.SURVEY_COMPLETED
                !accountMatchingSurveyCompleted -> Survey.MatchingSurveyState.SURVEY_NOT_COMPLETED
                else -> Survey.MatchingSurveyState.REQUEST_OTHER_COMPLETION
            }

            return Survey.MatchingSurveyProfileFieldInfo(magicSurveyProfileFieldContent, canProfileFieldBeClicked, matchingSurveyState)
        }

    /**
     * A null summary, or a hidden, blocked or dead user, makes the user unavailable.
     */
    fun isUnavailable() = isHidden || summary?.isBlocked == true || summary?.dead == true

    /** **********************************************************
     *  CLASS
     * ********************************************************* */

    @Keep
    class UserBasic(
            val id: String?,
            val timestamp: Long?,
            val pseudo: String?,
            val sex: Int?,
            val age: Int?,
            val online: Boolean?,
            @SerializedName("in_contact")
            val inContact: Boolean?,
            @SerializedName("is_blocked")
            val isBlocked: Boolean?,
            val dead: Boolean?,
            val city: String?,
            @SerializedName("cover_url_small")
            val coverUrlSmall: String?,
            @SerializedName("cover_url_large")
            val coverUrlLarge: String?,
            val distance: Int?
    )

    /**
     * others is a raw key-value map that is handed unchanged to UserSummary.setOthers and
     * UserProfile.
     */
    @Keep
    class Attributes(val basic: UserBasic?, val others: Map<String, Any>?, val astro: Any?, @SerializedName("matching_survey") val matchingSurvey: Int?, @SerializedName("is_hidden") var isHidden: Boolean?)

    /**
     * Each relationship carries only object ids and types; the objects themselves come from the
     * includes list.
     */
    @Keep
    class RelationShips(val hashtags: ApiReturn?, val pictures: ApiReturn?)

    /** **********************************************************
     *  COMPANION
     * ********************************************************* */

    companion object {

        fun fromJson(json: String, includes: List<ApiObject>?): User? {
            return try {
                // Gson sets only the id, the two ignored containers and any matching stored
                // fields; the rest keep their defaults.
                val user = Gson().fromJson(json, User::class.java)
                // The stored copy is merged first, so every attribute below overrides cached
                // values rather than being overwritten by them.
                fromRealm(user).apply {
                    attributes?.let { attribute ->

                        // Populate summary
                        attribute.basic?.let {
                            // The new summary is built from the basic attributes together with the
                            // previous summary.
                            summary = UserSummary(it, summary)
                        }

                        // Populate summary and profile with the 'others' attributes
                        attribute.others?.let {
                            // The same map updates the summary and replaces the whole profile.
                            summary?.setOthers(it)
                            profile = UserProfile(id, it)
                        }

                        attribute.astro?.let {
                            setAstroField(it)
                        }

                        attribute.matchingSurvey?.let {
                            setMatchingSurveyField(it)
                        }

                        // isHidden changes only when the response carries is_hidden.
                        attribute.isHidden?.let { isHidden = it }
                    }

                    // A present hashtags relationship replaces the whole list; ids with no
                    // matching include are dropped, yet the timestamp is still refreshed so the
                    // 10 minute cache restarts.
                    relationships?.hashtags?.data?.let { datum ->
                        summary?.hashtags?.clear()
                        datum.forEach { data ->
                            includes?.firstOrNull { it.id == data.id && it.type == "hashtag" }?.let { include ->
                                summary?.hashtags?.add(Hashtag.fromJson(Gson().toJson(include)))
                            }
                        }
                        summary?.createdDateHashtags = System.currentTimeMillis()
                    }

                    // Includes that the parser turns into null are skipped. If summary is null,
                    // neither list is filled and no timestamp is set.
                    relationships?.pictures?.data?.let { datum ->
                        summary?.pictures?.clear()
                        datum.forEach { data ->
                            includes?.firstOrNull { it.id == data.id && it.type == "picture" }?.let { include ->
                                with(ParserAccountUser) { include.parseUserPicture() }?.let { picture ->
                                    summary?.pictures?.add(picture)
                                }
                            }
                        }
                        summary?.createdDatePictures = System.currentTimeMillis()
                    }
                }

            } catch (e: Exception) {
                // Any parse or merge error is logged and yields null.
                LogHelper.e(msg = e)
                null
            }
        }

        fun fromId(idUser: String?): User {
            val user = User().apply {
                id = idUser ?: "-1"
            }
            // The result holds the stored user's data when one exists, otherwise only the id.
            return fromRealm(user)
        }

        /**
         * Mutates and returns the same instance. The local flags are always overwritten from the
         * store, while the object parts are filled only where the incoming user has none.
         */
        fun fromRealm(user: User): User {
            return user.also {
                UserDao.get(user.id)?.let { userRealm ->

                    it.fromRecommendations = userRealm.fromRecommendations
                    it.needSilent = userRealm.needSilent
                    it.me = userRealm.me
                    it.alreadyCharmed = userRealm.alreadyCharmed
                    it.alreadyVisited = userRealm.alreadyVisited

                    if (it.summary == null && userRealm.summary != null)
                        it.summary = userRealm.summary

                    if (it.profile == null && userRealm.profile != null)
                        it.profile = userRealm.profile

                    if (it.fields == null && userRealm.fields != null)
                        it.fields = userRealm.fields

                    if (it.more == null && userRealm.more != null)
                        it.more = userRealm.more

                    if (it.rating == null && userRealm.rating != null)
                        it.rating = userRealm.rating
                }
            }
        }
    }

    /**
     * Equality compares id plus the displayed summary fields and profile, so two copies of the
     * same user with a different pseudo, avatar or contact state are unequal.
     */
    override fun equals(other: Any?): Boolean {
        // A null other fails this check, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as User
        if (id == other.id
                && summary?.pseudo == other.summary?.pseudo
                && summary?.online == other.summary?.online
                && summary?.age == other.summary?.age
                && summary?.city == other.summary?.city
                && summary?.coverUrlSmall == other.summary?.coverUrlSmall
                && summary?.inContact == other.summary?.inContact
                && summary?.isBlocked == other.summary?.isBlocked
                && profile?.profile == other.profile?.profile)
            return true
        return false
    }

    /**
     * Hashing on id alone agrees with equals, since equal users always share an id.
     */
    override fun hashCode(): Int = id.hashCode()

    /**
     * Shows the pseudo and id; the pseudo prints "null" when there is no summary.
     */
    override fun toString(): String = "pseudo:${summary?.pseudo} id:$id"
}
