/*
 * Keeps the member's search settings in Realm, where an update replaces the whole set.
 */
package com.talravan.data.search

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll

object SearchSettingDao {

    fun getAll(): List<SearchSetting> = SearchSetting().realmQueryAll() ?: emptyList()

    /**
     * Replaces the stored settings with these; a null list only clears them.
     */
    fun update(settings: List<SearchSetting>?, performAfter: (() -> Unit)? = null) {
        // The write runs inside the delete's callback, so the new rows go in only after the old
        // ones are gone; an empty or null list skips the write and only runs performAfter.
        deleteAll {
            if (settings.isNullOrEmpty()) performAfter?.invoke()
            else settings.realmInsertOrUpdate(performAfter)
        }
    }

    fun deleteAll(performAfter: (() -> Unit)? = null) {
        SearchSetting().realmDeleteAll(performAfter = performAfter)
    }
}
