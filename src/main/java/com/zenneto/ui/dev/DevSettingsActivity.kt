/*
 * A developer settings screen that shows, and partly edits, stored preferences, module flags,
 * location state, notification settings, tracker values and A/B test groups as rows grouped into
 * sections. onCreate inflates the view binding, wires the action buttons, sets up the toolbar and
 * then calls setUi, which rebuilds every section in a fixed order. Each set*UI method empties its
 * own container, gets a section for it from DevSettingsHelper and fills that section's
 * devSettingChildContainer with rows. Most rows read from or write to the preferences held in
 * sharedPref. Button handlers and switch callbacks call single set*UI methods again, so only the
 * affected section is rebuilt with fresh values.
 */
package com.zenneto.ui.dev

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.zenneto.AumApp
import com.zenneto.Constants
import com.zenneto.R
import com.zenneto.data.config.application.ApplicationDao
import com.zenneto.data.notification.emailSettings.EmailSettingsDao
import com.zenneto.data.notification.pushSettings.PushSettingsDao
import com.zenneto.databinding.DevSettingsActivityBinding
import com.zenneto.extension.DateTimeExtension
import com.zenneto.extension.ResourceExtension
import com.zenneto.helper.PermissionHelper
import com.zenneto.helper.RecaptchaHelper
import com.zenneto.helper.dev.DevSettingsHelper
import com.zenneto.helper.location.LocationHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.helper.preferences.SharedPreferencesHelper
import com.zenneto.helper.realm.TalravanRealmModule
import com.zenneto.helper.test.abtest.ABtestHelper
import com.zenneto.helper.tracking.TrackingHelper
import com.zenneto.helper.tracking.appsflyer.AppsFlyerHelper
import com.zenneto.helper.tracking.facebook.FacebookHelper
import com.zenneto.helper.tracking.gtm.GTMHelper
import com.zenneto.ui.base.TalravanActivity
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DevSettingsActivity : TalravanActivity() {

    /**
     * Assigned in onCreate before anything reads it. Every listener and set*UI method goes through
     * it, so none of them may run before onCreate has inflated the binding.
     */
    lateinit var bind: DevSettingsActivityBinding
    /**
     * The preferences instance is fetched once, when the activity is constructed. Every read, edit
     * and key listing on this screen uses it.
     */
    val sharedPref = SharedPreferencesHelper.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before setContentView, the listeners and setUi, since all of
        // them use bind.
        bind = DevSettingsActivityBinding.inflate(layoutInflater)
        setContentView(bind.root)
        setEdgeToEdge(bind.root, null)

        // Listeners are attached before the first setUi. They only run on user taps, which come
        // after onCreate has finished building the sections.
        initOnClickListeners()

        setSupportActionBar(bind.toolbar)
        // Clears the activity title that the action bar would otherwise show next to the
        // navigation icon.
        title = null
        bind.toolbar.navigationIcon = ResourceExtension.getVectorDrawable(R.drawable.ic_arrow_toolbar)
        // Going through onBackPressedDispatcher lets any registered back callbacks act before the
        // activity finishes, rather than calling finish directly.
        bind.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Runs last, once the binding, listeners and toolbar are set up, to build all sections
        // from their current stored values.
        setUi()
    }

    /**
     * Wires the action buttons. Each one changes stored state and then either shows a "Done"
     * notification or rebuilds the section that displays the changed value.
     */
    private fun initOnClickListeners() {
        bind.restoreTuto.setOnClickListener {
            sharedPref.edit {
                // Removes the SWIPE_TUTO key instead of writing a value, so any later read of it
                // falls back to the caller's default.
                remove(Constants.Preference.SWIPE_TUTO.key)
            }
            NotificationHelper.displayNotification("Done")
        }

        bind.cleanDb.setOnClickListener {
            // The UI rebuild and notification run inside the callback passed to
            // cleanAllExceptAccount, so the sections are rebuilt only once the helper invokes it
            // after cleaning.
            TalravanRealmModule.cleanAllExceptAccount {
                setUi()
                NotificationHelper.displayNotification("Done")
            }
        }

        bind.abTestNewGroup.setOnClickListener {
            sharedPref.edit {
                // The stored UUID is removed before ABtestHelper.setUUID() runs. setABTestUI then
                // reads the UUID key again, so the groups it shows are derived from whatever
                // setUUID stored.
                remove(Constants.Preference.UUID.key)
            }
            ABtestHelper.setUUID()
            setABTestUI()
        }

        bind.test.setOnClickListener {

        }
    }

    /**
     * Rebuilds the build version label and every section in a fixed order. Each section method
     * clears its own container first, so calling setUi again replaces rows instead of duplicating
     * them.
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
        setOtherUI()
        setDebugUI()
        setAppReviewUI()
        setCarouselUI()
        setGoogleServiceUi()
        setABTestUI()
    }

    /**
     * Passes true as the third argument, where the other sections pass false or leave it at the
     * default. The container is then set to GONE, so these rows are built but not displayed.
     */
    fun setDevUI() {
        bind.devDev.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devDev, R.string.dev_settings_dev, true).apply {
            bind.devDev.visibility = View.GONE
            // Each switch row is bound to a DEBUG_* boolean preference key. The helper takes only
            // the label and the key here, with no separately supplied current value.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_fast_reg, preferenceKey = Constants.Preference.DEBUG_FAST_REGISTRATION.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_cut_brd, preferenceKey = Constants.Preference.DEBUG_CUT_ONBOARDING.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_log_events, preferenceKey = Constants.Preference.DEBUG_LOG_EVENTS.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_log_picture_http_requests, preferenceKey = Constants.Preference.DEBUG_LOG_HTTP_PICTURE_REQUESTS.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_toolbar_animation, preferenceKey = Constants.Preference.DEBUG_TOOLBAR_ANIMATION.key))
        }
    }

    /**
     * isPreviousOpen is forwarded to getDevSettingsSection. The first build from setUi uses false,
     * and the switch callbacks below rebuild with true, so a rebuild started from inside this
     * section passes the open state.
     */
    fun setApplicationUI(isPreviousOpen: Boolean = false) {
        bind.devModules.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devModules, R.string.dev_settings_modules, isPreviousOpen).apply {
            // Plain rows show the value ApplicationDao returns for a module at the moment the
            // section is built. They have no callback, so they change only when the section is
            // rebuilt.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("payment", ApplicationDao.isModulePaymentEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("hashtags", ApplicationDao.isModuleHashtagsEnable()))
            // Switch rows pair the module's current ApplicationDao value with a
            // DEBUG_MODULE_INVERSE_* preference key. After a change, the whole section is rebuilt
            // so every module row shows the value ApplicationDao returns then.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem("loop", ApplicationDao.isModuleLoopEnable(), Constants.Preference.DEBUG_MODULE_INVERSE_LOOP.key, onCheckChangedCallback = {
                setApplicationUI(true)
            }))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem("cyril", ApplicationDao.isModuleCyrilEnable(), Constants.Preference.DEBUG_MODULE_INVERSE_CYRIL.key, onCheckChangedCallback = {
                setApplicationUI(true)
            }))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem("mutual_agreement", ApplicationDao.isModuleMutualAgreementEnabled(), Constants.Preference.DEBUG_MODULE_INVERSE_MUTUAL_AGREEMENT.key, onCheckChangedCallback = {
                setApplicationUI(true)
            }))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem("legacy_charm", ApplicationDao.isModuleLegacyCharmEnabled(), Constants.Preference.DEBUG_MODULE_INVERSE_LEGACY_CHARM.key, onCheckChangedCallback = {
                setApplicationUI(true)
            }))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem("freemium_2024", ApplicationDao.isModuleFreemiumEnabled(), Constants.Preference.DEBUG_MODULE_INVERSE_FREEMIUM.key, onCheckChangedCallback = {
                setApplicationUI(true)
            }))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("smartphoto", ApplicationDao.isModuleSmartphotoEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("astro_love", ApplicationDao.isModuleAstroLoveEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("user_rating", ApplicationDao.isModuleUserRatingEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("user_rating_stats", ApplicationDao.isModuleUserRatingStatsEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("matching_survey", ApplicationDao.isModuleMatchingSurveyEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("thread_audio", ApplicationDao.isModuleThreadAudioEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("secret_admirers", ApplicationDao.isModuleSecretAdmirersEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem("boost", ApplicationDao.isModuleBoostEnable()))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem("vouchers", ApplicationDao.isModuleVouchersEnable(), Constants.Preference.DEBUG_MODULE_INVERSE_VOUCHERS.key, onCheckChangedCallback = {
                setApplicationUI(true)
            }))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem("user_can_delete_account", ApplicationDao.isModuleUserCanDeleteAccountEnable(), Constants.Preference.DEBUG_MODULE_INVERSE_USER_CAN_DELETE_ACCOUNT.key, onCheckChangedCallback = {
                setApplicationUI(true)
            })
            )
        }
    }


    /**
     * Lists every stored preference whose key starts with the PREFIX_USER_ key, passing the raw
     * value of whatever type was stored. The order follows the map that SharedPreferences.getAll
     * returns, which is not sorted. With no matching keys, the section stays empty.
     */
    fun setUserUI() {
        bind.devUser.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devUser, R.string.dev_settings_user).apply {
            sharedPref.all.filter {
                it.key.startsWith(Constants.Preference.PREFIX_USER_.key)
            }.forEach {
                devSettingChildContainer.addView(
                    DevSettingsHelper.getDevSettingItem(
                        key = it.key,
                        type = it.value
                    )
                )
            }
        }
    }

    /**
     * Shows location state as it is at build time. It is not refreshed by any callback on this
     * screen.
     */
    fun setGeolocUI() {
        bind.devGeoloc.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devGeoloc, R.string.dev_settings_geoloc).apply {
            // getLocation may return null. The latitude and longitude rows then receive null
            // through the safe calls, not a number.
            val location = LocationHelper.getLocation()
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_settings_latitude, location?.latitude))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_settings_longitude, location?.longitude))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_settings_pref_location_geoloc_enabled, SharedPreferencesHelper.isLocationGeolocEnabled()))
            // Reports whether the system has granted the full set of permissions that
            // PermissionHelper.getGeoPermissions() returns.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_settings_permission_system, PermissionHelper.arePermissionsGranted(PermissionHelper.getGeoPermissions())))
        }
    }

    /**
     * Built in blocks. Each local push type gets a subtitle, a bypass switch and a delay editor
     * bound to its own DEV_SETTINGS_* keys, followed by read-only rows for the server push and
     * email settings.
     */
    fun setNotifUI() {

        bind.devNotifs.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devNotifs, R.string.dev_settings_notification_title).apply {

            // Registration
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_push_registration_subtitle))
            // The bypass switch and the delay editor below it use separate keys, so turning the
            // bypass on leaves the stored delay unchanged.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_delay_bypass, preferenceKey = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY_BYPASS.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingEditDelayPreference(R.string.dev_settings_delay, preferenceKey = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_REGISTRATION_DELAY.key))

            // Boost
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_push_boost_subtitle))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_delay_bypass, preferenceKey = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY_BYPASS.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingEditDelayPreference(R.string.dev_settings_delay, preferenceKey = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_BOOST_DELAY.key))

            // Shop
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_push_shop_subtitle))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_delay_bypass, preferenceKey = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY_BYPASS.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingEditDelayPreference(R.string.dev_settings_delay, preferenceKey = Constants.Preference.DEV_SETTINGS_LOCAL_PUSH_SHOP_DELAY.key))

            // Reengage by profile field
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_push_reengage_by_profile_field_subtitle))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingDescription(R.string.dev_push_reengage_by_profile_field_description))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_delay_bypass, preferenceKey = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY_BYPASS.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingEditDelayPreference(R.string.dev_settings_delay, preferenceKey = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_DELAY.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_push_reengage_by_profile_field_limit_bypass, preferenceKey = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT_BYPASS.key))
            // This is the only delay editor that passes defaultValueOverride (172800). The other
            // editors use whatever default the helper applies.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingEditDelayPreference(R.string.dev_push_reengage_by_profile_field_limit, preferenceKey = Constants.Preference.DEV_SETTINGS_REENGAGE_BY_PROFILE_FIELD_LIMIT.key, defaultValueOverride = 172800))


            // Push & email
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_push_and_email_subtitle))

            // If there is no push settings model, or its pushTypes is null, no push rows are
            // added. A null label is shown as an empty string.
            PushSettingsDao.get()?.let { model ->
                model.pushTypes?.let {
                    for (item in it) {
                        // The row shows true only when actualValue is exactly 1. Any other number,
                        // or null, shows false.
                        devSettingChildContainer.addView(
                            DevSettingsHelper.getDevSettingItem(
                                key = item.label ?: "",
                                type = item.actualValue == 1
                            )
                        )
                    }
                }
            }

            // A null result from EmailSettingsDao.getAll() adds no rows. Each item's isEnabled is
            // displayed as it is.
            EmailSettingsDao.getAll()?.let {
                for (item in it) {
                    devSettingChildContainer.addView(
                        DevSettingsHelper.getDevSettingItem(
                            key = item.label ?: "", type = item.isEnabled
                        )
                    )
                }
            }
        }
    }

    /**
     * The boost reminder delay is stored in milliseconds but shown and edited in seconds.
     */
    fun setReminderUI() {
        bind.devReminders.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devReminders, R.string.dev_settings_reminders).apply {
            // When nothing is stored, the default 345600000 ms is shown as 345600 s.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(R.string.dev_reminder_boost_delay, (sharedPref.getInt(Constants.Preference.DEV_SETTINGS_REMINDER_BOOST.key, 345600000) / 1000).toString(),
                    editTextCallBack = {
                        sharedPref.edit {
                            // The typed text is parsed with toInt and multiplied by 1000. For
                            // example, "60" is stored as 60000, so the field expects digits only.
                            putInt(Constants.Preference.DEV_SETTINGS_REMINDER_BOOST.key, (it.text.toString().toInt() * 1000))
                        }
                    }
                ))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_reminder_visibility, preferenceKey = Constants.Preference.DEV_SETTINGS_REMINDER_VISIBILITY.key))
        }
    }

    /**
     * Tracker section blocks: consent, GTM, AppsFlyer, Facebook, activity score, and a final list
     * of raw tracker preferences. Checkbox rows read their state from each tracker helper and
     * write changes back through it.
     */
    fun setTrackerUI() {
        bind.devTrackers.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devTrackers, R.string.dev_settings_trackers_title).apply {
            // Consent
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_tracking_consent_subtitle))
            // The checkbox starts from TrackingHelper.isTrackingConsentNeeded() and forwards every
            // change to setTrackingConsentNeeded. This section is not rebuilt afterwards, so the
            // raw list under "Others" keeps its old value until the next setUi.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_consent_needed, checkBoxChecked = TrackingHelper.isTrackingConsentNeeded(),
                    onCheckedChanged = {
                        TrackingHelper.setTrackingConsentNeeded(it)
                    }))
            // The stored renewal value defaults to 0 when unset, and the row shows what
            // DateTimeExtension.getRemainingTime returns for it. On edit, the typed integer and
            // the current time in the default zone are passed to futureMillisWithSecondsAdded, and
            // the returned Long replaces the stored value.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_consent_renewal, DateTimeExtension.getRemainingTime(sharedPref.getLong(Constants.Preference.TRACKER_CONSENT_RENEWAL_DATE.key, 0)).toString(),
                    editTextCallBack = {
                        val nextDate = DateTimeExtension.futureMillisWithSecondsAdded(DateTime.now(DateTimeZone.getDefault()), it.text.toString().toInt())
                        sharedPref.edit {
                            putLong(Constants.Preference.TRACKER_CONSENT_RENEWAL_DATE.key, nextDate)
                        }
                    }))

            // GTM
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_tracking_gtm_subtitle))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_gtm_displaying, checkBoxChecked = GTMHelper.needGTMEventDisplayed(), onCheckedChanged = {
                GTMHelper.setGTMEventDisplay(it)
            }))
            // Tapping "unlock" writes 0L to the GTM purchase intent daily key. There is no refresh
            // afterwards, so any row below that lists this key shows its old value until the
            // section is rebuilt.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_gtm_intent_purchase_enabled, onClickCallback = {
                sharedPref.edit {
                    putLong(Constants.Preference.TRACKER_GTM_PURCHASE_INTENT_DAILY_EVENT.key, 0L)
                }
            }, clickViewText = R.string.dev_settings_unlock))

            // AppsFlyer
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_tracking_appsflyer_subtitle))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_appsflyer_displaying, checkBoxChecked = AppsFlyerHelper.needAppsFlyerEventDisplayed(), onCheckedChanged = {
                AppsFlyerHelper.setAppsFlyerEventDisplay(it)
            }))
            // Each AppsFlyer conversion row is added only when its string preference is present.
            // Missing keys add no row, rather than an empty one.
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_MEDIA_SOURCE.key, null)?.let {
                devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_appsflyer_conversion_data_source, it))
            }
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_CAMPAIGN.key, null)?.let {
                devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_appsflyer_conversion_data_campagne, it))
            }
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA_ADSET.key, null)?.let {
                devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_appsflyer_conversion_data_adset, it))
            }
            sharedPref.getString(Constants.Preference.TRACKER_APPSFLYER_CONVERSION_DATA.key, null)?.let {
                devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_appsflyer_conversion_data, it))
            }

            // FB
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_tracking_facebook_subtitle))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(R.string.dev_tracking_facebook_displaying, checkBoxChecked = FacebookHelper.needFacebookEventDisplayed(), onCheckedChanged = {
                FacebookHelper.setFacebookEventDisplay(it)
            }))

            // Activity score
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_tracking_activity_score_subtitle))
            // The activity score block follows the same pattern as the push blocks: a debug
            // switch, then a bypass switch and a delay editor on separate keys.
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_tracking_activity_score_debug, preferenceKey = Constants.Preference.DEV_SETTINGS_ACTIVITY_SCORE_DEBUG.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_delay_bypass, preferenceKey = Constants.Preference.DEV_SETTINGS_ACTIVITY_SCORE_DELAY_BYPASS.key))
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingEditDelayPreference(R.string.dev_settings_delay, preferenceKey = Constants.Preference.DEV_SETTINGS_ACTIVITY_SCORE_DELAY.key))

            // Others
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSubTitle(R.string.dev_tracking_other_subtitle))
            // Lists, as raw key and value rows, every preference starting with the PREFIX_TRACKER_
            // key, plus the tracking consent and last AppsFlyer ID keys, which match by exact
            // name.
            sharedPref.all.filter {
                it.key.startsWith(Constants.Preference.PREFIX_TRACKER_.key) ||
                    it.key == Constants.Preference.TRACKING_CONSENT_NEEDED.key ||
                    it.key == Constants.Preference.LAST_APPSFLYER_ID.key
            }.forEach {
                devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(key = it.key, type = it.value))
            }
        }
    }

    /**
     * Shows the raw values of every key starting with the PREFIX_API_ENVIRONMENT_ key, plus the
     * database clean key. It ends with a switch for the picture limit bypass.
     */
    fun setOtherUI() {
        bind.devOther.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devOther, R.string.dev_settings_others).apply {
            sharedPref.all.filter {
                it.key.startsWith(Constants.Preference.PREFIX_API_ENVIRONMENT_.key) || it.key == Constants.Preference.SINCE_CLEAN_DATABASE.key
            }.forEach {
                devSettingChildContainer.addView(DevSettingsHelper.getDevSettingItem(key = it.key, type = it.value))
            }
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_picture_bypass_limit, preferenceKey = Constants.Preference.DEV_SETTINGS_PICTURES_LIMIT_BYPASS.key))
        }
    }

    /**
     * Debug tools: an editable cookie IP, a button that fetches a reCAPTCHA token, and a switch
     * for user action confirmation.
     */
    fun setDebugUI() {
        bind.devDebug.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devDebug, R.string.dev_settings_debug).apply {

            // When no cookie IP is stored, the string resource dev_settings_ip_default_type is
            // shown instead. An edit stores the typed text exactly as entered.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(R.string.dev_settings_cookie_ip, sharedPref.getString(
                    Constants.Preference.DEV_SETTINGS_COOKIE_IP.key,
                    AumApp.getString(R.string.dev_settings_ip_default_type)
                ), editTextCallBack = {
                    val newValue = it.text.toString()
                    sharedPref.edit { putString(Constants.Preference.DEV_SETTINGS_COOKIE_IP.key, newValue) }
                }))

            // The token is requested inside lifecycleScope, so the coroutine is cancelled if the
            // activity is destroyed first. On success the token is copied to the clipboard as
            // plain text under the dev_settings_token label. On failure an error notification is
            // shown.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(R.string.dev_settings_recaptcha_token, onClickCallback = {
                    lifecycleScope.launch {
                        RecaptchaHelper.getRecaptchaToken("test", {
                            val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(AumApp.getString(R.string.dev_settings_token), it)
                            clipboard.setPrimaryClip(clip)
                        }, {
                            NotificationHelper.displayNotification(R.string.error)
                        })
                    }
                }))

            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_user_action_confirmation, preferenceKey = Constants.Preference.DEV_SETTINGS_USER_ACTION_CONFIRMATION.key))
        }
    }

    /**
     * The app review timestamps are stored in milliseconds but shown and edited in seconds.
     */
    fun setAppReviewUI() {
        bind.devAppreview.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devAppreview, R.string.dev_settings_appreview).apply {
            // When the key is unset, the default -1 is divided with Long integer division, so -1 /
            // 1000 shows "0". An edit parses the text with toLong and multiplies it by 1000, so
            // "1700" is stored as 1700000.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(
                    R.string.dev_settings_appreview_firstlaunch,
                    (sharedPref.getLong(Constants.Preference.APPREVIEW_FIRST_LAUNCH.key, -1) / 1000).toString(),
                    editTextCallBack ={
                        val newValue = it.text.toString()
                        sharedPref.edit { putLong(Constants.Preference.APPREVIEW_FIRST_LAUNCH.key, newValue.toLong()* 1000) }
                    }
                )
            )
            // Same conversion as the first launch row: the -1 default shows as "0", and an entered
            // number of seconds is stored multiplied by 1000.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(
                    R.string.dev_settings_appreview_lastdialog,
                    (sharedPref.getLong(Constants.Preference.APPREVIEW_LAST_DIALOG.key, -1) / 1000).toString(),
                    editTextCallBack ={
                        val newValue = it.text.toString()
                        sharedPref.edit { putLong(Constants.Preference.APPREVIEW_LAST_DIALOG.key, newValue.toLong()* 1000) }
                    }
                )
            )
            // A plain switch on the APPREVIEW_DONTSHOWAGAIN boolean key. It has no conversion or
            // callback of its own.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(
                    R.string.dev_settings_appreview_dontshowagain,
                    preferenceKey = Constants.Preference.APPREVIEW_DONTSHOWAGAIN.key
                )
            )
        }
    }

    /**
     * Uses the same conversion between stored milliseconds and seconds as the app review rows. An
     * unset key defaults to 0, so the field shows "0".
     */
    fun setCarouselUI() {
        bind.devCarousel.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devCarousel, R.string.dev_settings_carousel).apply {
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(
                    R.string.dev_settings_carouselforcing_launch,
                    (sharedPref.getLong(Constants.Preference.CAROUSEL_FORCING_LAUNCH.key, 0) / 1000).toString(),
                    editTextCallBack ={
                        val newValue = it.text.toString()
                        sharedPref.edit { putLong(Constants.Preference.CAROUSEL_FORCING_LAUNCH.key, newValue.toLong()* 1000) }
                    }
                )
            )
        }
    }

    /**
     * A single switch that reads and writes the Google service update bypass key.
     */
    fun setGoogleServiceUi() {
        bind.devGoogleService.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devGoogleService, R.string.dev_settings_google_service).apply {
            devSettingChildContainer.addView(DevSettingsHelper.getDevSettingSwitchBooleanPreferenceItem(R.string.dev_settings_google_service_force_update, preferenceKey = Constants.Preference.DEV_SETTINGS_GOOGLE_SERVICE_UPDATE_BYPASS.key))
        }
    }

    /**
     * Shows, for bucket counts 2, 3 and 5, the group that ABtestHelper.getABTestGroup returns for
     * the stored UUID. The abTestNewGroup button calls this again after replacing the UUID.
     */
    fun setABTestUI() {
        bind.devAbTest.removeAllViews()
        DevSettingsHelper.getDevSettingsSection(bind.devAbTest, R.string.dev_settings_AB_tests).apply {
            // Read straight from preferences, so it can be null if no UUID has been stored.
            // getABTestGroup is then called with null.
            val uuid = sharedPref.getString(Constants.Preference.UUID.key, null)
            // The label is formatted with the bucket count, and the value is formatted with the
            // group the helper returns for that count. The same pattern repeats for 3 and 5
            // buckets.
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(
                    key = AumApp.getString(R.string.dev_settings_ab_test_groups, 2),
                    type = AumApp.getString(R.string.dev_settings_ab_test_group, ABtestHelper.getABTestGroup(uuid, 2))
                )
            )
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(
                    key = AumApp.getString(R.string.dev_settings_ab_test_groups, 3),
                    type = AumApp.getString(R.string.dev_settings_ab_test_group, ABtestHelper.getABTestGroup(uuid, 3))
                )
            )
            devSettingChildContainer.addView(
                DevSettingsHelper.getDevSettingItem(
                    key = AumApp.getString(R.string.dev_settings_ab_test_groups, 5),
                    type = AumApp.getString(R.string.dev_settings_ab_test_group, ABtestHelper.getABTestGroup(uuid, 5))
                )
            )
        }
    }
}
