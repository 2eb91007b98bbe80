/*
 * Runs a Realm query on UserPicture when invoked and returns all matches in a RealmList. A null or
 * empty query selects every picture, and the result is null when nothing matches or any match is
 * no longer valid.
 */
package com.talravan.helper.realm

import com.talravan.data.user.picture.UserPicture
import com.talravan.helper.DebugFeature
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.isValid
import io.realm.kotlin.ext.query
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

class QueryAllUserPictures(
    private val realmInstance: Realm,
    private val query: String?,
    private val args: Array<out Any?>
) : () -> RealmList<UserPicture>? {
    override fun invoke(): RealmList<UserPicture>? {
        var finalQuery = this.query
        if (finalQuery != null) {
            DebugFeature.REALM.debug(message = "query object:" + UserPicture::class.simpleName + " : query:" + finalQuery)

            args.forEach { DebugFeature.REALM.debug(message = "query args : $it") }
        }
        // TRUEPREDICATE matches all objects, so leaving the query out selects every UserPicture.
        if (finalQuery.isNullOrEmpty())
            finalQuery = "TRUEPREDICATE"

        val realmResults = this.realmInstance.query<UserPicture>(
            finalQuery,
            *args
        ).find()
        val realmList: RealmList<UserPicture> = realmListOf()
        realmList.addAll(realmResults)
        // null when nothing was found or when any result is no longer valid
        return if (realmResults.isNotEmpty() && realmResults.none { it.isValid().not() })
            realmList
        else null
    }
}
