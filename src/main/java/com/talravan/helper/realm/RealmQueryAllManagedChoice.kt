/*
 * Queries the realm for Choice objects and gathers them into a new RealmList, returning null
 * instead of an empty list. Debug output is written only when a query string is supplied: one
 * message for the query and one for each argument.
 */
package com.talravan.helper.realm

import com.talravan.data.survey.Choice
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import kotlin.jvm.functions.Function0

class RealmQueryAllManagedChoice(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : Function0<RealmList<Choice>?> {

    override fun invoke(): RealmList<Choice>? = with(realmInstance) {
        query?.let {
            DebugFeature.REALM.debug(message = "query object:${Choice::class.simpleName} : query:$it")
            args.forEach {
                DebugFeature.REALM.debug(message = "query args : $it")
            }
        }

        val finalQuery = if (query.isNullOrEmpty()) "TRUEPREDICATE" else query
        val results = query(Choice::class, finalQuery, *args).find()
        val list = realmListOf<Choice>()
        // The list is filled before the checks below, so when they fail it is dropped and null is
        // returned.
        list.addAll(results)

        // Return null if the results are empty or they are not valid
        if (results.isEmpty()
            || results.any { !it.isValid() }
        ) {
            return null
        }

        return@with list
    }
}
