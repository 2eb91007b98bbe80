package com.talravan.helper.realm

import com.talravan.data.util.utilTimer.UtilTimer
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

// todo : maybe use system query builder system
class RealmUtilTimerQuery(
    private val realmInstance: Realm,
    private val query: String?,
    vararg val args: Any?,
) : () -> RealmList<UtilTimer>? {

    /**
     * Returns null when nothing matches or when any match is invalid. A null or empty query
     * selects every UtilTimer.
     */
    override fun invoke(): RealmList<UtilTimer>? {
        // prepare the resultList
        val resultList = realmListOf<UtilTimer>()
        // log the query, even an empty one
        if (query != null) {
            DebugFeature.REALM.debug(message = "query object:${UtilTimer::class.simpleName} : query:${query}")
            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // prepare query
        val predicateString = if (query.isNullOrEmpty()) {
            // do not apply anything
            "TRUEPREDICATE"
        } else {
            // Placeholders in query are filled positionally from args, so the count and order of
            // args must match.
            query
        }
        // find as results
        val results = realmInstance.query<UtilTimer>(predicateString, *args).find()
        // is empty
        if (results.isEmpty()) {
            // Returns null rather than an empty list, so callers must treat null as "no rows".
            return null
        }
        // add results to the resultList, because a query result is a temp object
        resultList.addAll(results)
        // return null if at least one isValid = false
        // todo replace by isOnlySubObjectInvalid
        results.forEach { if (!it.isValid()) return null }
        // ok looks good !
        return resultList
    }

}
