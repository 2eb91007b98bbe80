/*
 * Runs a Realm query on Notification each time it is invoked. The results are returned as a
 * RealmList, or null when the query found nothing or any found object is no longer valid.
 */
package com.talravan.helper.realm

import com.talravan.data.notification.Notification
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class QueryAllNotifications(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : () -> RealmList<Notification>? {
    override fun invoke(): RealmList<Notification>? {
        var finalQuery = this.query
        if (finalQuery != null) {
            DebugFeature.REALM.debug(message = "query object:" + Notification::class.simpleName + " : query:" + finalQuery)

            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // TRUEPREDICATE stands in for a missing or empty query and matches all Notification
        // objects.
        if (finalQuery.isNullOrEmpty())
            finalQuery = "TRUEPREDICATE"

        // The spread args fill the query's $0, $1 placeholders in order, so their count must match
        // the placeholders used.
        val realmResults = this.realmInstance.query<Notification>(
            finalQuery,
            *args
        ).find()
        val realmList: RealmList<Notification> = realmListOf()
        realmList.addAll(realmResults)
        // null when nothing was found or when any result is no longer valid
        return if (realmResults.isNotEmpty() && realmResults.none { it.isValid().not() })
            realmList
        else null
    }
}
