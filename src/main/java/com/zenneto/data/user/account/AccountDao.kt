package com.zenneto.data.user.account

import com.zenneto.data.user.UserDao
import com.zenneto.data.user.picture.UserPicture
import com.zenneto.data.util.utilTimer.UtilTimerDao
import com.zenneto.extension.RealmExtensionHelper
import com.zenneto.extension.getRealmInstance
import com.zenneto.extension.realmDelete
import com.zenneto.extension.realmInsertOrUpdate
import com.zenneto.extension.realmQueryAllManaged
import com.zenneto.extension.realmQueryFirst
import com.zenneto.extension.realmTransaction
import com.zenneto.helper.preferences.PreferencesAccountHelper
import com.zenneto.helper.realm.TalravanRealmModule

object AccountDao {
    fun get(): Account? {
        return Account().realmQueryFirst()
    }

    fun update(data: Account?, needUpdateTimer: Boolean = false) {
        // A null account is ignored, leaving the database, timer and preferences unchanged.
        if (data == null) {
            return
        }

        data.realmInsertOrUpdate()

        if (needUpdateTimer) {
            // Five minutes in milliseconds (5 * 60 * 1000 = 300000).
            UtilTimerDao.update("Account", 5 * 60 * 1000L)
        }

        PreferencesAccountHelper.saveAccountPref(data)
    }

    fun deletePicture(pictureId: String) {
        UserPicture().realmDelete("id == $0", pictureId)
    }

    fun deleteAll() {
        RealmExtensionHelper.asyncTransaction({
            // Runs on the async transaction helper, so the deletions finish after this call
            // returns; callers must not expect the account data to be gone right away.
            TalravanRealmModule.configuration.getRealmInstance().let { realm ->
                realm.realmTransaction { realmTransaction ->
                    Account().realmQueryAllManaged(realm)?.forEach {
                        // Objects come from a query on the outer realm, so each one is re-resolved
                        // inside the write transaction before deletion; objects already removed
                        // resolve to null and are skipped.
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
                    // User data is deleted in the same transaction, so the account and user
                    // deletions are committed together.
                    UserDao.deleteAll(realm, realmTransaction)
                }
            }
        })
    }
}
