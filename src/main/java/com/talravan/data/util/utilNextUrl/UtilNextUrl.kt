package com.talravan.data.util.utilNextUrl

import com.talravan.data.api.ApiReturn
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The url of the next page of a list, stored under the list's key.
 */
class UtilNextUrl() : RealmObject {

    @PrimaryKey
    var id: String = ""

    var nextUrl: String? = null

    constructor(id: String, apiReturn: ApiReturn?) : this() {
        this.id = id
        // Null when there is no answer or it has no next link, meaning no further page is known.
        this.nextUrl = apiReturn?.links?.next
    }
}
