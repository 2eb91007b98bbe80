/*
 * Callable query object for News. It takes a query string and its parameters, runs them against
 * the given Realm and returns the matches as a RealmList, or null if none are found or one has
 * become invalid.
 */
package com.talravan.helper.realm

import com.talravan.data.news.News
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class QueryAllNews(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : () -> RealmList<News>? {
    override fun invoke(): RealmList<News>? {
        var finalQuery = this.query
        if (finalQuery != null) {
            DebugFeature.REALM.debug(message = "query object:" + News::class.simpleName + " : query:" + finalQuery)

            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // Both null and "" become TRUEPREDICATE, the predicate that accepts every object, so an
        // unfiltered call lists all News.
        if (finalQuery.isNullOrEmpty())
            finalQuery = "TRUEPREDICATE"

        // find runs the query at once and returns its results.
        val realmResults = this.realmInstance.query<News>(
            finalQuery,
            *args
        ).find()
        val realmList: RealmList<News> = realmListOf()
        realmList.addAll(realmResults)
        // null when nothing was found or when any result is no longer valid
        return if (realmResults.isNotEmpty() && realmResults.none { it.isValid().not() })
            realmList
        else null
    }
}
