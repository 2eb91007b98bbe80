/*
 * Reads and writes stored GeoResult records through the realm extension helpers: it lists country
 * entries, maps an id to its label and back, and clears or bulk-upserts the stored set.
 */
package com.talravan.data.account.geo

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll
import com.talravan.extension.realmQueryFirst

object GeoResultDao {

    fun getAllCountries(): List<GeoResult> {
        val countries = GeoResult().realmQueryAll<GeoResult>("type == \$0", "country")

        // A null query result becomes an empty list.
        return countries ?: emptyList()
    }

    fun getLabelFromId(id: String?): String? {
        // Only the first match is used; no match gives null.
        val region = GeoResult().realmQueryFirst<GeoResult>("id == \$0", id)

        return region?.label
    }

    fun getIdFromLabel(label: String?): String? {
        val region = GeoResult().realmQueryFirst<GeoResult>("label == \$0", label)

        return region?.id
    }

    fun deleteAll() {
        GeoResult().realmDeleteAll<GeoResult>()
    }

    fun updateAll(data: List<GeoResult>) {
        data.realmInsertOrUpdate()
    }

}
