/*
 * Runs a Realm query on MetaNotification when invoked, logging the query and its arguments. It
 * hands back every match in a RealmList, or null when nothing matched or a match is no longer
 * valid.
 */
package com.talravan.helper.realm

import com.talravan.data.util.metaNotification.MetaNotification
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class QueryAllMetaNotifications(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : () -> RealmList<MetaNotification>? {
    override fun invoke(): RealmList<MetaNotification>? {

        var finalQuery = this.query
        if (finalQuery != null) {
            DebugFeature.REALM.debug(message = "query object:" + MetaNotification::class.simpleName + " : query:" + finalQuery)

            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // Without a query string the search uses TRUEPREDICATE and so returns all MetaNotification
        // objects.
        if (finalQuery.isNullOrEmpty())
            finalQuery = "TRUEPREDICATE"

        val realmResults = this.realmInstance.query<MetaNotification>(
            finalQuery,
            *args
        ).find()
        // The results are collected into a separate RealmList so the caller gets that type rather
        // than the RealmResults returned by find.
        val realmList: RealmList<MetaNotification> = realmListOf()
        realmList.addAll(realmResults)
        // null when nothing was found or when any result is no longer valid
        return if (realmResults.isNotEmpty() && realmResults.none { it.isValid().not() })
            realmList
        else null
    }
}
