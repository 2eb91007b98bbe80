/*
 * Queries ThreadMessage objects from the realm and returns them in a RealmList, or null. The steps
 * run in a fixed order: log the query and args, pick the query text or TRUEPREDICATE, run find,
 * and add the results to a new list. It then returns null if none matched or any is invalid.
 */
package com.talravan.helper.realm

import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import kotlin.jvm.functions.Function0

class RealmQueryAllManagedThreadMessage(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : Function0<RealmList<ThreadMessage>?> {

    override fun invoke(): RealmList<ThreadMessage>? = with(realmInstance) {
        query?.let {
            // simpleName supplies the class name, so the log reads query object:ThreadMessage
            // followed by the query text.
            DebugFeature.REALM.debug(message = "query object:${ThreadMessage::class.simpleName} : query:$it")
            args.forEach {
                DebugFeature.REALM.debug(message = "query args : $it")
            }
        }

        val finalQuery = if (query.isNullOrEmpty()) "TRUEPREDICATE" else query
        val results = query(ThreadMessage::class, finalQuery, *args).find()
        val list = realmListOf<ThreadMessage>()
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
