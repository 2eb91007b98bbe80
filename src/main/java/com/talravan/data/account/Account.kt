/*
 * Holds the signed-in account as a Realm-persisted model, built from a JSON payload with
 * attributes, relationships and included objects. fromJson lets Gson fill the ignored Attributes
 * and RelationShips holders, copies their values into the persisted fields, and then resolves the
 * linked User from the includes or by id. The update and delete methods edit the subscription and
 * the user summary's picture list in place, keeping the cover flag and cover URLs in step. The
 * remaining getters turn subscription, features, picture count and application module switches
 * into visibility flags and button styles for the UI.
 */
package com.talravan.data.account

import android.view.View
import androidx.annotation.Keep
import com.talravan.R
import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturnObject
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.reminder.Reminder
import com.talravan.data.user.User
import com.talravan.data.user.picture.UserPicture
import com.talravan.helper.TimestampHelper
import com.talravan.helper.parser.ParserAccountUser
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import java.text.DateFormat
import java.util.Date

class Account : RealmObject {

    /**
     * Every Account gets the same primary key value 1 unless it is assigned otherwise, so at most
     * one Account row can exist in the Realm table.
     */
    @PrimaryKey
    var unique: Long = 1

    var id: String = ""

    var user: User? = null

    var email: String? = null

    var birthdate: String? = null

    var subscription: AccountSubscription? = null

    var features: AccountFeatures? = null

    var geolocEvent: String? = null
    var isConfirmed = false
    var isStudent = 0
    var completionRate: Float? = null
    var country: String? = null
    var zip: String? = null
    var regionId: String? = null
    var region: String? = null
    var needDisplayCgu: Boolean = false

    /**
     * Not persisted by Realm; Gson fills it, and fromJson is the only place that reads it.
     */
    @Ignore
    var attributes: Attributes? = null

    @Ignore
    var relationships: RelationShips? = null

    /**
     * Falls back to -1 when the user, the summary or the sex value is missing.
     */
    val sex: Int
        get() = user?.summary?.sex ?: -1

    /**
     * A null subscription, or a null unlimited flag, counts as not unlimited, so the shop stays
     * reachable whenever the payment module is on.
     */
    fun canGoShop(): Boolean {
        return ApplicationDao.isModulePaymentEnabled() && subscription?.isCharmsUnlimited != true
    }

    /**
     * Copies field by field into the existing subscription object instead of replacing the
     * reference, and creates one first if none exists. With a null argument, hasSub becomes false,
     * until and boostsStock become 0, and the other fields become null.
     */
    fun updateSubscription(accountSubscription: AccountSubscription?) {
        if (subscription == null) {
            subscription = AccountSubscription()
        }
        subscription?.hasSub = accountSubscription?.hasSub ?: false
        subscription?.charmsStock = accountSubscription?.charmsStock
        subscription?.charmsExtra = accountSubscription?.charmsExtra
        subscription?.code = accountSubscription?.code
        subscription?.name = accountSubscription?.name
        subscription?.until = accountSubscription?.until ?: 0
        subscription?.charms = accountSubscription?.charms
        subscription?.period = accountSubscription?.period
        subscription?.boostsStock = accountSubscription?.boostsStock ?: 0
    }

    /**
     * Reads false when features is null, and the setter does nothing in that case.
     */
    var smartphotoEnable: Boolean
        get() = features?.getSmartphotoUserEnabled() == true
        set(enable) {
            features?.setSmartphotoUserEnabled(enable)
        }

    /**
     * Sets the cover flag on the matching picture and clears it on all the others. If no id
     * matches, no picture is a cover and the cover URLs keep their old values. Choosing a cover
     * also turns the smartphoto user setting off.
     */
    fun updateCover(pictureId: String?) {
        user?.summary?.pictures?.forEach {
            it.cover = it.id == pictureId
            if (it.id == pictureId) {
                user?.summary?.coverUrlSmall = it.urlSmall
                user?.summary?.coverUrlLarge = it.urlLarge
            }
        }

        features?.setSmartphotoUserEnabled(false)
    }

    /**
     * With needClear false, the new pictures are appended to the existing ones.
     */
    fun updatePictures(data: List<UserPicture>?, needClear: Boolean) {
        if (data == null) {
            return
        }

        if (needClear) {
            user?.summary?.pictures?.clear()
        }

        user?.summary?.pictures?.addAll(data)
        // The cover URLs come from the first picture of the whole list. For example, adding [B]
        // without clearing to an existing [A] sets A's URLs, not B's.
        if (data.size == 1) {
            user?.summary?.pictures?.first()?.let {
                user?.summary?.coverUrlSmall = it.urlSmall
                user?.summary?.coverUrlLarge = it.urlLarge
            }
        }
    }

    /**
     * Before removal, a deleted cover hands the cover flag to the first other picture. If it was
     * the only picture, no picture is promoted and the cover URLs are left unchanged.
     */
    fun deletePicture(pictureId: String?) {
        if (user?.summary?.pictures?.find { it.id == pictureId && it.cover } != null) { // the picture to be deleted is the current cover
            user?.summary?.pictures?.find { it.id != pictureId }?.let {
                it.cover = true
                user?.summary?.coverUrlSmall = it.urlSmall
                user?.summary?.coverUrlLarge = it.urlLarge
            }
        }

        // Removes every picture carrying that id, not just the first one.
        user?.summary?.pictures?.removeAll { it.id == pictureId }
    }

    /**
     * True only when hasSub is true; a null subscription gives false.
     */
    fun needCharmsContextualShop(): Boolean {
        return subscription?.hasSub == true
    }

    fun getContactStyleButton(): Int {
        return if (SharedPreferencesHelper.get().getBoolean("Pref_Account_NewContactCreation", false)) {
            R.style.ButtonAction_Pink
        } else {
            R.style.ButtonAction_Gray
        }
    }

    /**
     * Hidden when the payment module is off or the user already has a subscription.
     */
    fun getShopButtonVisibility(): Int {
        return if (!ApplicationDao.isModulePaymentEnabled() || subscription?.hasSub == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun getSubBlocVisibility(): Int {
        return if (subscription != null) View.VISIBLE else View.GONE
    }

    val isSubBlocVisible: Boolean
        get() = subscription != null

    // The notification preferences are reachable once the email is confirmed
    val isPreferencesBlocVisible: Boolean
        get() = isConfirmed

    /**
     * All three conditions must hold. With two pictures the picture test passes; with one it
     * fails.
     */
    fun isSmartChoiceVisible(): Boolean {
        return ApplicationDao.isModuleSmartphotoEnabled() && features?.getSmartphotoUserAvailable() == true && (user?.summary?.pictures?.size
            ?: 0) > 1
    }

    /**
     * Shown for zero or one picture.
     */
    fun isEditPictureTextBlocVisible(): Boolean {
        return (user?.summary?.pictures?.size ?: 0) < 2
    }

    fun isEditPictureNoCoverTextVisible(): Boolean {
        return user?.summary?.pictures.isNullOrEmpty()
    }

    /**
     * The exact opposite of isEditPictureNoCoverTextVisible, so only one of the two texts shows at
     * a time.
     */
    fun isEditPictureNeedMoreTextVisible(): Boolean {
        return !user?.summary?.pictures.isNullOrEmpty()
    }

    /**
     * Parses birthdate with the source format and reformats it with the destination format. A null
     * birthdate gives null, and a parse failure is caught and also gives null.
     */
    fun getFormattedBirthdate(): String? {
        return try {
            val simpleDateFormatSrc: DateFormat = TimestampHelper.getSimpleDateFormat(R.string.date_src)
            val date: Date? = if (birthdate != null) {
                simpleDateFormatSrc.parse(birthdate!!)
            } else {
                null
            }
            val simpleDateFormatDest: DateFormat = TimestampHelper.getSimpleDateFormat(R.string.date_dest)
            date?.let { simpleDateFormatDest.format(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun needProfileCompletionReminder(): Boolean {
        // A null completionRate counts as 0. A rate of exactly 0.5 still triggers the reminder,
        // while 0.51 does not.
        return Reminder.isProfileCompletionReminderVisible() && (completionRate ?: 0f) <= 0.5f
    }

    /**
     * Compares id, the scalar profile fields, user and user summary. unique, subscription and
     * features are left out, so two accounts that differ only in those are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Account

        if (id != other.id) return false
        if (birthdate != other.birthdate) return false
        if (email != other.email) return false
        if (geolocEvent != other.geolocEvent) return false
        if (isConfirmed != other.isConfirmed) return false
        if (completionRate != other.completionRate) return false
        if (isStudent != other.isStudent) return false
        if (needDisplayCgu != other.needDisplayCgu) return false
        if (country != other.country) return false
        if (zip != other.zip) return false
        if (regionId != other.regionId) return false
        if (region != other.region) return false

        if (user != other.user) return false
        if (user?.summary != other.user?.summary) return false

        return true
    }

    @Keep
    inner class RelationShips {
        var user: ApiReturnObject? = null
            private set
    }

    @Keep
    inner class Attributes {
        var birthdate: String? = null
            private set

        var email: String? = null
            private set

        @SerializedName("geoloc_event")
        var geolocEvent: String? = null
            private set

        @SerializedName("is_confirmed")
        var isConfirmed = false
            private set

        @SerializedName("is_student")
        var isStudent = 0
            private set

        @SerializedName("completion_rate")
        var completionRate: Float? = null
            private set

        var subscription: AccountSubscription? = null
            private set

        var features: AccountFeatures? = null
            private set

        var country: String? = null
            private set

        var zip: String? = null
            private set

        @SerializedName("region_id")
        var regionId: String? = null
            private set

        var region: String? = null
            private set

        @SerializedName("display_cgu")
        var needDisplayCgu = false
            private set
    }

    companion object {
        fun fromJson(json: String, includes: List<ApiObject>?): Account {
            // The non-null assertion throws if Gson returns null, for example on empty input.
            val account = Gson().fromJson(json, Account::class.java)!!

            account.attributes?.let { attributes ->
                account.birthdate = attributes.birthdate
                account.email = attributes.email
                account.subscription = attributes.subscription

                account.features = attributes.features
                // Copies the nested smartphoto values into the flat flags, which the
                // smartphotoEnable and isSmartChoiceVisible getters read.
                account.features?.setSmartphotoUserEnabled(account.features?.getSmartphoto()?.getUserEnabled())
                account.features?.setSmartphotoUserAvailable(account.features?.getSmartphoto()?.getUserAvailable())

                account.geolocEvent = attributes.geolocEvent
                account.isConfirmed = attributes.isConfirmed
                account.completionRate = attributes.completionRate
                account.isStudent = attributes.isStudent
                account.needDisplayCgu = attributes.needDisplayCgu

                account.country = attributes.country
                account.zip = attributes.zip
                account.regionId = attributes.regionId
                account.region = attributes.region
            }

            // When a user relationship exists, the included object with the matching id is parsed;
            // if none matches, user stays null. Without a relationship, the user is built from the
            // account's own id.
            if (account.relationships?.user != null) {
                account.user = includes?.find { it.getId() == account.relationships?.user?.data?.getId() }?.let {
                    with(ParserAccountUser) { it.parseUser(includes) }
                }
            } else {
                account.user = User.fromId(account.id)
            }

            // Sets the me flag on the resolved user, which is skipped when no user was found.
            account.user?.me = true
            return account
        }
    }
}
