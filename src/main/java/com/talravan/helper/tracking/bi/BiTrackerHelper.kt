package com.talravan.helper.tracking.bi

import com.google.gson.Gson
import java.io.Serializable

/**
 * Where a member's action comes from, as the API's BI wants it: a source type (the screen or
 * list) and a source value (the gesture or the reason), sent as the X-Track header of the calls
 * that carry one and as the source of a shop visit.
 */
object BiTrackerHelper {

    /**
     * Serializable so source types can travel in bundles and extras.
     */
    interface BaseSourceType : Serializable {
        val type: String
    }

    /**
     * Serializable so a source value can be passed as a sheet argument or an extra.
     */
    interface BaseSourceValue : Serializable {
        /**
         * This string is what the API records; changing it changes the reported data.
         */
        val value: String

        /** The shop was opened from one of the "come back to your purchase" reminders. */
        fun isSourceFromRemindPush(): Boolean =
            this == BuySourceValue.PUSH_NOTIFICATION_REMIND_SUB ||
                this == BuySourceValue.PUSH_NOTIFICATION_REMIND_PACK ||
                this == BuySourceValue.PUSH_NOTIFICATION_REMIND_BOOST

        /** The shop was opened from one of the "basket left" notifications. */
        fun isSourceFromBasketLeftPush(): Boolean =
            this == BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_SUB ||
                this == BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_PACK ||
                this == BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_BOOST
    }

    enum class SourceType(override val type: String) : BaseSourceType {
        ACCOUNT("account"),
        CHARM_CAROUSEL("charm_carousel"),
        LOCAL_PRODUCT("local_product"),
        PROFILE("profile"),
        PUSH_NOTIFICATIONS("push_notifications"),
        SECRET_ADMIRER_CAROUSEL("secret_admirer_carousel")
    }

    enum class SessionSourceType(override val type: String) : BaseSourceType {
        PROFILE_EDITION_BY_PUSH_REENGAGE_BY_PROFILE_FIELD("profile_edition_by_push_reengage_by_profile_field")
    }

    enum class SourceValue(override val value: String) : BaseSourceValue {
        BACK_FROM_SECRET_ADMIRER("back_from_secret_admirer"),
        CLICK("click"),
        CLICK_GALLERY("click_gallery"),
        CLICK_PICTURE("click_picture"),
        CLOSE_KEYBOARD("close_keyboard"),
        SCROLL("scroll"),
        SWIPE("swipe")
    }

    /**
     * Why the shop opens.
     */
    enum class BuySourceValue(override val value: String) : BaseSourceValue {
        /**
         * Same string as BiHelper.BoostActionOrigin.BOOST_RELAUNCH.
         */
        BOOST_RELAUNCH("boost_relaunch"),
        CLICK_MENU("click_menu"),
        DEEPLINK("deeplink"),
        FORCE_SHOP("force_shop"),
        FREEMIUM_RESTRICTED("freemium_restricted"),
        NOT_ENOUGH_CHARM("not_enough_charm"),
        /**
         * Neither a remind nor a basket-left source for the checks of BaseSourceValue.
         */
        PUSH_NOTIFICATION("push_notification"),
        PUSH_NOTIFICATION_BASKET_LEFT_BOOST("push_notification_basket_left_boost"),
        PUSH_NOTIFICATION_BASKET_LEFT_PACK("push_notification_basket_left_pack"),
        PUSH_NOTIFICATION_BASKET_LEFT_SUB("push_notification_basket_left_sub"),
        PUSH_NOTIFICATION_REMIND_BOOST("push_notification_remind_boost"),
        PUSH_NOTIFICATION_REMIND_PACK("push_notification_remind_pack"),
        PUSH_NOTIFICATION_REMIND_SUB("push_notification_remind_sub"),
        VOUCHER_DEEPLINK("voucher_deeplink"),
        WAITING_LIST("waiting_list")
    }

    /**
     * Why a magic search starts.
     */
    enum class MagicSearchSourceValue(override val value: String) : BaseSourceValue {
        PUSH_REENGAGE_BY_PROFILE_FIELD("push_reengage_by_profile_field"),
        EXAMPLE("example"),
        GENERATOR("generator")
    }

    /**
     * The source of one call: [jsonString] is its X-Track header.
     */
    class Track(val type: String, val value: String) {

        /**
         * Keeps only the strings, so the JSON holds type and value, not the enum names.
         */
        constructor(sourceType: BaseSourceType, sourceValue: BaseSourceValue) :
            this(sourceType.type, sourceValue.value)

        /**
         * A new Gson on each read. Track(SourceType.PROFILE, SourceValue.CLICK) gives
         * {"type":"profile","value":"click"}.
         */
        val jsonString: String
            get() = Gson().toJson(this)
    }

    /**
     * Where the profile edition of the current session was opened from, until it is replaced.
     */
    @get:JvmName("sessionProfileEditionSourceTypeValue")
    @set:JvmName("sessionProfileEditionSourceTypeValue")
    var sessionProfileEditionSourceType: BaseSourceType? = null

    /**
     * The property's JVM accessors are renamed so that these functions can keep the get and set
     * names without a clash.
     */
    fun getSessionProfileEditionSourceType(): BaseSourceType? = sessionProfileEditionSourceType

    fun setSessionProfileEditionSourceType(sourceType: BaseSourceType?) {
        sessionProfileEditionSourceType = sourceType
    }
}
