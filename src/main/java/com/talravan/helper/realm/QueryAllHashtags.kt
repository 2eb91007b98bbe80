/*
 * Wraps a Realm query on Hashtag as a callable object. Invoking it runs the query string with its
 * arguments and returns the matches as a RealmList, or null when there are none.
 */
package com.talravan.helper.realm

import com.talravan.data.user.hashtag.Hashtag
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class QueryAllHashtags(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : () -> RealmList<Hashtag>? {
    override fun invoke(): RealmList<Hashtag>? {
        var finalQuery = this.query
        if (finalQuery != null) {
            DebugFeature.REALM.debug(message = "query object:" + Hashtag::class.simpleName + " : query:" + finalQuery)

            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // A null or empty query falls back to TRUEPREDICATE, which matches every Hashtag; an empty
        // string is still logged above, since only null skips the log.
        if (finalQuery.isNullOrEmpty())
            finalQuery = "TRUEPREDICATE"

        // args are spread as positional parameters, so "name == $0" with one string argument
        // compares name against that string.
        val realmResults = this.realmInstance.query<Hashtag>(
            finalQuery,
            *args
        ).find()
        val realmList: RealmList<Hashtag> = realmListOf()
        realmList.addAll(realmResults)
        // null when nothing was found or when any result is no longer valid
        return if (realmResults.isNotEmpty() && realmResults.none { it.isValid().not() })
            realmList
        else null
    }
}
