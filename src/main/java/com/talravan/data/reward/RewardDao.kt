/*
 * Looks up Reward records by their type field with a Realm query, and inserts or updates a given
 * Reward, doing nothing when it is null.
 */
package com.talravan.data.reward

import com.talravan.extension.RealmExtensionHelper.realmInsertOrUpdate
import com.talravan.extension.RealmExtensionHelper.realmQueryFirst

object RewardDao {
    fun get(type: String?): Reward? {
        return Reward().realmQueryFirst(query = "type == \$0", type)
    }

    fun update(data: Reward?) {
        if (data == null) {
            return
        }

        data.realmInsertOrUpdate()
    }
}
