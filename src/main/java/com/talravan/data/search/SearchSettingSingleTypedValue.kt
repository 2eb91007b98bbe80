/*
 * Realm-stored record keyed by a nullable id, holding an optional index and label, with a one-line
 * text form.
 */
package com.talravan.data.search

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class SearchSettingSingleTypedValue() : RealmObject {
    @PrimaryKey
    var id: Int? = null

    var index: Int? = null

    var label: String? = null

    /**
     * Null fields print as "null", e.g. "id:3 index:null label:null".
     */
    override fun toString(): String = "id:" + this.id + " index:" + this.index + " label:" + this.label
}
