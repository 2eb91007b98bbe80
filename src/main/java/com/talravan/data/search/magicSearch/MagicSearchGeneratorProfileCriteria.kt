package com.talravan.data.search.magicSearch

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import org.mongodb.kbson.ObjectId

class MagicSearchGeneratorProfileCriteria : RealmObject {
    /**
     * A fresh ObjectId hex string is generated per instance, so each new object gets a unique key
     * unless one is assigned.
     */
    @PrimaryKey
    var id: String = ObjectId().toHexString()
    var type: String = ""
        /**
         * Only code inside this class can change type.
         */
        private set
    var value: String = ""
    var values: RealmList<String> = realmListOf()

    companion object {
        /**
         * The criterion of the profile field [type] (its id in config_magic_search_generator.json):
         * the words of its chosen value, or of its chosen values.
         */
        fun create(id: String?, type: String, value: String, values: List<String>) =
            MagicSearchGeneratorProfileCriteria().also { criteria ->
                id?.let { criteria.id = it }
                criteria.type = type
                criteria.value = value
                criteria.values.addAll(values)
            }
    }
}
