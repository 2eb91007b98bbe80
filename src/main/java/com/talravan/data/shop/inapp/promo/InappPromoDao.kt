/*
 * Singleton wrapping Realm reads and writes of InappPromo records, with optional performAfter
 * callbacks on writes.
 */
package com.talravan.data.shop.inapp.promo

import com.talravan.extension.RealmExtensionHelper.realmDeleteAll
import com.talravan.extension.RealmExtensionHelper.realmInsertOrUpdate
import com.talravan.extension.RealmExtensionHelper.realmQueryAll

object InappPromoDao {

    /**
     * Realm request
     */
    fun getAll(): List<InappPromo> {
        // A null query result becomes an empty list.
        return InappPromo().realmQueryAll() ?: listOf()
    }

    fun deleteAll(performAfter: (() -> Unit)?) {
        InappPromo().realmDeleteAll(performAfter = performAfter)
    }

    fun update(inappPromos: List<InappPromo>?, performAfter: (() -> Unit)? = null) {
        // A null list skips the write and never calls performAfter.
        inappPromos?.realmInsertOrUpdate(performAfter)
    }

}
