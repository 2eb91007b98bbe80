package com.talravan.helper.realm

import com.talravan.data.boost.BoostDuration
import com.talravan.data.config.application.Application
import com.talravan.data.news.News
import com.talravan.data.notification.Notification
import com.talravan.data.notification.queuedNotification.QueuedNotification
import com.talravan.data.report.ReportReason
import com.talravan.data.reward.Reward
import com.talravan.data.thread.Thread
import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.data.user.User
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.data.user.rating.Rating
import com.talravan.data.user.user.UserFields
import com.talravan.data.user.user.UserMore
import com.talravan.data.user.user.UserProfile
import com.talravan.data.user.user.UserProfileItem
import com.talravan.data.user.user.UserSummary
import com.talravan.data.user.userlist.UserList
import com.talravan.data.util.metaNotification.MetaNotification
import com.talravan.data.util.session.Session
import com.talravan.data.util.utilNextUrl.UtilNextUrl
import com.talravan.data.util.utilTimer.UtilTimer
import com.talravan.helper.DebugFeature
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.ext.query

/**
 * Delete all data except account information
 */
class CleanAllExceptAccountTransaction : suspend (MutableRealm) -> Unit {

    /**
     * Deletes every object of each listed class inside one write transaction, so either all of
     * these deletions commit or none do. Empty results delete nothing. Schema classes not named
     * here survive the clean, alongside the account classes: UserPicture, Audio, Survey, Question,
     * Answer, SurveyAnswers, Choice, InappPromo, PushSettings, PushType, LocalPushNotification,
     * EmailSetting and LoopExample. A class added to the schema must also be added here if it
     * should be cleared when switching user. A registration under way stays too, so that a fresh
     * start of the launch screen (which runs this clean) can take it up again: its end and the
     * sign-out delete it themselves.
     */
    override suspend fun invoke(realm: MutableRealm) {
        DebugFeature.REALM.debug(message = "cleaningAll application data")

        // get application object
        realm.query<Application>()
            .find()
            .let { realm.delete(it) }

        // get reportReasons objects
        realm.query<ReportReason>()
            .find()
            .let { realm.delete(it) }

        // get boostDurations objects
        realm.query<BoostDuration>()
            .find()
            .let { realm.delete(it) }

        // get user object
        realm.query<User>()
            .find()
            .let { realm.delete(it) }

        // get user summary
        realm.query<UserSummary>()
            .find()
            .let { realm.delete(it) }

        // get user profile
        realm.query<UserProfile>()
            .find()
            .let { realm.delete(it) }

        // get user profile items
        realm.query<UserProfileItem>()
            .find()
            .let { realm.delete(it) }

        // get user lists
        realm.query<UserList>()
            .find()
            .let { realm.delete(it) }

        // get user fields
        realm.query<UserFields>()
            .find()
            .let { realm.delete(it) }

        // get user more
        realm.query<UserMore>()
            .find()
            .let { realm.delete(it) }

        // get thread object
        realm.query<Thread>()
            .find()
            .let { realm.delete(it) }

        // get thread message object
        realm.query<ThreadMessage>()
            .find()
            .let { realm.delete(it) }

        // get thread message draft object
        realm.query<ThreadMessageDraft>()
            .find()
            .let { realm.delete(it) }

        // get hashtag object
        realm.query<Hashtag>()
            .find()
            .let { realm.delete(it) }

        // get session
        realm.query<Session>()
            .find()
            .let { realm.delete(it) }

        // news
        realm.query<News>()
            .find()
            .let { realm.delete(it) }

        // notification
        realm.query<Notification>()
            .find()
            .let { realm.delete(it) }

        // metaNotification
        realm.query<MetaNotification>()
            .find()
            .let { realm.delete(it) }

        // queuedNotification
        realm.query<QueuedNotification>()
            .find()
            .let { realm.delete(it) }

        // next urls
        realm.query<UtilNextUrl>()
            .find()
            .let { realm.delete(it) }

        // reward
        realm.query<Reward>()
            .find()
            .let { realm.delete(it) }

        // utilTimer
        realm.query<UtilTimer>()
            .find()
            .let { realm.delete(it) }

        // rating
        realm.query<Rating>()
            .find()
            .let { realm.delete(it) }
    }

}
