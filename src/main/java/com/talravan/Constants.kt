package com.talravan

/**
 * Keys and fixed values shared across the app.
 */
object Constants {

    /**
     * Keys of the values kept in the app's shared preferences. Each key is the entry's name; the
     * PREFIX_ entries hold the common start of a group of keys (without "PREFIX_"), so the dev
     * settings can list every stored key of that group.
     */
    enum class Preference(private val customKey: String? = null) {
        // Prefixes
        PREFIX_API_ENVIRONMENT_("API_ENVIRONMENT_"),
        /**
         * TRACKING_CONSENT_NEEDED and LAST_APPSFLYER_ID do not start with "TRACKER_", so this
         * prefix does not reach them.
         */
        PREFIX_TRACKER_("TRACKER_"),
        /**
         * Matches USER_ID, USER_LOGIN and USER_SEX, but not UUID.
         */
        PREFIX_USER_("USER_"),

        // Api environment (dev settings)
        API_ENVIRONMENT_WAY,
        API_ENVIRONMENT_VALUE,
        API_ENVIRONMENT_COUNTRY,
        API_ENVIRONMENT_PREPROD_PHP_7,

        // Credentials and user
        AUTH_TOKEN_ACCESS,
        AUTH_TOKEN_REFRESH,
        USER_ID,
        USER_LOGIN,
        USER_SEX,
        UUID,
        ACCOUNT_CONFIRMATION_LIST,

        // App state
        APP_ALREADY_LAUNCH,
        CAROUSEL_FORCING_LAUNCH,
        ROOT_DETECTED_STATE,
        SINCE_CLEAN_DATABASE,
        SWIPE_TUTO,
        WAITING_LIST_NO_SUB_SINCE,
        ACTIVITY_SCORE_EVENT_PREPARED,
        ACTIVITY_SCORE_POINTS,

        // App review
        APPREVIEW_DONTSHOWAGAIN,
        APPREVIEW_FIRST_LAUNCH,
        APPREVIEW_LAST_DIALOG,

        // Location
        LOCATION_GEOLOC_ENABLED,
        LOCATION_LATITUDE,
        LOCATION_LONGITUDE,

        // Reengage by profile field
        REENGAGE_BY_PROFILE_FIELD_ALREADY_USED,
        REENGAGE_BY_PROFILE_FIELD_LAST_PUSH,
        REENGAGE_BY_PROFILE_FIELD_NEED_EDITION,
        REENGAGE_BY_PROFILE_FIELD_VALUE,

        // Tracking
        TRACKER_APPSFLYER_CONVERSION_DATA,
        TRACKER_APPSFLYER_CONVERSION_DATA_ADSET,
        TRACKER_APPSFLYER_CONVERSION_DATA_CAMPAIGN,
        TRACKER_APPSFLYER_CONVERSION_DATA_MEDIA_SOURCE,
        TRACKER_APPSFLYER_DISPLAY,
        TRACKER_APPSFLYER_UNIQUE_EVENTS_SENT,
        TRACKER_CONSENT_RENEWAL_DATE,
        TRACKER_GTM_PURCHASE_INTENT_DAILY_EVENT,
        TRACKING_CONSENT_NEEDED,
        LAST_APPSFLYER_ID,

        // Debug
        DEBUG_API_LOGS,
        DEBUG_CUT_ONBOARDING,
        DEBUG_FAST_REGISTRATION,
        DEBUG_LOG_EVENTS,
        DEBUG_LOG_HTTP_PICTURE_REQUESTS,
        DEBUG_TOOLBAR_ANIMATION,
        DEBUG_MODULE_INVERSE_CYRIL,
        DEBUG_MODULE_INVERSE_FREEMIUM,
        DEBUG_MODULE_INVERSE_LGB,
        DEBUG_MODULE_INVERSE_LOOP,
        DEBUG_MODULE_INVERSE_USER_CAN_DELETE_ACCOUNT,
        DEBUG_MODULE_INVERSE_VOUCHERS,
        DEBUG_MODULE_INVERSE_WAITING_LIST,

        // Dev settings
        DEV_SETTINGS_ACTIVITY_SCORE_DEBUG,
        DEV_SETTINGS_ACTIVITY_SCORE_DELAY,
        DEV_SETTINGS_ACTIVITY_SCORE_DELAY_BYPASS,
        DEV_SETTINGS_COOKIE_IP,
        DEV_SETTINGS_GOOGLE_SERVICE_UPDATE_BYPASS,
        DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY,
        DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY_BYPASS,
        DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY,
        DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY_BYPASS,
        DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY,
        DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY_BYPASS,
        DEV_SETTINGS_PICTURES_LIMIT_BYPASS,
        DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY,
        DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY_BYPASS,
        DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT,
        DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT_BYPASS,
        DEV_SETTINGS_REMINDER_BOOST,
        DEV_SETTINGS_REMINDER_VISIBILITY,
        DEV_SETTINGS_TRACKING_APPSFLYER_BYPASS_UNIQUE_EVENTS,
        DEV_SETTINGS_USER_ACTION_CONFIRMATION,
        DEV_SETTINGS_WAITING_LIST_BYPASS,
        DEV_SETTINGS_WAITING_LIST_BYPASS_TTL;

        /**
         * Entries without customKey are stored under their name, so renaming an entry stops the
         * values saved under the old name from being read.
         */
        val key: String
            get() = customKey ?: name
    }

    /**
     * Where the app goes when it is opened from a push, a deep link, a shortcut or a local
     * notification. Pushes name their redirect by its backend name, the entry's name in lower
     * case.
     */
    enum class Redirect {
        HOME,
        VISITS,
        THREAD,
        CAROUSEL_CHARMS,
        CAROUSEL_SECRET_ADMIRERS,
        PROFILE,
        SHOP,
        SHOP_DEEPLINK,
        SHOP_BASKET_LEFT_SUB,
        SHOP_BASKET_LEFT_PACK,
        SHOP_BASKET_LEFT_BOOST,
        SHOP_REMIND_SUB,
        SHOP_REMIND_PACK,
        SHOP_REMIND_BOOST,
        VOUCHER_DEEPLINK,
        HOME_MAGIC_SEARCH_BY_REENGAGE_BY_PROFILE_FIELD,
        PROFILE_EDITION_BY_PUSH_REENGAGE_BY_PROFILE_FIELD;

        /**
         * Example: SHOP_BASKET_LEFT_SUB gives "shop_basket_left_sub". Renaming an entry changes
         * the name a push must send.
         */
        val backendName: String
            get() = name.lowercase()

        /**
         * Both sides are lowercased, so "HOME" and "home" both give HOME. A null name gives null,
         * because no backendName equals null.
         */
        companion object {
            /**
             * The redirect a push names, or null for a missing or unknown name.
             */
            fun getByBackendName(backendName: String?): Redirect? =
                entries.firstOrNull { it.backendName == backendName?.lowercase() }
        }
    }

    /**
     * Who the profile shown on a swipe card is to the member; it picks the card's buttons.
     */
    enum class UserTypeOnSwipe {
        USER,
        CHARMS_CAROUSEL,
        SECRET_ADMIRERS
    }

    /**
     * The kinds of swipe screen. key names the user list the screen reads and fills (its
     * "swipe_" user type).
     */
    enum class SwipeType(val userType: UserTypeOnSwipe) {
        USER_AND_RECOMMENDATIONS(UserTypeOnSwipe.USER),
        USER_AND_LIST(UserTypeOnSwipe.USER),
        CHARMS_CAROUSEL(UserTypeOnSwipe.CHARMS_CAROUSEL),
        SECRET_ADMIRERS(UserTypeOnSwipe.SECRET_ADMIRERS);

        /**
         * A var on an enum entry is one value for the whole process, shared by every screen that
         * uses that entry.
         */
        var localProduct = false

        /**
         * Example: CHARMS_CAROUSEL gives "swipe_charms_carousel".
         */
        val key: String
            get() = "swipe_" + name.lowercase()
    }

    /**
     * Durations after which cached data counts as expired.
     */
    enum class Interval(val milliseconds: Long) {
        /**
         * 5 × 60 × 1000 = 300,000 ms.
         */
        MINUTES_5(5 * 60 * 1000L),
        /**
         * 20 × 60 × 1000 = 1,200,000 ms.
         */
        MINUTES_20(20 * 60 * 1000L)
    }

    /**
     * Stored timers (UtilTimer), each kept under its name.
     */
    enum class Timer {
        /**
         * Renaming this entry loses the timer stored under the old name.
         */
        ACCOUNT
    }
}
