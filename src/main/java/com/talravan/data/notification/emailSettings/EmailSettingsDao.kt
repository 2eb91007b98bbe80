/*
 * Reads and writes the stored e-mail settings through the Realm helper extensions. The repository
 * calls replaceAll on each successful answer, so the stored rows are the latest list the server
 * sent.
 */
package com.talravan.data.notification.emailSettings

import com.talravan.extension.RealmExtensionHelper
import com.talravan.extension.getRealmInstance
import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmDeleteAllManaged
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmInsertOrUpdateManaged
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryAllManaged
import com.talravan.extension.realmTransaction
import com.talravan.helper.realm.TalravanRealmModule

object EmailSettingsDao {

    /**
     * Null when none is stored: the settings were never fetched.
     */
    fun getAll(): List<EmailSetting>? = EmailSetting().realmQueryAll()

    /**
     * Inserts or overwrites only the row with the same id and leaves the other settings as they
     * are.
     */
    fun update(emailSetting: EmailSetting, performAfter: (() -> Unit)? = null) {
        emailSetting.realmInsertOrUpdate(performAfter)
    }

    /**
     * Replaces every stored setting with these, in one write.
     */
    fun replaceAll(emailSettings: List<EmailSetting>, performAfter: (() -> Unit)? = null) {
        // Delete and insert share one transaction, so readers never see the table empty between
        // them. Settings the server stopped sending are removed. performAfter is passed as
        // runAfter.
        RealmExtensionHelper.asyncTransaction(runBefore = {
            val realm = getRealmInstance(TalravanRealmModule.configuration)
            realmTransaction(realm) { realmTransaction ->
                EmailSetting().realmQueryAllManaged(realmTransaction)?.realmDeleteAllManaged(realmTransaction)
                emailSettings.forEach { it.realmInsertOrUpdateManaged(realmTransaction) }
            }
        }, runAfter = performAfter)
    }

    fun deleteAll() {
        EmailSetting().realmDeleteAll()
    }
}
