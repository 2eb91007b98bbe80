/*
 * Wipes most locally stored model types from one Realm in a single pass. It opens a Realm from
 * TalravanRealmModule.configuration and reads each model type through `realm`. It then removes
 * that type through the transaction handle `it`, one type after another. Users go through UserDao
 * instead of a blanket delete, and user pictures depend on whether a Registration is stored.
 */
package com.talravan.helper.realm

import com.talravan.data.news.News
import com.talravan.data.registration.Registration
import com.talravan.extension.getRealmInstance
import com.talravan.extension.realmDeleteAllManaged
import com.talravan.extension.realmQueryAllManaged
import com.talravan.extension.realmQueryFirstManaged
import com.talravan.extension.realmTransaction

/**
 * Clears cached data from the TalravanRealmModule Realm and keeps the account user and any
 * Registration. Every delete runs inside one realmTransaction block and uses its `it`.
 */
suspend fun cleanAllExceptAccount() {
    // Every query below reads through this instance, while each delete goes through the
    // transaction handle `it`.
    val realm = getRealmInstance(TalravanRealmModule.configuration)
    realmTransaction(realm) {
        // The user table is not cleared wholesale; UserDao receives both the Realm and the handle
        // and picks which users remain.
        com.talravan.data.user.UserDao.deleteAllExceptAccountUser(realm, it)

        // A new Thread instance only serves as the receiver that selects the type to query. When
        // the query returns null, the safe call skips the delete, and the same pattern repeats for
        // every type below.
        com.talravan.data.thread.Thread().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.thread.messages.ThreadMessage().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.thread.messages.Audio().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.user.hashtag.Hashtag().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        // User pictures are kept while a registration is stored
        if (Registration().realmQueryFirstManaged(realm) == null) {
            // The Registration lookup runs inside the same transaction after the deletes above,
            // and since Registration is never deleted here, that order does not change its result.
            com.talravan.data.user.picture.UserPicture().realmQueryAllManaged(realm)
                ?.realmDeleteAllManaged(it)
        }

        News().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.notification.Notification().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.util.metaNotification.MetaNotification().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.notification.queuedNotification.QueuedNotification().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.util.utilNextUrl.UtilNextUrl().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.util.utilTimer.UtilTimer().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.reward.Reward().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.user.rating.Rating().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.survey.Survey().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.survey.Question().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.survey.Choice().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.survey.SurveyAnswers().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.survey.Answer().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.shop.inapp.promo.InappPromo().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        com.talravan.data.notification.emailSettings.EmailSetting().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)

        // Any model type not listed in this block stays in the Realm after this call.
        com.talravan.data.search.magicSearch.example.LoopExample().realmQueryAllManaged(realm)
            ?.realmDeleteAllManaged(it)
    }
}
