/*
 * Callable query over QueuedNotification. It logs the query when one is given, runs it with the
 * supplied parameters and returns the matches in a RealmList. It returns null when nothing matches
 * or a match is no longer valid.
 */
package com.talravan.helper.realm

import com.talravan.data.notification.queuedNotification.QueuedNotification
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class QueryAllQueuedNotifications(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : () -> RealmList<QueuedNotification>? {
    override fun invoke(): RealmList<QueuedNotification>? {
        var finalQuery = this.query
        if (finalQuery != null) {
            DebugFeature.REALM.debug(message = "query object:" + QueuedNotification::class.simpleName + " : query:" + finalQuery)

            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // An absent or empty query is replaced by TRUEPREDICATE so the call returns every queued
        // notification.
        if (finalQuery.isNullOrEmpty())
            finalQuery = "TRUEPREDICATE"

        val realmResults = this.realmInstance.query<QueuedNotification>(
            finalQuery,
            *args
        ).find()
        // The results are gathered into a new RealmList, which is what callers receive instead of
        // the RealmResults.
        val realmList: RealmList<QueuedNotification> = realmListOf()
        realmList.addAll(realmResults)
        // null when nothing was found or when any result is no longer valid
        return if (realmResults.isNotEmpty() && realmResults.none { it.isValid().not() })
            realmList
        else null
    }
}
