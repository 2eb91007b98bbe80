/*
 * Wraps one Realm lookup of Audio objects as a no-argument function that yields a RealmList of
 * matches, or null. The query text and args are fixed at construction. Each invoke runs the query
 * again against realmInstance, so the results reflect the realm at the moment of the call.
 */
package com.talravan.helper.realm

import com.talravan.data.thread.messages.Audio
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import kotlin.jvm.functions.Function0

class RealmQueryAllManagedAudio(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : Function0<RealmList<Audio>?> {

    override fun invoke(): RealmList<Audio>? = with(realmInstance) {
        query?.let {
            DebugFeature.REALM.debug(message = "query object:${Audio::class.simpleName} : query:$it")
            args.forEach {
                DebugFeature.REALM.debug(message = "query args : $it")
            }
        }

        val finalQuery = if (query.isNullOrEmpty()) "TRUEPREDICATE" else query
        val results = query(Audio::class, finalQuery, *args).find()
        val list = realmListOf<Audio>()
        list.addAll(results)

        // Return null if the results are empty or they are not valid
        if (results.isEmpty()
            || results.any { !it.isValid() }
        ) {
            // This return leaves invoke itself, not just the lambda, because with is an inline
            // function.
            return null
        }

        return@with list
    }
}
