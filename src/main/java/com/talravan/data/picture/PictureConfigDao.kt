package com.talravan.data.picture

import com.talravan.extension.realmDelete
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst

object PictureConfigDao {

    // A blank PictureConfig only serves as receiver to reach its realm instance.
    fun get(): PictureConfig? {
        return PictureConfig().realmQueryFirst<PictureConfig>(*arrayOf())
    }

    fun delete() {
        // The empty spread passes no filter arguments to realmDelete.
        PictureConfig().realmDelete<PictureConfig>(
            *arrayOf(),
        )
    }

    fun update(
        data: PictureConfig?,
        performAfter: (() -> Unit)? = null,
    ) {
        // A null data skips the write, and performAfter is then never invoked.
        data?.realmInsertOrUpdate(performAfter)
    }
}
