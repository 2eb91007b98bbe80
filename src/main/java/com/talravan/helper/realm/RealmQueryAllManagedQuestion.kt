/*
 * Runs a Realm query against Question objects and returns the hits as a RealmList, or null when
 * the result is empty or invalid. The filter text and args are logged first. The filter, or
 * TRUEPREDICATE when it is absent, then drives find.
 */
package com.talravan.helper.realm

import com.talravan.data.survey.Question
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import kotlin.jvm.functions.Function0

class RealmQueryAllManagedQuestion(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : Function0<RealmList<Question>?> {

    override fun invoke(): RealmList<Question>? = with(realmInstance) {
        query?.let {
            DebugFeature.REALM.debug(message = "query object:${Question::class.simpleName} : query:$it")
            args.forEach {
                DebugFeature.REALM.debug(message = "query args : $it")
            }
        }

        val finalQuery = if (query.isNullOrEmpty()) "TRUEPREDICATE" else query
        val results = query(Question::class, finalQuery, *args).find()
        val list = realmListOf<Question>()
        list.addAll(results)

        // Return null if the results are empty or they are not valid
        if (results.isEmpty()
            || results.any { !it.isValid() }
        ) {
            // A single invalid object is enough to drop the whole result, so a partial list is
            // never returned.
            return null
        }

        return@with list
    }
}
