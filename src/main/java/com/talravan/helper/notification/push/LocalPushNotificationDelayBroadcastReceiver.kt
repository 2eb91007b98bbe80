/*
 * Receives a delayed broadcast that carries a local push type and, when no app activity is
 * visible, builds a title and a message for that type and hands them to PushNotificationHelper.
 * onReceive reads the type from the intent extras and passes it to setLocalPushNotification. That
 * method asks getLocalPushStrings for text, which sends the type to one of four builders; each
 * builder returns a Triple of index, title and message, or null to skip the notification.
 * Re-engagement pushes share SharedPreferences state between calls: a last-push time in seconds
 * and an optional stored profile field value.
 */
package com.talravan.helper.notification.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.talravan.App
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.data.notification.localNotification.LocalPushNotification.Type
import com.talravan.helper.DebugFeature
import com.talravan.helper.DelayHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import java.util.Random

class LocalPushNotificationDelayBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // On API 33 and above the typed getSerializable is used; older versions use the
                // untyped call with a safe cast. Either way, a missing or wrongly typed extra
                // gives null and nothing happens.
                val localPushType = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("LOCAL_PUSH_TYPE", Type::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("LOCAL_PUSH_TYPE") as? Type
                }
                localPushType?.let {
                    DebugFeature.NOTIFICATION.debug("localPush",
                        "receive: localPushType:${localPushType.name} activityVisibility:${App.activityVisible}")
                    // Visibility is checked when the broadcast arrives. If an activity is visible,
                    // both the notification and the rescheduling in setLocalPushNotification are
                    // skipped.
                    if (!App.activityVisible) {
                        // Create the push notification only if the activity of the app isn't visible
                        setLocalPushNotification(it)
                    }
                }
            }
        }
    }

    fun setLocalPushNotification(localPushType: Type) {
        val localPush = getLocalPushStrings(localPushType)
        localPush?.let {
            PushNotificationHelper.createLocalPushNotification(localPushType, it.first, it.second, it.third)
        }

        // Program the next push for this type if needed
        programNextLocalPush(localPushType)
    }

    fun getLocalPushStrings(localPushType: Type): Triple<Int?, String, String>? {
        // Branches are tested in order and the first match wins, so a type in more than one list
        // takes the earlier branch. A null result means no notification is created.
        return when {
            LocalPushNotificationHelper.listOfCRMPushRegistration.contains(localPushType) ->
                getRegistrationStrings(localPushType)
            LocalPushNotificationHelper.listOfPushShop.contains(localPushType) ->
                getShopStrings(localPushType)
            Type.BOOST_FINISH == localPushType ->
                getBoostFinishStrings()
            LocalPushNotificationHelper.listOfPushReengageByProfileField.contains(localPushType) ->
                getReengageByProfileFieldStrings()
            else -> null
        }
    }

    fun getRegistrationStrings(localPushType: Type): Triple<Int?, String, String>? {
        val titleRes = when (localPushType) {
            Type.CRM_PUSH_REG_PICTURE -> R.array.crm_push_reg_picture_title
            Type.CRM_PUSH_REG_GENDER -> R.array.crm_push_reg_gender_title
            Type.CRM_PUSH_REG_BIRTHDATE -> R.array.crm_push_reg_birthdate_title
            Type.CRM_PUSH_REG_PSEUDO -> R.array.crm_push_reg_pseudo_title
            Type.CRM_PUSH_REG_GEOLOC -> R.array.crm_push_reg_geoloc_title
            Type.CRM_PUSH_REG_EMAIL_PASSWORD -> R.array.crm_push_reg_email_password_title
            else -> null
        }

        val messageRes = when (localPushType) {
            Type.CRM_PUSH_REG_PICTURE -> R.array.crm_push_reg_picture_message
            Type.CRM_PUSH_REG_GENDER -> R.array.crm_push_reg_gender_message
            Type.CRM_PUSH_REG_BIRTHDATE -> R.array.crm_push_reg_birthdate_message
            Type.CRM_PUSH_REG_PSEUDO -> R.array.crm_push_reg_pseudo_message
            Type.CRM_PUSH_REG_GEOLOC -> R.array.crm_push_reg_geoloc_message
            Type.CRM_PUSH_REG_EMAIL_PASSWORD -> R.array.crm_push_reg_email_password_message
            else -> null
        }

        // The title and message arrays are read at the same random index, so the message array
        // needs at least as many entries as the title array, and the title array must not be empty
        // for nextInt. With three titles, the index returned first in the Triple is 0, 1 or 2.
        return if (titleRes != null && messageRes != null) {
            val title = App.getStringArray(titleRes)
            val message = App.getStringArray(messageRes)
            val titleIndex = Random().nextInt(title.size)

            Triple(titleIndex, title[titleIndex], message[titleIndex])
        } else {
            null
        }
    }

    fun getShopStrings(localPushType: Type): Triple<Int?, String, String>? {
        val titleRes = when (localPushType) {
            // The basket-left type and the remind type for the same product share one pair of text
            // arrays.
            Type.SHOP_BASKET_LEFT_SUB, Type.SHOP_REMIND_SUB -> R.array.shop_push_sub_title
            Type.SHOP_BASKET_LEFT_PACK, Type.SHOP_REMIND_PACK -> R.array.shop_push_pack_title
            Type.SHOP_BASKET_LEFT_BOOST, Type.SHOP_REMIND_BOOST -> R.array.shop_push_boost_title
            else -> null
        }

        val messageRes =  when (localPushType) {
            Type.SHOP_BASKET_LEFT_SUB, Type.SHOP_REMIND_SUB -> R.array.shop_push_sub_message
            Type.SHOP_BASKET_LEFT_PACK, Type.SHOP_REMIND_PACK ->  R.array.shop_push_pack_message
            Type.SHOP_BASKET_LEFT_BOOST, Type.SHOP_REMIND_BOOST -> R.array.shop_push_boost_message
            else -> null
        }

        return if (titleRes != null && messageRes != null) {
            val title = App.getStringArray(titleRes)
            val message = App.getStringArray(messageRes)
            val titleIndex = Random().nextInt(title.size)

            Triple(titleIndex, title[titleIndex], message[titleIndex])
        } else {
            null
        }
    }

    /**
     * The index is null because the texts are fixed strings and are not picked from an array.
     */
    fun getBoostFinishStrings(): Triple<Int?, String, String> {
        val probeTube = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Add "test tube" emoji for Android 9.0+
            "\ud83e\uddea"
        } else {
            ""
        }

        return Triple(null, App.getString(R.string.boost_title), App.getString(R.string.boost_local_notification) + " " + probeTube)
    }

    fun getReengageByProfileFieldStrings(): Triple<Int?, String, String>? {
        // Verify if time is fine to send another push notification
        val date = System.currentTimeMillis()
        val sharedPrefs = SharedPreferencesHelper.get()
        // The stored time is in seconds; multiplying by 1000 and adding 172,800,000 ms (48 hours)
        // gives the earliest allowed send time. For example, a stored 1,000,000 gives
        // 1,172,800,000 ms. With nothing stored the value is just 48 hours after epoch, so the
        // push is allowed.
        var lastPush = sharedPrefs.getLong(Preference.REENGAGE_BY_PROFILE_FIELD_LAST_PUSH.key, 0) * 1000 +
                172800000L
        var lastPushAllowed = date >= lastPush
        val bypassLimit = sharedPrefs.getBoolean(Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT_BYPASS.key, false)
        // With the dev bypass on, a second limit is computed from the dev-setting seconds value.
        // The push is allowed if either check passes, so the bypass can only widen what is
        // permitted.
        if (bypassLimit) {
            lastPush = sharedPrefs.getInt(Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT.key, 0) * 1000L + 172800000L
            lastPushAllowed = lastPushAllowed || date >= lastPush
        }

        if (lastPushAllowed || (bypassLimit && lastPushAllowed)) {
            // Store the date of this push, in seconds
            val edit = sharedPrefs.edit()
            edit.putLong(Preference.REENGAGE_BY_PROFILE_FIELD_LAST_PUSH.key, date / 1000)
            edit.apply()

            // If no "value" is stored, we randomly pick one of the "empty" messages
            val profileFieldValue =
                sharedPrefs.getString(Preference.REENGAGE_BY_PROFILE_FIELD_VALUE.key, null)
            // With a stored value, the messages are built with that value filled in. Titles and
            // messages share one random index, as in the other builders.
            profileFieldValue?.let { value ->
                // Add this value to the "already used" list
                SharedPreferencesHelper.saveArrayList(Preference.REENGAGE_BY_PROFILE_FIELD_ALREADY_USED.key,
                    value)

                val titles =
                    App.getStringArray(R.array.push_reengage_by_profile_field_title)
                val messages =
                    App.getStringArrayWithValue(R.array.push_reengage_by_profile_field, value)
                val randomIndex = Random().nextInt(titles.size)
                return Triple(randomIndex, titles[randomIndex], messages[randomIndex])
            } ?: run {
                val titles =
                    App.getStringArray(R.array.push_reengage_by_profile_field_empty_title)
                val messages = App.getStringArray(R.array.push_reengage_by_profile_field_empty)
                val randomIndex = Random().nextInt(titles.size)
                return Triple(randomIndex, titles[randomIndex], messages[randomIndex])
            }
        }

        return null
    }

    fun programNextLocalPush(localPushType: Type) {
        // Programs the next registration reminder push
        if (LocalPushNotificationHelper.listOfCRMPushRegistration.contains(localPushType)) {
            // Only registration types are rescheduled. If registrationActualCRMKey is null, no
            // follow-up reminder is scheduled.
            LocalPushNotificationHelper.registrationActualCRMKey?.let {
                LocalPushNotificationHelper.createLocalPushNotificationWithDelay(it,
                    DelayHelper.DelayKey.LOCAL_PUSH_REGISTRATION_REMINDER)
            }
        }
    }
}
