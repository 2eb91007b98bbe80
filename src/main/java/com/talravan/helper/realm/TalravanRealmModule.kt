/*
 * Opens and caches one Realm on talravan.realm, hands out the cached instance to callers, and can
 * close, compact or delete the file through the same configuration. The open instance lives in
 * App.instance.realmTalravanInstance, so getRealmInstance, closeRealmInstance and
 * deleteRealmDatabase all share that one slot. The clean methods reach the data through other
 * helpers: a write transaction that empties the non-account classes, and a user-list prune by age
 * run at start and resume.
 */
package com.talravan.helper.realm

import com.talravan.App
import com.talravan.Constants
import com.talravan.data.account.Account
import com.talravan.data.account.AccountFeatures
import com.talravan.data.account.AccountSubscription
import com.talravan.data.boost.BoostDuration
import com.talravan.data.config.application.Application
import com.talravan.data.news.News
import com.talravan.data.notification.Notification
import com.talravan.data.notification.emailSettings.EmailSetting
import com.talravan.data.notification.localNotification.LocalPushNotification
import com.talravan.data.notification.pushSettings.PushSettings
import com.talravan.data.notification.pushSettings.PushType
import com.talravan.data.notification.queuedNotification.QueuedNotification
import com.talravan.data.registration.Registration
import com.talravan.data.report.ReportReason
import com.talravan.data.reward.Reward
import com.talravan.data.search.magicSearch.example.LoopExample
import com.talravan.data.shop.inapp.promo.InappPromo
import com.talravan.data.survey.Answer
import com.talravan.data.survey.Choice
import com.talravan.data.survey.Question
import com.talravan.data.survey.Survey
import com.talravan.data.survey.SurveyAnswers
import com.talravan.data.thread.Thread
import com.talravan.data.thread.messages.Audio
import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.data.user.User
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.data.user.picture.UserPicture
import com.talravan.data.user.user.UserFields
import com.talravan.data.user.user.UserMore
import com.talravan.data.user.user.UserProfile
import com.talravan.data.user.user.UserProfileItem
import com.talravan.data.user.user.UserSummary
import com.talravan.data.user.userlist.UserList
import com.talravan.data.user.userlist.UserListDao
import com.talravan.data.util.metaNotification.MetaNotification
import com.talravan.data.util.session.Session
import com.talravan.data.util.utilNextUrl.UtilNextUrl
import com.talravan.data.util.utilTimer.UtilTimer
import com.talravan.data.user.rating.Rating
import com.talravan.extension.RealmExtensionHelper
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

/**
 * Instance local database for Talravan local object
 *
 */
object TalravanRealmModule {

    /**
     * Returns the cached instance when App.instance holds one; otherwise opens the file with
     * configuration and stores the new instance, so later calls reuse it until closeRealmInstance
     * clears the slot.
     */
    fun getRealmInstance(): Realm {
        return App.instance.realmTalravanInstance ?: run {
            DebugFeature.REALM.debug(message = "open talravan.realm")
            val realmInstance: Realm = Realm.open(configuration)
            App.instance.realmTalravanInstance = realmInstance
            return@run realmInstance
        }
    }

    /**
     * Clearing the slot after close makes the next getRealmInstance open a fresh instance instead
     * of returning a closed one; with nothing cached this only logs.
     */
    fun closeRealmInstance() {
        DebugFeature.REALM.debug(message = "close talravan.realm")
        App.instance.realmTalravanInstance?.close()
        App.instance.realmTalravanInstance = null
    }

    fun compact() {
        DebugFeature.REALM.debug(message = "compact talravan.realm")
        Realm.compactRealm(configuration)
    }

    /**
     * The cached instance is closed first so this module no longer holds the file open while it is
     * deleted. Any exception from deleteRealm is logged to Crashlytics and not rethrown, so
     * callers carry on even if the file is still there.
     */
    fun deleteRealmDatabase() {
        DebugFeature.REALM.debug(message = "delete talravan.realm")
        closeRealmInstance()
        try {
            Realm.deleteRealm(configuration)
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.REALM, this.toString(), e)
        }
    }

    /**
     * The getter builds a new RealmConfiguration on every access. The schema must list every
     * stored class, including the account classes that the clean keeps.
     * deleteRealmIfMigrationNeeded means a schema change wipes the whole file, account data
     * included, instead of migrating it.
     */
    val configuration: RealmConfiguration
        get() {
            return RealmConfiguration.Builder(
                schema = setOf(
                    Application::class,
                    ReportReason::class,
                    BoostDuration::class,
                    Registration::class,
                    Account::class,
                    AccountFeatures::class,
                    AccountSubscription::class,
                    User::class,
                    UserSummary::class,
                    UserProfile::class,
                    UserProfileItem::class,
                    UserFields::class,
                    UserMore::class,
                    UserPicture::class,
                    UserList::class,
                    Thread::class,
                    ThreadMessage::class,
                    ThreadMessageDraft::class,
                    Audio::class,
                    Hashtag::class,
                    Session::class,
                    News::class,
                    Notification::class,
                    MetaNotification::class,
                    QueuedNotification::class,
                    UtilNextUrl::class,
                    UtilTimer::class,
                    Reward::class,
                    Rating::class,
                    Survey::class,
                    Question::class,
                    Answer::class,
                    SurveyAnswers::class,
                    Choice::class,
                    InappPromo::class,
                    PushSettings::class,
                    PushType::class,
                    LocalPushNotification::class,
                    EmailSetting::class,
                    LoopExample::class
                )
            )
                .name("talravan.realm")
                .deleteRealmIfMigrationNeeded()
                .build()
        }

    /**
     * Clean database except account data to add a new user or other account
     */
    fun cleanAllExceptAccount(performAfter: (() -> Unit)? = null) {
        // The transaction deletes every object of each class it lists inside one write. Classes in
        // the schema but not in that list survive, such as Account, Registration, UserPicture and
        // the survey classes. performAfter is handed on to asyncTransaction unchanged.
        RealmExtensionHelper.asyncTransaction(CleanAllExceptAccountTransaction(), performAfter)
    }

    /**
     * Calling at startApp
     */
    fun cleanStartApp() {
        DebugFeature.REALM.debug(message = "cleanStartApp")
        // On start the only cleanup is pruning user lists older than the interval below.
        cleanUsersList()
    }

    /**
     * Calling at resumeApp
     */
    fun cleanResumeApp() {
        DebugFeature.REALM.debug(message = "cleanResumeApp")
        // Resume runs the same prune as start, so lists left over while the app was in the
        // background are dropped too.
        cleanUsersList()
    }

    fun cleanUsersList() {
        // The cutoff is now minus the MINUTES_20 interval. For example, if that interval is
        // 1,200,000 ms and now is 5,000,000, then lists from before 3,800,000 are passed to
        // removeAllBeforeTime.
        val currentTimestamp = System.currentTimeMillis()
        // remove user lists before x minutes
        UserListDao.removeAllBeforeTime(
            currentTimestamp - Constants.Interval.MINUTES_20.milliseconds
        )
    }

}
