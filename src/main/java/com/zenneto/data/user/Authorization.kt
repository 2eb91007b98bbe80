package com.zenneto.data.user

import androidx.annotation.Keep
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

class Authorization : RealmObject {
    @PrimaryKey var id: String? = null
    var to: Long? = null
    var type: String? = null
    var status: Boolean = false

    // Filled by Gson only; not part of the Realm schema
    @Ignore
    val attributes: Attributes? = null

    /**
     * Keep stops shrinking from removing or renaming the fields Gson fills by name.
     */
    @Keep
    inner class Attributes {
        val status: Boolean = false
        val type: String? = null
        val to: Long? = null
    }

    companion object {
        // Copies the nested JSON attributes onto the persisted properties
        fun fromJson(json: String): Authorization {
            return Gson().fromJson(json, Authorization::class.java).apply {
                // Any top-level values Gson read are overwritten here, so without attributes, to
                // and type become null and status false.
                to = attributes?.to
                type = attributes?.type
                status = attributes?.status ?: false
            }
        }
    }

}
