/*
 * Reads and writes the stored MetaNotification record through Realm extension helpers.
 */
package com.talravan.data.util.metaNotification

import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object MetaNotificationDao {
    fun get(): MetaNotification? {
        return MetaNotification().realmQueryFirst()
    }

    /**
     * When data is null the write is skipped, so performAfter is never invoked here.
     */
    fun update(data: MetaNotification?, performAfter: () -> Unit) {
        data?.realmInsertOrUpdate(performAfter)
    }
}
