/*
 * Sets up the whole process at launch. onCreate stores the instance and runs the startup steps in
 * order: locale, Realm opening and compaction, clearing of short-lived tables, and theme. It also
 * records the resumed activity. The companion accessors for context, resources and strings all
 * resolve through that stored instance, so they only work once onCreate has assigned it. The class
 * also gives Coil its OkHttp-backed image loader and gives WorkManager a configuration with the
 * injected Hilt worker factory. When the UI is hidden, onTrimMemory ends the session, clears the
 * notification tables and closes the three Realm instances.
 */
package com.talravan

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Resources
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.cachecontrol.CacheControlCacheStrategy
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.talravan.data.account.AccountDao
import com.talravan.data.account.geo.GeoResultDao
import com.talravan.data.boost.BoostDao
import com.talravan.data.config.picture.PictureConfigDao
import com.talravan.data.notification.NotificationDao
import com.talravan.data.notification.emailSettings.EmailSettingsDao
import com.talravan.data.notification.queuedNotification.QueuedNotificationDao
import com.talravan.data.report.ReportReasonDao
import com.talravan.data.search.SearchSettingDao
import com.talravan.data.user.UserDao
import com.talravan.data.util.session.Session
import com.talravan.data.util.temporizedIds.TemporizedIdsDao
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.DebugFeature
import com.talravan.helper.ThemeHelper
import com.talravan.helper.picture.coil.CoilPictureConfig
import com.talravan.helper.preferences.PreferencesAccountHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.realm.ConfigRealmModule
import com.talravan.helper.realm.HelperRealmModule
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.bi.BiHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper
import com.talravan.network.Interceptors
import com.talravan.network.TLSSocketFactory
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import dagger.hilt.android.HiltAndroidApp
import io.realm.kotlin.Realm
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Implements SingletonImageLoader.Factory so Coil builds its shared loader through newImageLoader,
 * and Configuration.Provider so WorkManager takes its settings from workManagerConfiguration.
 */
@HiltAndroidApp
class App : Hilt_App(), SingletonImageLoader.Factory, Configuration.Provider {

    // *********************************
    // ***** STATIC VALUES/METHODS *****
    // *********************************

    companion object {
        // ***** ATTRIBUTES ***** \\
        lateinit var instance: App
        /**
         * Only setActivityVisibility writes it: true on every activity resume and false on every
         * pause. So it is false in the gap between one activity pausing and the next one resuming.
         */
        var activityVisible = false // Variable that will check the current activity state

        // ***** USER-FRIENDLY METHODS ***** \\
        val context: Context
            get() = instance

        /**
         * Returns the last resumed activity if the weak reference still holds it, otherwise the
         * application context. That activity may since have paused, because only a resume replaces
         * the reference.
         */
        val activityContext: Context
            get() {
                val currentActivity = App.instance.currentActivity
                return currentActivity ?: App.context
            }

        /**
         * Resources of the application context, which initLocal has already switched to the forced
         * locale.
         */
        val resources: Resources
            get() {
                val context = context
                return context.resources
            }

        /**
         * Reads the lateinit instance, so it throws UninitializedPropertyAccessException if called
         * before onCreate.
         */
        fun hasNetwork(): Boolean {
            return instance.isNetworkConnected()
        }

        fun setActivityVisibility(visibility: Boolean) {
            activityVisible = visibility
        }

        // ***** STRING / STRING ARRAY / STRING ARRAY WITH VALUES METHODS ***** \\
        // SAME METHODS WITHOUT Int? AND WITH Int? FOR MORE COMFORT
        fun getString(id: Int, vararg formatArgs: Any?): String {
            return context.getString(id, *formatArgs)
        }

        /**
         * Nullable overload: a null id returns null instead of resolving, so callers can pass
         * optional resource ids straight through. The Int? overload of getQuantityString below
         * follows the same rule.
         */
        fun getString(id: Int?, vararg formatArgs: Any?): String? {
            if (id != null) {
                return context.getString(id, *formatArgs)
            }
            return null
        }

        fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String {
            return resources.getQuantityString(id, quantity, *formatArgs)
        }

        fun getQuantityString(id: Int?, quantity: Int, vararg formatArgs: Any?): String? {
            if (id != null) {
                return resources.getQuantityString(id, quantity, *formatArgs)
            }
            return null
        }

        fun getStringArray(id: Int): Array<String> {
            return resources.getStringArray(id)
        }

        /**
         * Replaces each literal "%s" in every array item with value by plain text replacement, not
         * formatting. For example, ["Score %s", "Done"] with value "42" gives ["Score 42",
         * "Done"]. Items without %s pass through unchanged.
         */
        fun getStringArrayWithValue(id: Int, value: String): List<String> {
            val list = getStringArray(id)
            // Presized to the array length, since each input item yields exactly one output item.
            val result = ArrayList<String>(list.size)

            for (s in list) {
                result.add(s.replace("%s", value, false))
            }
            return result
        }

        // ***** AV1 CHECKERS ***** \\

        //AV1 support
        val isAV1CodecSupported: Boolean
            get() {
                // True only if a decoder lists the AV1 type and is hardware accelerated. Below API
                // 29 the hardware check returns false, so this is false there as well.
                val isAV1SoftwareSupported = isAV1SoftwareSupported()
                return isAV1SoftwareSupported && isAV1HardwareAccelerated()
            }

        fun isAV1SoftwareSupported(): Boolean {
            // Scans every codec from ALL_CODECS, skips encoders, and compares each supported MIME
            // type case-insensitively with the av1_video_codec string resource. It returns on the
            // first match.
            val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
            for (mci in codecList.codecInfos) {
                if (mci.isEncoder) {
                    continue
                }

                for (curString in mci.supportedTypes) {
                    if (curString.equals(getString(R.string.av1_video_codec), ignoreCase = true)) {
                        return true
                    }
                }
            }
            return false
        }

        fun isAV1HardwareAccelerated(): Boolean {
            // isHardwareAccelerated exists only from API 29 (Q), so older devices report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
                    for (mci in codecList.codecInfos) {
                        if (mci.isEncoder) {
                            continue
                        }

                        for (curString in mci.supportedTypes) {
                            if (curString.equals(getString(R.string.av1_video_codec), ignoreCase = true)) {
                                // Returns the flag of the first matching decoder only, even if a
                                // later decoder for the same type is accelerated.
                                return mci.isHardwareAccelerated
                            }
                        }
                    }
                }
                return false
        }
    }

    // ***************************
    // ***** INNER CODE CLASS *****
    // ***************************

    class AppLifecycleListener : DefaultLifecycleObserver  {

        /// ****** ACCESS METHODS ***** ///

        override fun onStart(owner: LifecycleOwner) {
            // ProcessLifecycleOwner dispatches onStart when the first activity starts after the
            // app was fully in the background. Each time, Session.start is handed a callback that
            // throws the "SESSION" broadcast.
            Session.start { BroadcastHelper.throwBroadcast("SESSION") }
        }
    }

    // ****************************
    // ***** OBJECTS/VARIABLES *****
    // ****************************

    @Inject
    lateinit var hiltWorkerFactory: HiltWorkerFactory

    /**
     * Hilt injects this during super.onCreate; cleanLocalDatabaseAtLaunch reads it.
     */
    @Inject
    lateinit var pictureConfigDao: PictureConfigDao

    var realmTalravanInstance: Realm? = null
    var realmConfigInstance: Realm? = null
    var realmHelperInstance: Realm? = null
    /**
     * Guards the one-time TrackingHelper.initTracking call. It is set only after a LaunchActivity
     * or LoggedActivity resumes, so other activities resuming first do not start tracking.
     */
    private var isTrackingInitialized = false

    /**
     * Held weakly so the application, which outlives every activity, does not keep a finished
     * activity reachable.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    // the current activity that is active in the foreground
    val currentActivity: Activity?
        get() {
            currentActivityRef?.let {
                return it.get()
            }
            return null
        }

    // ****************************
    // ***** OVERRIDE METHODS *****
    // ****************************

    //HiltWorkerFactory configuration
    override val workManagerConfiguration: Configuration
        get() {
            // A new Configuration is built on each read: verbose WorkManager logging, the Hilt
            // worker factory so workers receive injected dependencies, and the package name as
            // default process name.
            return Configuration.Builder()
                .setMinimumLoggingLevel(Log.VERBOSE)
                .setWorkerFactory(hiltWorkerFactory)
                .setDefaultProcessName(packageName)
                .build()
        }

    /* Called at the start of the app */
    override fun onCreate() {
        // Must run first, because the Hilt base class performs field injection here;
        // hiltWorkerFactory and pictureConfigDao are unset before it returns.
        super.onCreate()

        // Assigned before the remaining steps so the companion accessors work while those steps
        // run.
        instance = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        CoilPictureConfig.init(this)
        initLocal() // init the language of the app
        PreferencesAccountHelper.migrateUserIdPreference()
        // initRealm runs synchronously on the main thread. cleanLocalDatabaseAtLaunch starts its
        // deletion on the IO dispatcher and returns at once, so that deletion may still be running
        // while the first activity starts.
        initRealm()
        cleanLocalDatabaseAtLaunch() // clean local database: pictures
        initTheme()
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // Only resume replaces the reference. Pause clears visibility but leaves the
                // reference, so currentActivity can still return a paused activity.
                currentActivityRef = WeakReference<Activity>(activity)
                setActivityVisibility(true)
                if (!isTrackingInitialized) {
                    if (activity is LaunchActivity || activity is LoggedActivity) {
                        TrackingHelper.initTracking()
                        isTrackingInitialized = true
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                setActivityVisibility(false)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * The OkHttp client runs Interceptors.pictureHeadersInterceptor on every request and uses the
     * custom TLS socket factory together with its own trust manager.
     */
    override fun newImageLoader(context: Context): ImageLoader {
        val mySSLSocketFactory = TLSSocketFactory()
        val okHttpBuilder = OkHttpClient.Builder()
            .addInterceptor(Interceptors.pictureHeadersInterceptor())
            .sslSocketFactory(mySSLSocketFactory, mySSLSocketFactory.getTrustManager())

        return ImageLoader.Builder(this)
            .components {
                // The client is built inside the callFactory lambda, so building waits until Coil
                // calls it. The fetcher is registered for coil3.Uri, and CacheControlCacheStrategy
                // applies HTTP Cache-Control headers to cached responses.
                add(OkHttpNetworkFetcherFactory(callFactory = {okHttpBuilder.build()}, cacheStrategy = {
                    CacheControlCacheStrategy()
                }), Uri::class) }
            .build()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Determine which lifecycle or system event was raised.
        when (level) {
            // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has gone to the background;
            // every other level is ignored.
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> {
                /*
                    Release any UI objects that currently hold memory.

                    The user interface has moved to the background.
                 */

                val accountId = AccountDao.get()?.id
                // The account id is read before this block, while the Realms are still open; the
                // same branch closes all three at its end.
                Session.end { session ->
                    BiHelper.logSession(
                        accountId, session
                    )
                }
                // Both notification tables are emptied every time the UI is hidden, not only at
                // launch.
                NotificationDao.deleteAll()
                QueuedNotificationDao.deleteAll()
                TalravanRealmModule.closeRealmInstance()
                ConfigRealmModule.closeRealmInstance()
                HelperRealmModule.closeRealmInstance()
            }
            else -> {
            }
        }
    }

    /**
     * Opens the three Realms, reports their sizes when due, compacts each one, then clears tables
     * that hold data for a single run. Sizes are sent before compaction so they show the
     * uncompacted files.
     */
    fun initRealm() {
        TalravanRealmModule.getRealmInstance()
        ConfigRealmModule.getRealmInstance()
        HelperRealmModule.getRealmInstance()

        // Sizes are sent only when the stored SINCE_CLEAN_DATABASE count exceeds 2. A value of 3
        // sends; 2, or a missing key read as 0, does not.
        val sendRealmSize = SharedPreferencesHelper.get().getInt(Constants.Preference.SINCE_CLEAN_DATABASE.key, 0) > 2

        if (sendRealmSize) {
            FirebaseEventHelper.sendRealmDatabaseSize(TalravanRealmModule.configuration)
            FirebaseEventHelper.sendRealmDatabaseSize(ConfigRealmModule.configuration)
            FirebaseEventHelper.sendRealmDatabaseSize(HelperRealmModule.configuration)
        }

        // Each database is compacted in its own try so one failure does not skip the others. A
        // failure is logged and that database file is deleted, which drops its local data instead
        // of stopping startup.
        try {
            TalravanRealmModule.compact()
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.REALM, this.toString(), e)
            TalravanRealmModule.deleteRealmDatabase()
        }
        try {
            ConfigRealmModule.compact()
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.REALM, this.toString(), e)
            ConfigRealmModule.deleteRealmDatabase()
        }
        try {
            HelperRealmModule.compact()
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.REALM, this.toString(), e)
            HelperRealmModule.deleteRealmDatabase()
        }

        // Only the Talravan database size is sent again after compaction, with the extra flag set,
        // so it can be compared with the size sent before.
        if (sendRealmSize) {
            FirebaseEventHelper.sendRealmDatabaseSize(
                TalravanRealmModule.configuration,
                true
            )
        }

        // short method to delete all local values
        ReportReasonDao.deleteAll()
        // These run on every launch, after compaction, so the listed tables start each run empty.
        BoostDao.deleteAllDurations()
        GeoResultDao.deleteAll()
        TemporizedIdsDao.deleteAll()
        SearchSettingDao.deleteAll()
        EmailSettingsDao.deleteAll()
        // Users are kept; only their per-session charmed state is reset.
        UserDao.resetAllCharmedOnSession()
    }

    fun cleanLocalDatabaseAtLaunch() {
        // A new CoroutineScope on Dispatchers.IO; the returned job is not stored, so onCreate
        // neither waits for it nor cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            pictureConfigDao.delete()
        }
    }

    fun initTheme() {
        // Reapplies the saved theme mode on every process start.
        ThemeHelper.applyTheme(ThemeHelper.getSavedMode())
    }

    fun initLocal() {
        // Forces Italian for the whole process whatever the device language. The JVM default
        // locale changes formatting, and the updated configuration changes which string resources
        // load.
        val locale = Locale("it")
        Locale.setDefault(locale)
        // Copies the current configuration so that only its locale differs.
        val config = android.content.res.Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    // ****************************
    // ***** PUBLIC METHODS *****
    // ****************************

    fun isNetworkConnected(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Returns false when there is no active network, since its capabilities are then null.
        // Only cellular or Wi-Fi transport counts, so Ethernet returns false. Validated internet
        // access is not checked.
        return if (capabilities == null) false else (capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI))
    }
}
