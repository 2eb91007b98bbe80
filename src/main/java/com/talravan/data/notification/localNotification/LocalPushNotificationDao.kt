/*
 * Reads, deletes and inserts-or-updates stored LocalPushNotification records matched by their type
 * string. Each operation calls extension functions from RealmExtensionHelper, which `with` brings
 * into scope. The write operations pass their optional performAfter callback straight on to the
 * helper.
 */
package com.talravan.data.notification.localNotification

import com.talravan.extension.RealmExtensionHelper

object LocalPushNotificationDao {
    fun get(
        typeName: String
    ): com.talravan.data.notification.localNotification.LocalPushNotification? {
        return with(RealmExtensionHelper) {
            // The new instance is only the receiver that the extension call needs; the $0 argument
            // does the filtering, and the nullable result means no match.
            LocalPushNotification().run {
                realmQueryFirst<LocalPushNotification>(
                    "type == \$0", typeName
                )
            }
        }
    }

    fun remove(
        type: String,
        performAfter: (() -> Unit)?
    ) {
        with(RealmExtensionHelper) {
            LocalPushNotification().apply {
                realmDelete<LocalPushNotification>(
                    "type == \$0", type,
                    performAfter = performAfter
                )
            }
        }
    }

    fun update(
        data: com.talravan.data.notification.localNotification.LocalPushNotification?,
        performAfter: (() -> Unit)?
    ) {
        // When data is null the write is skipped, so performAfter is never invoked.
        data?.apply {
            with(RealmExtensionHelper) {
                realmInsertOrUpdate(performAfter = performAfter)
            }
        }
    }
}
