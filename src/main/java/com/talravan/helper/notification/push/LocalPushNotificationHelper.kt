/*
 * Schedules, cancels and describes delayed local notifications, with one alarm per
 * LocalPushNotification.Type. createLocalPushNotificationWithDelay first asks
 * hasUserAcceptPushType. It then arms an AlarmManager alarm whose broadcast carries the type to
 * LocalPushNotificationDelayBroadcastReceiver, and the cancel methods rebuild the same pending
 * intent so they match that alarm. The internal helpers turn a type into a notification kind, a
 * REDIRECT extra and any type-specific extras for the intent. registrationActualCRMKey reads the
 * stored registration to pick which registration reminder comes next.
 */
package com.talravan.helper.notification.push

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.talravan.App
import com.talravan.Constants
import com.talravan.data.notification.localNotification.LocalPushNotification
import com.talravan.data.notification.pushSettings.PushSettingsDao
import com.talravan.data.registration.RegistrationDao
import com.talravan.helper.DebugFeature
import com.talravan.helper.DelayHelper
import com.talravan.helper.IntentHelper
import com.talravan.helper.location.LocationHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import java.util.Calendar

object LocalPushNotificationHelper {
    /**
     * Lists registration reminders in the order that registrationActualCRMKey moves through
     * them.
     */
    val listOfCRMPushRegistration = arrayListOf(
        LocalPushNotification.Type.CRM_PUSH_REG_GENDER,
        LocalPushNotification.Type.CRM_PUSH_REG_BIRTHDATE,
        LocalPushNotification.Type.CRM_PUSH_REG_PSEUDO,
        LocalPushNotification.Type.CRM_PUSH_REG_PICTURE,
        LocalPushNotification.Type.CRM_PUSH_REG_GEOLOC,
        LocalPushNotification.Type.CRM_PUSH_REG_EMAIL_PASSWORD
    )

    /**
     * Holds the six shop types, the same ones that hasUserAcceptPushType checks against the
     * commercial offer category and that getNotificationTypeFromKey maps to SHOP_LOCAL.
     */
    val listOfPushShop = arrayListOf(
        LocalPushNotification.Type.SHOP_BASKET_LEFT_SUB,
        LocalPushNotification.Type.SHOP_BASKET_LEFT_PACK,
        LocalPushNotification.Type.SHOP_BASKET_LEFT_BOOST,
        LocalPushNotification.Type.SHOP_REMIND_SUB,
        LocalPushNotification.Type.SHOP_REMIND_PACK,
        LocalPushNotification.Type.SHOP_REMIND_BOOST
    )

    /**
     * Holds the two profile field re-engagement types, which addLocalRedirectionPathIntent sends
     * to the magic search and to profile edition.
     */
    val listOfPushReengageByProfileField = arrayListOf(
        LocalPushNotification.Type.REENGAGE_BY_PROFILE_FIELD,
        LocalPushNotification.Type.REENGAGE_BY_PROFILE_FIELD_EMPTY
    )

    /**
     * Recomputed on each read, and null when RegistrationDao holds no registration. The branches
     * test the furthest step first, so a later field wins even when an earlier one is missing.
     * With gender and birthdate set but no pseudo the result is CRM_PUSH_REG_PSEUDO, and with
     * pictures present it skips to GEOLOC or EMAIL_PASSWORD whatever the earlier fields hold.
     */
    val registrationActualCRMKey: LocalPushNotification.Type? get() = RegistrationDao.get()?.let {
        when {
            it.geolocPassed -> LocalPushNotification.Type.CRM_PUSH_REG_EMAIL_PASSWORD
            it.pictures?.isNotEmpty() == true -> {
                // Pictures are done; the geolocation reminder is chosen only while LocationHelper
                // has no location, otherwise the email and password step follows.
                if (LocationHelper.location == null) LocalPushNotification.Type.CRM_PUSH_REG_GEOLOC
                else LocalPushNotification.Type.CRM_PUSH_REG_EMAIL_PASSWORD
            }
            it.pseudo != null -> LocalPushNotification.Type.CRM_PUSH_REG_PICTURE
            it.birthdate != null -> LocalPushNotification.Type.CRM_PUSH_REG_PSEUDO
            it.gender != null -> LocalPushNotification.Type.CRM_PUSH_REG_BIRTHDATE
            else -> LocalPushNotification.Type.CRM_PUSH_REG_GENDER
        }
    }

    @Suppress("NestedBlockDepth")
    fun createLocalPushNotificationWithDelay(
        localPushNotificationType: LocalPushNotification.Type,
        delayKey: DelayHelper.DelayKey
    ) {
        // Types the user has turned off are dropped here, so no alarm is set and any alarm already
        // armed for this type stays as it is.
        if (!hasUserAcceptPushType(localPushNotificationType)) {
            DebugFeature.NOTIFICATION.debug("localPush", "User doesn't accept type : ${localPushNotificationType.name}")
            return
        } else {
            DebugFeature.NOTIFICATION.debug("localPush", "create: localPushType:${localPushNotificationType.name}")
            // If the alarm service cannot be obtained the cast yields null and the set call below
            // does nothing.
            val alarmManager = App.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            val intent = Intent(
                App.context,
                LocalPushNotificationDelayBroadcastReceiver::class.java
            ).putExtra("LOCAL_PUSH_TYPE", localPushNotificationType)
            // A request code per type (extras do not tell pending intents apart) plus
            // FLAG_UPDATE_CURRENT means scheduling the same type again replaces the earlier alarm
            // rather than adding a second one, and leaves the alarms of other types in place.
            val pendingIntent = PendingIntent.getBroadcast(
                App.context,
                localPushNotificationType.ordinal,
                intent,
                IntentHelper.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
            )
            // The fire time is the wall clock now plus the delay from DelayHelper, so a 3600
            // second delay fires one hour after this call.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.SECOND, DelayHelper.getDelayInSecond(delayKey))
            // RTC_WAKEUP wakes the device at that wall-clock time; set, unlike setExact, lets the
            // system defer delivery.
            alarmManager?.set(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * Registration reminders are always allowed. Shop types follow the commercial offer category
     * and every other type follows the OTHER category. When no push settings are stored, or the
     * check gives no answer, the type counts as accepted.
     */
    @Suppress("ComplexMethod")
    fun hasUserAcceptPushType(localPushNotificationType: LocalPushNotification.Type): Boolean =
        when (localPushNotificationType) {
            LocalPushNotification.Type.CRM_PUSH_REG_GENDER,
            LocalPushNotification.Type.CRM_PUSH_REG_BIRTHDATE,
            LocalPushNotification.Type.CRM_PUSH_REG_PSEUDO,
            LocalPushNotification.Type.CRM_PUSH_REG_PICTURE,
            LocalPushNotification.Type.CRM_PUSH_REG_GEOLOC,
            LocalPushNotification.Type.CRM_PUSH_REG_EMAIL_PASSWORD -> true
            LocalPushNotification.Type.SHOP_BASKET_LEFT_SUB,
            LocalPushNotification.Type.SHOP_BASKET_LEFT_PACK,
            LocalPushNotification.Type.SHOP_BASKET_LEFT_BOOST,
            LocalPushNotification.Type.SHOP_REMIND_SUB,
            LocalPushNotification.Type.SHOP_REMIND_PACK,
            LocalPushNotification.Type.SHOP_REMIND_BOOST -> PushSettingsDao.get()?.isPushNotificationCategoryActivated(
                NotificationHelper.PushNotificationCategory.COMMERCIAL_OFFER.category
            )
                ?: true
            else -> PushSettingsDao.get()?.isPushNotificationCategoryActivated(
                NotificationHelper.PushNotificationCategory.OTHER.category
            )
                ?: true
        }

    /**
     * Alarms are matched by pending intent, which compares the intent's component and the request
     * code but not its extras. This method must therefore use the same receiver class and type
     * ordinal that scheduling uses.
     */
    @Suppress("NestedBlockDepth")
    fun cancelLocalPushNotificationFromAlertManager(localPushNotificationType: LocalPushNotification.Type) {
        DebugFeature.NOTIFICATION.debug("localPush", "cancel: localPushType:${localPushNotificationType.name}")
        val alarmManager = App.context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val intent = Intent(
            App.context,
            LocalPushNotificationDelayBroadcastReceiver::class.java
        ).putExtra("LOCAL_PUSH_TYPE", localPushNotificationType)
        val pendingIntent = PendingIntent.getBroadcast(
            App.context,
            localPushNotificationType.ordinal,
            intent,
            IntentHelper.getPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        alarmManager?.cancel(pendingIntent)
    }

    /**
     * Walks every Type value, including types that were never scheduled, so each alarm this helper
     * can set is removed.
     */
    fun cancelAll() {
        LocalPushNotification.Type.values().toList().forEach {
            cancelLocalPushNotificationFromAlertManager(it)
        }
    }


    /**
     * Only the six shop types and BOOST_FINISH get their own kind; all other types, registration
     * reminders included, become OTHER_LOCAL.
     */
    internal fun getNotificationTypeFromKey(localPushNotificationType: LocalPushNotification.Type): PushNotificationHelper.PushNotifType =
        when (localPushNotificationType) {
            LocalPushNotification.Type.SHOP_BASKET_LEFT_SUB,
            LocalPushNotification.Type.SHOP_BASKET_LEFT_PACK,
            LocalPushNotification.Type.SHOP_BASKET_LEFT_BOOST,
            LocalPushNotification.Type.SHOP_REMIND_SUB,
            LocalPushNotification.Type.SHOP_REMIND_PACK,
            LocalPushNotification.Type.SHOP_REMIND_BOOST -> PushNotificationHelper.PushNotifType.SHOP_LOCAL
            LocalPushNotification.Type.BOOST_FINISH -> PushNotificationHelper.PushNotifType.BOOST_LOCAL
            else -> PushNotificationHelper.PushNotifType.OTHER_LOCAL
        }

    internal fun addLocalRedirectionPathIntent(
        localPushNotificationType: LocalPushNotification.Type,
        intent: Intent
    ) {
        // Types without a case here, such as the registration reminders and BOOST_FINISH, open the
        // home screen.
        intent.putExtra(
            "REDIRECT",
            when (localPushNotificationType) {
                LocalPushNotification.Type.SHOP_BASKET_LEFT_SUB -> Constants.Redirect.SHOP_BASKET_LEFT_SUB
                LocalPushNotification.Type.SHOP_BASKET_LEFT_PACK -> Constants.Redirect.SHOP_BASKET_LEFT_PACK
                LocalPushNotification.Type.SHOP_BASKET_LEFT_BOOST -> Constants.Redirect.SHOP_BASKET_LEFT_BOOST
                LocalPushNotification.Type.SHOP_REMIND_SUB -> Constants.Redirect.SHOP_REMIND_SUB
                LocalPushNotification.Type.SHOP_REMIND_PACK -> Constants.Redirect.SHOP_REMIND_PACK
                LocalPushNotification.Type.SHOP_REMIND_BOOST -> Constants.Redirect.SHOP_REMIND_BOOST
                LocalPushNotification.Type.REENGAGE_BY_PROFILE_FIELD -> Constants.Redirect.HOME_MAGIC_SEARCH_BY_REENGAGE_BY_PROFILE_FIELD
                LocalPushNotification.Type.REENGAGE_BY_PROFILE_FIELD_EMPTY -> Constants.Redirect.PROFILE_EDITION_BY_PUSH_REENGAGE_BY_PROFILE_FIELD
                else -> Constants.Redirect.HOME
            }
        )
    }

    internal fun addSpecificExtraToIntent(
        localPushNotificationType: LocalPushNotification.Type,
        intent: Intent
    ) {
        // Only REENGAGE_BY_PROFILE_FIELD carries extra data: the saved profile field value becomes
        // the magic search query, and the extra is null if no value was ever saved.
        when (localPushNotificationType) {
            LocalPushNotification.Type.REENGAGE_BY_PROFILE_FIELD -> {
                intent.putExtra(
                    "MAGIC_SEARCH_QUERY",
                    SharedPreferencesHelper.get().getString(
                        Constants.Preference.REENGAGE_BY_PROFILE_FIELD_VALUE.key,
                        null
                    )
                )
            }
            else -> {}
        }
    }
}
