package com.talravan.data.registration

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object RegistrationDao {

    /**
     * Null before a registration is started or after delete.
     */
    fun get(): Registration? {
        return Registration().realmQueryFirst()
    }

    /**
     * A null registration is not written and performAfter is not run.
     */
    fun update(data: Registration?, performAfter: (() -> Unit)? = null) {
        data?.realmInsertOrUpdate(performAfter)
    }

    fun delete() {
        // Removes every stored Registration row.
        Registration().realmDeleteAll()
    }
}
