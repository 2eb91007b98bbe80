/*
 * Runs a Realm query on Registration and returns the first match, typed as RealmObject, or null. A
 * null or empty query is replaced by TRUEPREDICATE, so the first stored Registration is returned.
 */
package com.talravan.helper.realm

import com.talravan.data.registration.Registration
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.types.RealmObject

class QueryFirstRegistration(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : () -> RealmObject? {
    override fun invoke(): RealmObject? {
        var finalQuery = this.query
        if (finalQuery != null) {
            DebugFeature.REALM.debug(message = "query object:" + Registration::class.simpleName + " : query:" + finalQuery)

            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        if (finalQuery.isNullOrEmpty())
            finalQuery = "TRUEPREDICATE"

        val result =
            this.realmInstance.query<Registration>(
                finalQuery,
                *args
            ).first().find()
        // The safe call covers both a missing result and an object that is no longer valid,
        // returning null in either case.
        return if (result?.isValid() == true) {
            result
        } else null
    }
}
