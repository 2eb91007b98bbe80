/*
 * Looks up a UtilNextUrl record by its id and saves records through the Realm insert-or-update
 * helper, returning null when the lookup finds nothing.
 */
package com.talravan.data.util.utilNextUrl

import com.talravan.extension.RealmExtensionHelper.realmInsertOrUpdate
import com.talravan.extension.RealmExtensionHelper.realmQueryFirst

object UtilNextUrlDao {

    fun get(
        key: String,
    ): UtilNextUrl? {
        val obj = UtilNextUrl()
        // The $0 placeholder is filled from args, so the key is bound as a value rather than
        // spliced into the query text.
        val query = "id == $0"
        val args = arrayOf<Any?>(key)
        return obj.realmQueryFirst(
            query,
            *args,
        )
    }

    fun update(
        data: UtilNextUrl,
    ) {
        data.realmInsertOrUpdate()
    }
}
