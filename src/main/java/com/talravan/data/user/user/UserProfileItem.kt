/*
 * Holds one user's answer to one profile field as a Realm object, with the answer kept as raw JSON
 * text. The getters decode that JSON with Gson as a string, an int, one choice or a list of
 * choices. The choice getters then look up the field's definition through ProfileFieldDao and take
 * each choice's hashtag from there. Every getter turns a parse exception into null.
 */
package com.talravan.data.user.user

import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.extension.DataExtension
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

class UserProfileItem() : RealmObject {
    @PrimaryKey
    var id: String? = null
    var userId: String = "-1"
    var profileFieldId: String? = null
    var json: String? = null
    constructor(userId: String, profileFieldId: String, json: String) : this() {
        // The separator keeps two different pairs from giving the same id.
        id = "$userId-$profileFieldId"
        this.userId = userId
        this.profileFieldId = profileFieldId
        this.json = json
    }

    fun getStringValue(): String? {
        try {
            return Gson().fromJson(json, String::class.java)
        }catch (e: Exception){
            return null
        }
    }

    // -1 stands for "no value"
    fun getIntValue(notNeedNull: Boolean = false): Int? {
        try {
            val int =  Gson().fromJson(json, Int::class.java)
            // Missing JSON gives -1 when notNeedNull is set, while a stored -1 gives null, so the
            // two cases are mapped in opposite directions.
            if (int == null && notNeedNull) return -1
            if (int == -1) return null
            return int
        }catch (e: Exception){
            return null
        }
    }

    fun getItemValue(): UserProfileItemValue? {
        try {
            val value = Gson().fromJson(json, UserProfileItemValue::class.java)
            if(value != null) {
                val raw = ProfileFieldDao.get(profileFieldId)
                val rawItemValue = raw?.values?.firstOrNull { it.id == value.id }
                // The hashtag always comes from the field's value whose id matches; if none
                // matches, any hashtag in the parsed JSON is replaced by null.
                return value.copy(
                    hashtag =  rawItemValue?.hashtag,
                    profileFieldId = this.profileFieldId
                )
            }
        }catch (e: Exception){

        }
        return null
    }

    fun getListItemValue(): List<UserProfileItemValue>? {
        try {
            val value = Gson().fromJson(json, Array<UserProfileItemValue>::class.java)
            if(value != null) {
                val raw = ProfileFieldDao.get(profileFieldId)
                val values = raw?.values
                // The result keeps the parsed order, one element per parsed element, each matched
                // to the field's values by id as in getItemValue.
                return value.map {
                    val rawItemValue = values?.firstOrNull { item ->
                        item.id == it.id
                    }
                    it.copy(hashtag = rawItemValue?.hashtag, profileFieldId = this.profileFieldId)
                }
            }
        }
        catch (e: Exception){

        }
        return null
    }

    override fun toString(): String {
        return "id=$id, key=$profileFieldId, json=$json"
    }

    override fun equals(other: Any?): Boolean {
        return with(DataExtension)
        { 
            // Two items are equal only when id, userId, profileFieldId and json all match, or when
            // both are the same reference.
            this@UserProfileItem === other || (other != null && this@UserProfileItem.javaClass == other.javaClass && id == (other as UserProfileItem).id && userId == (other as UserProfileItem).userId && profileFieldId == (other as UserProfileItem).profileFieldId && json == (other as UserProfileItem).json)
        }
    }

    data class ChipValue(val displayText: String, val userProfileItemValue: UserProfileItemValue?)

    data class UserProfileItemValue(val id: Int, val value: String, val hashtag: String?, val profileFieldId: String?) {
        override fun toString(): String {
            return "id:$id value:$value hashtag:$hashtag profileFieldId:$profileFieldId"
        }
    }
}
