/*
 * Builds a developer settings screen out of collapsible sections, each filled with rows that show
 * or edit stored preferences, module flags, tracking state and notification settings. onCreate
 * inflates the binding, wires the top buttons and then calls setUi, which rebuilds every section
 * in a fixed order. Each section method first clears its own container and then asks
 * DevSettingsHelper for a section and its rows, so it can be called again to redraw that section
 * without duplicating rows. Rows read and write the single sharedPref instance held by the
 * activity, and buttons that change data redraw the affected sections afterwards.
 */
package com.talravan.ui.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.notification.emailSettings.EmailSettingsDao
import com.talravan.data.notification.pushSettings.PushSettingsDao
import com.talravan.databinding.DevSettingsActivityBinding
import com.talravan.extension.DateTimeExtension
import com.talravan.extension.ResourceExtension
import com.talravan.helper.PermissionHelper
import com.talravan.helper.RecaptchaHelper
import com.talravan.helper.dev.DevSettingsHelper
import com.talravan.helper.location.LocationHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.test.abtest.ABtestHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.facebook.FacebookHelper
import com.talravan.helper.tracking.gtm.GTMHelper
import com.talravan.ui.base.TalravanActivity
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DevSettingsActivity: TalravanActivity() {
    /**
     * Assigned in onCreate. Any access before that, including from a listener or a section method,
     * throws UninitializedPropertyAccessException, so initOnClickListeners and setUi may only run
     * after the inflate.
     */
    lateinit var bind: DevSettingsActivityBinding
    /**
     * Obtained once when the activity object is constructed, before onCreate runs. Every row
     * editor and button in this class reads and writes through this same instance.
     */
    val sharedPref: SharedPreferences = SharedPreferencesHelper.get()


    /**
     * Wires the action buttons at the top of the screen. Each one edits stored state and then
     * redraws only what that change affects: all sections after a database clean, the A/B test
     * section after a new UUID.
     */
    private fun initOnClickListeners() {
        bind.restoreTuto.setOnClickListener {
            // Removing the key, rather than writing a value, leaves the tutorial key absent, as if
            // it had never been set.
            with(sharedPref.edit()) {
                remove(Constants.Preference.SWIPE_TUTO.key)
                apply()
            }
            NotificationHelper.displayNotification("Done")
        }

        bind.cleanDb.setOnClickListener {
            // setUi and the notification are passed inside the callback rather than called after
            // cleanAllExceptAccount, so the redraw follows whatever completion the helper reports.
            TalravanRealmModule.cleanAllExceptAccount{
                setUi()
                NotificationHelper.displayNotification("Done")
            }
        }

        bind.abTestNewGroup.setOnClickListener {
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // UUID is already gone from this instance when setUUID runs. Only the A/B test section
            // is redrawn afterwards, because no other section shows the UUID.
            with(sharedPref.edit()) {
                remove(Constants.Preference.UUID.key)
                apply()
            }
            //reset UUID
            ABtestHelper.setUUID()
            setABTestUI()
        }

        bind.test.setOnClickListener {
        }
    }


    /**
     * Order matters here. The binding must exist before listeners are wired and before setUi fills
     * the sections. The toolbar is installed as the action bar before its title is cleared and its
     * back arrow is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DevSettingsActivityBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setEdgeToEdge(bind.root, null)
        initOnClickListeners()

        setSupportActionBar(bind.toolbar)
        // A null title keeps the activity label out of the toolbar.
        title = null
        bind.toolbar.navigationIcon = with(ResourceExtension) { R.drawable.ic_arrow_toolbar.getVectorDrawable(this@DevSettingsActivity) }
        // The arrow goes through the back dispatcher, so it acts like the system back action,
        // including any registered callbacks.
        bind.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        setUi()
    }


    /**
     * Rebuilds every section from current values. The build version text is set first, and each
     * section method clears its own container, so repeated calls give the same layout with
     * refreshed data.
     */
    fun setUi() {
        bind.devBuild.text = DevSettingsHelper.getBuildVersion()
        setDevUI()
        setApplicationUI()
        setUserUI()
        setGeolocUI()
        setNotifUI()
        setReminderUI()
        setTrackerUI()
        setShopUI()
        setOtherUI()
        setDebugUI()
        setAppReviewUI()
        setCarouselUI()
        setGoogleServiceUi()
        setABTestUI()
    }

    /**
     * The section is created expanded, but its container is hidden right after. The rows are still
     * built and bound to their keys.
     */
    fun setDevUI() {
        bind.devDev.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devDev, R.string.dev_settings_dev, isExpanded = true)
        bind.devDev.visibility= View.GONE
        with(section.devSettingChildContainer) {
            // Each switch row is bound to a preference key by the helper. No listener is passed
            // here, so a toggle changes only the stored value.
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_fast_reg, key = Constants.Preference.DEBUG_FAST_REGISTRATION.key))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_cut_brd, key = Constants.Preference.DEBUG_CUT_ONBOARDING.key))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_log_events, key = Constants.Preference.DEBUG_LOG_EVENTS.key))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_log_picture_http_requests, key = Constants.Preference.DEBUG_LOG_HTTP_PICTURE_REQUESTS.key))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_toolbar_animation, key = Constants.Preference.DEBUG_TOOLBAR_ANIMATION.key))
        }
    }

    /**
     * isExpanded is false for the first build from setUi. The switch callbacks below pass true so
     * the section stays open while it redraws after a toggle.
     */
    fun setApplicationUI(isExpanded: Boolean = false) {
        bind.devModules.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devModules, R.string.dev_settings_modules, isExpanded)
        with(section.devSettingChildContainer) {
            // Rows built with getDevSettingItem only display the module state returned by
            // ApplicationDao. They have no key and cannot change it.
            addView(DevSettingsHelper.getDevSettingItem(this, "payment", ApplicationDao.isModulePaymentEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "hashtags", ApplicationDao.isModuleHashtagsEnabled()))
            // Switch rows pair the current module state with a debug preference key.
            // onCheckedChange calls this method again, so every module row is re-read from
            // ApplicationDao. For example, toggling loop clears the container, recreates the
            // section expanded, and the loop row then shows whatever isModuleLoopEnabled returns.
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                this, "loop", ApplicationDao.isModuleLoopEnabled(), 
                Constants.Preference.DEBUG_MODULE_INVERSE_LOOP.key,
                onCheckedChange = { setApplicationUI(true) }
            ))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                this, "cyril", ApplicationDao.isModuleCyrilEnabled(), 
                Constants.Preference.DEBUG_MODULE_INVERSE_CYRIL.key,
                onCheckedChange = { setApplicationUI(true) }
            ))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                this, "freemium_2024", ApplicationDao.isModuleFreemiumEnabled(), 
                Constants.Preference.DEBUG_MODULE_INVERSE_FREEMIUM.key,
                onCheckedChange = { setApplicationUI(true) }
            ))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                this, "lgb", ApplicationDao.isModuleLgbEnabled(), 
                Constants.Preference.DEBUG_MODULE_INVERSE_LGB.key,
                onCheckedChange = { setApplicationUI(true) }
            ))
            addView(DevSettingsHelper.getDevSettingItem(this, "smartphoto", ApplicationDao.isModuleSmartphotoEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "astro_love", ApplicationDao.isModuleAstroLoveEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "user_rating", ApplicationDao.isModuleUserRatingEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "user_rating_stats", ApplicationDao.isModuleUserRatingStatsEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "matching_survey", ApplicationDao.isModuleMatchingSurveyEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "thread_audio", ApplicationDao.isModuleThreadAudioEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "secret_admirers", ApplicationDao.isModuleSecretAdmirersEnabled()))
            addView(DevSettingsHelper.getDevSettingItem(this, "boost", ApplicationDao.isModuleBoostEnabled()))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                this, "vouchers", ApplicationDao.isModuleVouchersEnabled(), 
                Constants.Preference.DEBUG_MODULE_INVERSE_VOUCHERS.key,
                onCheckedChange = { setApplicationUI(true) }
            ))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                this, "user_can_delete_account", ApplicationDao.isModuleUserCanDeleteAccountEnabled(), 
                Constants.Preference.DEBUG_MODULE_INVERSE_USER_CAN_DELETE_ACCOUNT.key,
                onCheckedChange = { setApplicationUI(true) }
            ))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                this, "waitinglist", ApplicationDao.isModuleWaitingListEnabled(), 
                Constants.Preference.DEBUG_MODULE_INVERSE_WAITING_LIST.key,
                onCheckedChange = { setApplicationUI(true) }
            ))
        }
    }

    /**
     * Lists every stored preference whose key starts with the user prefix, showing the raw key and
     * value. If no key matches, the section is left with no rows.
     */
    fun setUserUI() {
        bind.devUser.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devUser, R.string.dev_settings_user)
        with(section.devSettingChildContainer) {
            val preferences = sharedPref.all
            for ((key, value) in preferences) {
                if (key.startsWith(Constants.Preference.PREFIX_USER_.key)) {
                    addView(DevSettingsHelper.getDevSettingItem(this, key, value))
                }
            }
        }
    }

    fun setGeolocUI() {
        bind.devGeoloc.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devGeoloc, R.string.dev_settings_geoloc)
        with(section.devSettingChildContainer) {
            // getLocation may return null. The safe calls then pass null to both the latitude and
            // longitude rows instead of skipping them.
            val location = LocationHelper.getLocation()
            addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_settings_latitude, location?.latitude))
            addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_settings_longitude, location?.longitude))
            addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_settings_pref_location_geoloc_enabled, SharedPreferencesHelper.isLocationGeolocEnabled()))
            // The permission row is computed from the system's current grant state for the geo
            // permission list. It is separate from the stored geoloc preference on the line above,
            // so the two rows can disagree.
            addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_settings_permission_system, PermissionHelper.arePermissionsGranted(PermissionHelper.getGeoPermissions())))
        }
    }

    /**
     * Groups repeat one pattern: a subtitle, then a bypass switch and an editable delay for each
     * local push kind. Read-only rows for server push and email settings follow.
     */
    fun setNotifUI() {
        bind.devNotifs.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devNotifs, R.string.dev_settings_notification_title)
        with(section.devSettingChildContainer) {
            // -- Local Push notification
            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_push_registration_subtitle))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_delay_bypass, key = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY_BYPASS.key))
            addView(DevSettingsHelper.getDevSettingEditDelayPreference(this, R.string.dev_settings_delay, key = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY.key))

            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_push_boost_subtitle))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_delay_bypass, key = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY_BYPASS.key))
            addView(DevSettingsHelper.getDevSettingEditDelayPreference(this, R.string.dev_settings_delay, key = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY.key))

            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_push_shop_subtitle))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_delay_bypass, key = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY_BYPASS.key))
            addView(DevSettingsHelper.getDevSettingEditDelayPreference(this, R.string.dev_settings_delay, key = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY.key))

            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_push_reengage_by_profile_field_subtitle))
            addView(DevSettingsHelper.getDevSettingDescription(this, R.string.dev_push_reengage_by_profile_field_description))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_delay_bypass, key = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY_BYPASS.key))
            addView(DevSettingsHelper.getDevSettingEditDelayPreference(this, R.string.dev_settings_delay, key = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY.key))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_push_reengage_by_profile_field_limit_bypass, key = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT_BYPASS.key))
            addView(DevSettingsHelper.getDevSettingEditDelayPreference(this, R.string.dev_push_reengage_by_profile_field_limit, key = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT.key,
                172800L))

            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_push_and_email_subtitle))
            // If get() or its pushTypes is null, no push rows are added. A type shows as on only
            // when actualValue equals 1, so 0, 2 or null all show off. A null label becomes an
            // empty string.
            PushSettingsDao.get()?.pushTypes?.forEach {
                addView(DevSettingsHelper.getDevSettingItem(this, label = it.label ?: "", value = it.actualValue == 1))
            }
            // A null list from getAll adds no email rows. Each row shows isEnabled unchanged.
            EmailSettingsDao.getAll()?.forEach {
                addView(DevSettingsHelper.getDevSettingItem(this, label = it.label ?: "", value = it.isEnabled))
            }
        }
    }

    /**
     * The boost reminder delay is stored as Int milliseconds but shown and edited in seconds. With
     * no stored value, the default 345600000 divided by 1000 shows 345600.
     */
    fun setReminderUI() {
        bind.devReminders.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devReminders, R.string.dev_settings_reminders)
        with(section.devSettingChildContainer) {
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_reminder_boost_delay,
                value = (sharedPref.getInt(Constants.Preference.DEV_SETTINGS_REMINDER_BOOST.key, 345600000) / 1000L).toString(),
                valueOnChangeListener = {
                    with (sharedPref.edit()) {
                        // Entered seconds are multiplied by 1000 as a Long and then narrowed with
                        // toInt(), so 60 becomes 60000. Empty or non-numeric text makes toInt()
                        // throw NumberFormatException. Values above 2147483 seconds do not fit in
                        // an Int and wrap when narrowed.
                        this.putInt(Constants.Preference.DEV_SETTINGS_REMINDER_BOOST.key, (it.text.toString().toInt() * 1000L).toInt())
                        apply()
                    }
                }
            ))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_reminder_visibility, key = Constants.Preference.DEV_SETTINGS_REMINDER_VISIBILITY.key))
        }
    }

    /**
     * Builds the tracking section. Consent and GTM rows use helper getters and setters, the
     * AppsFlyer rows are appended by setTrackingAppsFlyer into the same container, and the section
     * ends with a raw dump of tracker-related keys.
     */
    fun setTrackerUI() {
        bind.devTrackers.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devTrackers, R.string.dev_tracking_title)
        with(section.devSettingChildContainer) {
            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_tracking_consent_subtitle))
            // This row takes a checked state and a listener instead of a key, so the consent flag
            // is read and written through TrackingHelper rather than directly in sharedPref.
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_tracking_consent_needed,
                isChecked = TrackingHelper.isTrackingConsentNeeded(),
                checkedChangeListener = { TrackingHelper.setTrackingConsentNeeded(it) }
            ))
            // Shows the time left until the stored renewal date, computed by getRemainingTime from
            // the stored millisecond value, or from 0L when the key is absent.
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_tracking_consent_renewal,
                value = DateTimeExtension.getRemainingTime(sharedPref.getLong(Constants.Preference.TRACKER_CONSENT_RENEWAL_DATE.key, 0L)).toString(),
                valueOnChangeListener = {
                    with(sharedPref.edit()) {
                        // The typed text is parsed as an Int count of seconds and passed to
                        // futureMillisWithSecondsAdded on the current time in the device's default
                        // zone. The returned millisecond value replaces the stored date. For
                        // example, typing 3600 asks for a time 3600 seconds from now. Non-numeric
                        // text throws NumberFormatException.
                        this.putLong(
                            Constants.Preference.TRACKER_CONSENT_RENEWAL_DATE.key,
                            with(DateTimeExtension) { DateTime.now(DateTimeZone.getDefault()).futureMillisWithSecondsAdded(it.text.toString().toInt()) }
                        )
                        apply()
                    }
                }
            ))

            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_tracking_gtm_subtitle))
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_tracking_gtm_displaying,
                isChecked = GTMHelper.needGTMEventDisplayed(),
                checkedChangeListener = { GTMHelper.setGTMEventDisplay(it) }
            ))
            // Action-only row. A click writes 0L to the daily purchase-intent key, replacing
            // whatever value was stored there. The row shows no value of its own.
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_tracking_gtm_intent_purchase_enabled,
                labelActionId = R.string.dev_settings_unlock,
                clickListener = {
                    with(sharedPref.edit()) {
                        this.putLong(Constants.Preference.TRACKER_GTM_PURCHASE_INTENT_DAILY_EVENT.key, 0L)
                        apply()
                    }
                }
            ))

            // -- AppsFlyer
            setTrackingAppsFlyer(this)

            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_tracking_facebook_subtitle))
            // Facebook display uses the same checked-state-plus-setter form as the GTM row, with
            // FacebookHelper as the only reader and writer here.
            addView(DevSettingsHelper.getDevSettingItem(
                this,
                labelId = R.string.dev_tracking_facebook_displaying,
                isChecked = FacebookHelper.needFacebookEventDisplayed(),
                checkedChangeListener = { FacebookHelper.setFacebookEventDisplay(it) }
            ))
            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_tracking_activity_score_subtitle))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_tracking_activity_score_debug, key = Constants.Preference.DEV_SETTINGS_ACTIVITY_SCORE_DEBUG.key))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_delay_bypass, key = Constants.Preference.DEV_SETTINGS_ACTIVITY_SCORE_DELAY_BYPASS.key))
            addView(DevSettingsHelper.getDevSettingEditDelayPreference(this, R.string.dev_settings_delay, key = Constants.Preference.DEV_SETTINGS_ACTIVITY_SCORE_DELAY.key))

            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_tracking_other_subtitle))
            // Catch-all list: every key with the tracker prefix, plus the two exact keys for
            // tracking consent and the last AppsFlyer id. Keys that are absent produce no row.
            val preferencesToDisplay = sharedPref.all.filter { it.key.startsWith(Constants.Preference.PREFIX_TRACKER_.key) ||
                    it.key == Constants.Preference.TRACKING_CONSENT_NEEDED.key ||
                    it.key == Constants.Preference.LAST_APPSFLYER_ID.key }

            for ((key, value) in preferencesToDisplay) {
                addView(DevSettingsHelper.getDevSettingItem(this, key, value))
            }
        }
    }

    /**
     * Appends AppsFlyer rows to the container it is given instead of building its own section. It
     * therefore has to be called from inside another section's builder; setTrackerUI passes its
     * child container.
     */
    fun setTrackingAppsFlyer(bindSection: LinearLayout) {
        with(bindSection) {
            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_tracking_appsflyer_subtitle))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_tracking_appsflyer_displaying, key = Constants.Preference.TRACKER_APPSFLYER_DISPLAY.key))
            // Each conversion data row appears only when its string preference exists. getString
            // with a null default returns null for an absent key, and let then skips the row.
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_MEDIA_SOURCE.key, null)?.let {
                addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_tracking_appsflyer_conversion_data_source, it))
            }
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_CAMPAIGN.key, null)?.let {
                addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_tracking_appsflyer_conversion_data_campagne, it))
            }
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_ADSET.key, null)?.let {
                addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_tracking_appsflyer_conversion_data_adset, it))
            }
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA.key, null)?.let {
                addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_tracking_appsflyer_conversion_data, it))
            }
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_tracking_appsflyer_bypass_unique_events, key = Constants.Preference.DEV_SETTINGS_TRACKING_APPSFLYER_BYPASS_UNIQUE_EVENTS.key))
            // The unique events row is added only when the stored list is non-null and non-empty.
            // Its entries are shown one per line.
            SharedPreferencesHelper.getArrayList(Constants.Preference.TRACKER_APPSFLYER_UNIQUE_EVENTS_SENT.key)?.takeIf { it.isNotEmpty() }?.let { uniqueEvents ->
                addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_tracking_appsflyer_unique_events_sent, uniqueEvents.joinToString("\n")))
            }
        }
    }

    /**
     * Shop section: a switch for the waiting list bypass and an editable TTL for it.
     */
    fun setShopUI() {
        bind.devShop.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devShop, R.string.dev_settings_shop)
        with (section.devSettingChildContainer) {
            addView(DevSettingsHelper.getDevSettingSubTitle(this, R.string.dev_shop_waiting_list_subtitle))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_waiting_list_bypass_filter, key = Constants.Preference.DEV_SETTINGS_WAITING_LIST_BYPASS.key))
            // The TTL is stored in milliseconds and shown in seconds. A stored 90000 shows 90, and
            // typing 90 stores 90000. An absent key shows 0.
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_settings_waiting_list_ttl,
                value = (sharedPref.getLong(Constants.Preference.DEV_SETTINGS_WAITING_LIST_BYPASS_TTL.key, 0L) / 1000).toString(),
                valueOnChangeListener = {
                    with(sharedPref.edit()) {
                        // toLong() throws NumberFormatException on empty or non-numeric text, so
                        // nothing is stored in that case.
                        this.putLong(Constants.Preference.DEV_SETTINGS_WAITING_LIST_BYPASS_TTL.key, it.text.toString().toLong() * 1000L)
                        apply()
                    }
                }
            ))
        }
    }

    fun setOtherUI() {
        bind.devOther.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devOther, R.string.dev_settings_others)
        with(section.devSettingChildContainer) {
            // Shows raw values for the API environment keys and the clean-database key. Keys that
            // are absent simply produce no row.
            val preferencesToDisplay = sharedPref.all.filter { it.key.startsWith(Constants.Preference.PREFIX_API_ENVIRONMENT_.key) || it.key == Constants.Preference.SINCE_CLEAN_DATABASE.key }

            for ((key, value) in preferencesToDisplay) {
                addView(DevSettingsHelper.getDevSettingItem(this, key, value))
            }
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_picture_bypass_limit, key = Constants.Preference.DEV_SETTINGS_PICTURES_LIMIT_BYPASS.key))
        }
    }

    fun setDebugUI() {
        bind.devDebug.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devDebug, R.string.dev_settings_debug)
        with(section.devSettingChildContainer) {
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_log_title, key = Constants.Preference.DEBUG_API_LOGS.key))
            // The cookie IP text is stored exactly as typed, with no parsing or validation. The
            // default type string from App is passed to the helper as a separate argument.
            addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_settings_cookie_ip, sharedPref.getString(Constants.Preference.DEV_SETTINGS_COOKIE_IP.key, null), App.getString(R.string.dev_settings_ip_default_type), valueOnChangeListener = {
                with(sharedPref.edit()) {
                    this.putString(Constants.Preference.DEV_SETTINGS_COOKIE_IP.key, it.text.toString())
                    apply()
                }
            }))
            addView(DevSettingsHelper.getDevSettingItem(this, R.string.dev_settings_recaptcha_token, clickListener = {
                lifecycleScope.launch {
                    RecaptchaHelper.getRecaptchaToken(
                        action = RecaptchaHelper.RecaptchaCustomAction.TEST,
                        callback = { token ->
                            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(App.getString(R.string.dev_settings_token), token))
                        },
                        errorCallback = { NotificationHelper.displayNotification(R.string.error) }
                    )
                }
            }))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_user_action_confirmation, key = Constants.Preference.DEV_SETTINGS_USER_ACTION_CONFIRMATION.key))
        }
    }

    /**
     * App review values are kept in milliseconds and edited in seconds, with a switch for the
     * don't-show-again flag.
     */
    fun setAppReviewUI() {
        bind.devAppreview.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devAppreview, R.string.dev_settings_appreview)
        with(section.devSettingChildContainer) {
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_settings_appreview_firstlaunch,
                value = (sharedPref.getLong(Constants.Preference.APPREVIEW_FIRST_LAUNCH.key, -1L) / 1000).toString(),
                valueOnChangeListener = {
                    with(sharedPref.edit()) {
                        // Typing 120 stores 120000. toLong() throws on empty or non-numeric text.
                        this.putLong(Constants.Preference.APPREVIEW_FIRST_LAUNCH.key, it.text.toString().toLong() * 1000L)
                        apply()
                    }
                }
            ))
            addView(DevSettingsHelper.getDevSettingItem(
                view = this,
                labelId = R.string.dev_settings_appreview_lastdialog,
                value = (sharedPref.getLong(Constants.Preference.APPREVIEW_LAST_DIALOG.key, -1L) / 1000).toString(),
                valueOnChangeListener = {
                    with(sharedPref.edit()) {
                        // Same seconds-to-milliseconds rule as the first launch row: typing 7
                        // stores 7000.
                        this.putLong(Constants.Preference.APPREVIEW_LAST_DIALOG.key, it.text.toString().toLong() * 1000L)
                        apply()
                    }
                }
            ))
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_appreview_dontshowagain, key = Constants.Preference.APPREVIEW_DONTSHOWAGAIN.key))
        }
    }

    fun setCarouselUI() {
        bind.devCarousel.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devCarousel, R.string.dev_settings_carousel)
        with(section.devSettingChildContainer) {
            // Same seconds-in-the-field, milliseconds-in-storage rule: typing 5 stores 5000, and
            // the default 0 shows 0.
            addView(DevSettingsHelper.getDevSettingItem(
                this,
                labelId = R.string.dev_settings_carouselforcing_launch,
                value = (sharedPref.getLong(Constants.Preference.CAROUSEL_FORCING_LAUNCH.key, 0L) / 1000).toString(),
                valueOnChangeListener = {
                    with(sharedPref.edit()) {
                        this.putLong(Constants.Preference.CAROUSEL_FORCING_LAUNCH.key, it.text.toString().toLong() * 1000L)
                        apply()
                    }
                }
            ))
        }
    }

    fun setGoogleServiceUi() {
        bind.devGoogleService.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devGoogleService, R.string.dev_settings_google_service)
        with(section.devSettingChildContainer) {
            // A single switch bound to the Google service update bypass key.
            addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(this, R.string.dev_settings_google_service_force_update, key = Constants.Preference.DEV_SETTINGS_GOOGLE_SERVICE_UPDATE_BYPASS.key))
        }
    }

    /**
     * Shows which group the current UUID falls into when users are split into 2, 3 and 5 groups.
     * abTestNewGroup calls this again after setting a new UUID.
     */
    fun setABTestUI() {
        bind.devAbTest.removeAllViews()
        val section = DevSettingsHelper.getDevSettingsSection(bind.devAbTest, R.string.dev_settings_AB_tests)
        with(section.devSettingChildContainer) {
            // Read once and reused for all three rows. It is null when the key is absent and is
            // passed unchanged to getABTestGroup.
            val uuid = sharedPref.getString(Constants.Preference.UUID.key, null)

            // The same count is passed both to the label and to getABTestGroup, so the label
            // always names the split used for that row's group.
            addView(DevSettingsHelper.getDevSettingItem(
                this,
                label = App.getString(R.string.dev_settings_ab_test_groups, 2),
                value = App.getString(R.string.dev_settings_ab_test_group, ABtestHelper.getABTestGroup(uuid, 2)),
            ))

            addView(DevSettingsHelper.getDevSettingItem(
                this,
                label = App.getString(R.string.dev_settings_ab_test_groups, 3),
                value = App.getString(R.string.dev_settings_ab_test_group, ABtestHelper.getABTestGroup(uuid, 3))
            ))

            addView(DevSettingsHelper.getDevSettingItem(
                this,
                label = App.getString(R.string.dev_settings_ab_test_groups, 5),
                value = App.getString(R.string.dev_settings_ab_test_group, ABtestHelper.getABTestGroup(uuid, 5))
            ))
        }
    }
}
