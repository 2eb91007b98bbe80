package com.talravan.helper.realm

import com.talravan.data.thread.Thread
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

// todo : maybe use system query builder system
class RealmThreadQuery(
    private val realmInstance: Realm,
    private val query: String?,
    vararg val args: Any?,
) : () -> RealmList<Thread>? {

    /**
     * Returns null both when nothing matches and when any match is invalid, so callers cannot tell
     * the two apart. A null or empty query selects every Thread.
     */
    override fun invoke(): RealmList<Thread>? {
        // prepare the resultList
        val resultList = realmListOf<Thread>()
        // log the query, even an empty one
        if (query != null) {
            DebugFeature.REALM.debug(message = "query object:${Thread::class.simpleName} : query:${query}")
            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // prepare query
        val predicateString = if (query.isNullOrEmpty()) {
            // do not apply anything
            "TRUEPREDICATE"
        } else {
            // Placeholders in query are filled in order from args.
            query
        }
        // find as results
        val results = realmInstance.query<Thread>(predicateString, *args).find()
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
