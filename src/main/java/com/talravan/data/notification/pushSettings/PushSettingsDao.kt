package com.talravan.data.notification.pushSettings

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

/**
 * The push settings are stored once (primary key unique = 0).
 */
object PushSettingsDao {

    fun get(): PushSettings? = PushSettings().realmQueryFirst()

    /**
     * get() for callers that name the type.
     */
    @JvmName("getTyped")
    @Suppress("UNCHECKED_CAST")
    fun <T : PushSettings> get(): T? = PushSettings().realmQueryFirst() as T?

    /**
     * A null settings writes nothing, and performAfter is then never called.
     */
    fun update(data: PushSettings?, performAfter: (() -> Unit)? = null) {
        data?.realmInsertOrUpdate(performAfter)
    }

    fun deleteAll() {
        PushSettings().realmDeleteAll()
    }
}
