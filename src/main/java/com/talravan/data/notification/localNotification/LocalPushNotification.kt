/*
 * Keeps the scheduled local push notifications. set stores a row keyed by the type's name and
 * schedules an alarm with its group's delay. remove deletes that row and cancels the alarm.
 * Because the type is the primary key, setting a type again replaces its row, and with it the
 * product id.
 */
package com.talravan.data.notification.localNotification

import com.talravan.helper.DelayHelper
import com.talravan.helper.notification.push.LocalPushNotificationHelper
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A local push notification that is set for later (one per type), with the product it is about
 * when it reminds of a shop basket.
 */
class LocalPushNotification : RealmObject {

    @PrimaryKey
    var type: String = ""
    var productId: String? = null

    constructor()

    constructor(type: Type, productId: String?) {
        // The type is stored by its enum name, and remove matches on that name, so renaming a
        // constant leaves older rows unmatched.
        this.type = type.name
        this.productId = productId
    }

    enum class Type {
        CRM_PUSH_REG_GENDER,
        CRM_PUSH_REG_BIRTHDATE,
        CRM_PUSH_REG_PSEUDO,
        CRM_PUSH_REG_PICTURE,
        CRM_PUSH_REG_GEOLOC,
        CRM_PUSH_REG_EMAIL_PASSWORD,
        SHOP_BASKET_LEFT_SUB,
        SHOP_BASKET_LEFT_PACK,
        SHOP_BASKET_LEFT_BOOST,
        SHOP_REMIND_SUB,
        SHOP_REMIND_PACK,
        SHOP_REMIND_BOOST,
        BOOST_FINISH,
        REENGAGE_BY_PROFILE_FIELD,
        REENGAGE_BY_PROFILE_FIELD_EMPTY
    }

    companion object {
        /**
         * Stores the notification of this type and sets its alarm, after the delay of its kind.
         */
        fun set(type: Type, id: String?, performAfter: (() -> Unit)? = null) {
            // The row write and the alarm are started one after the other. performAfter is given
            // only to the write.
            LocalPushNotificationDao.update(LocalPushNotification(type, id), performAfter)
            LocalPushNotificationHelper.createLocalPushNotificationWithDelay(type, getDelayKey(type))
        }

        fun remove(type: Type, performAfter: (() -> Unit)? = null) {
            LocalPushNotificationDao.remove(type.name, performAfter)
            LocalPushNotificationHelper.cancelLocalPushNotificationFromAlertManager(type)
        }

        /**
         * The shop list is checked first, so a type in both it and the re-engage list gets the
         * shop delay. Any other type falls back to the registration delay.
         */
        private fun getDelayKey(type: Type): DelayHelper.DelayKey = when {
            LocalPushNotificationHelper.listOfPushShop.contains(type) -> DelayHelper.DelayKey.LOCAL_PUSH_SHOP
            type == Type.BOOST_FINISH -> DelayHelper.DelayKey.LOCAL_PUSH_BOOST
            LocalPushNotificationHelper.listOfPushReengageByProfileField.contains(type) -> DelayHelper.DelayKey.REENGAGE_BY_PROFILE_FIELD
            else -> DelayHelper.DelayKey.LOCAL_PUSH_REGISTRATION_AFTER_CLOSE
        }
    }
}
