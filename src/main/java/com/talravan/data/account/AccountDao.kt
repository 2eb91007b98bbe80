/*
 * Stores the signed-in account locally. It reads the first stored Account, and writes it to Realm
 * and to the account preferences, optionally restarting a refresh timer. It can also delete
 * pictures or every account-related record. deleteAll runs asynchronously, deleting accounts,
 * features and subscriptions inside one realmTransaction block, then hands the same realm and
 * transaction to UserDao.
 */
package com.talravan.data.account

import com.talravan.Constants
import com.talravan.data.user.UserDao
import com.talravan.data.user.picture.UserPicture
import com.talravan.data.util.utilTimer.UtilTimerDao
import com.talravan.extension.RealmExtensionHelper
import com.talravan.extension.getRealmInstance
import com.talravan.extension.realmDelete
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAllManaged
import com.talravan.extension.realmQueryFirst
import com.talravan.extension.realmTransaction
import com.talravan.helper.preferences.PreferencesAccountHelper
import com.talravan.helper.realm.TalravanRealmModule

object AccountDao {
    fun get(): Account? {
        return Account().realmQueryFirst()
    }

    /**
     * A null account is ignored: nothing is written, and no timer or preference changes. Otherwise
     * the ACCOUNT timer is reset to the five-minute interval only when asked.
     */
    fun update(data: Account?, needUpdateTimer: Boolean = false) {
        if (data == null) {
            return
        }

        data.realmInsertOrUpdate()

        if (needUpdateTimer) {
            UtilTimerDao.update(Constants.Timer.ACCOUNT, Constants.Interval.MINUTES_5)
        }

        PreferencesAccountHelper.saveAccountPref(data)
    }

    fun deletePicture(pictureId: String) {
        // $0 binds pictureId as a query argument, so every UserPicture with that id is removed.
        UserPicture().realmDelete("id == $0", pictureId)
    }

    fun deleteAll() {
        RealmExtensionHelper.asyncTransaction({
            TalravanRealmModule.configuration.getRealmInstance().let { realm ->
                realm.realmTransaction { realmTransaction ->
                    Account().realmQueryAllManaged(realm)?.forEach {
                        // findLatest maps each object queried from realm into the transaction, and
                        // objects already gone return null and are skipped.
                        realmTransaction.findLatest(it)?.let { realmAccount ->
                            realmTransaction.delete(realmAccount)
                        }
                    }
                    AccountFeatures().realmQueryAllManaged(realm)?.forEach {
                        realmTransaction.findLatest(it)?.let { realmAccountFeatures ->
                            realmTransaction.delete(realmAccountFeatures)
                        }
                    }
                    AccountSubscription().realmQueryAllManaged(realm)?.forEach {
                        realmTransaction.findLatest(it)?.let { realmAccountSubscription ->
                            realmTransaction.delete(realmAccountSubscription)
                        }
                    }
                    // User records are deleted in this same transaction.
                    UserDao.deleteAll(realm, realmTransaction)
                }
            }
        })
    }
}
