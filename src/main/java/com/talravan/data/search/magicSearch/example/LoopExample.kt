package com.talravan.data.search.magicSearch.example

import androidx.annotation.Keep
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * An example of magic search query, as the API proposes it to start a search.
 */
class LoopExample : RealmObject {

    @PrimaryKey
    var id: String? = null
    var label: String? = null

    /**
     * Realm ignores this field; only Gson fills it. fromJson copies its label into the stored
     * field.
     */
    @Ignore
    private var attributes: Attributes? = null

    @Keep
    class Attributes {
        var label: String? = null
    }

    companion object {
        fun fromJson(json: String): LoopExample {
            val example = Gson().fromJson(json, LoopExample::class.java)
            // Without attributes, label stays null.
            example.label = example.attributes?.label
            return example
        }
    }
}
