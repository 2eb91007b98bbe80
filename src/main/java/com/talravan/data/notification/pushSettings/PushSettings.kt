/*
 * Stores a device's push notification settings as a Realm object and builds them from a JSON API
 * response. fromJson parses the record with Gson, matches each related push type against the
 * included API objects, sets its current value from the attribute settings map, and marks the
 * result as synced. The companion helpers load the stored record through PushSettingsDao, change a
 * push type's value or the sync flag, and write it back with update.
 */
package com.talravan.data.notification.pushSettings

import androidx.annotation.Keep
import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturn
import com.talravan.helper.parser.Parser
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

class PushSettings : RealmObject {

    /**
     * Gson fills token from the JSON "id" field.
     */
    @SerializedName("id")
    var token: String? = null
    var pushTypes: RealmList<PushType> = realmListOf()
    var isSyncWithAccount = false

    @PrimaryKey
    var unique: Long = 0

    /**
     * Gson fills relationships and attributes only during fromJson, and Realm does not store them.
     */
    @Ignore
    var relationships: RelationShips? = null
    @Ignore
    var attributes: Attributes? = null

    @Keep
    class Attributes {
        val settings: Map<String, Int>? = null
    }

    @Keep
    class RelationShips {
        val pushtypes: ApiReturn? = null
    }

    fun isPushNotificationCategoryActivated(category: String?): Boolean {
        // Returns false when no push type has this id, or when its actualValue is anything but 1,
        // such as 0.
        return pushTypes.firstOrNull { it.id == category }?.actualValue == 1
    }

    override fun toString(): String {
        return "PushSettings(token=$token, pushTypes=$pushTypes, isSyncWithAccount=$isSyncWithAccount)"
    }

    companion object {
        fun fromJson(json: String, includes: List<ApiObject>? = null): PushSettings? {
            val settings = Gson().fromJson(json, PushSettings::class.java)
            // isSyncWithAccount becomes true whenever the pushtypes relationship data is present,
            // even if no include matches.
            settings.relationships?.pushtypes?.data?.let { data ->
                data.forEach { pushType ->
                    includes?.firstOrNull { include ->
                        include.id == pushType.id
                    }?.let { apiObject ->
                        Parser.parsePushType(apiObject)?.let { parsedPushtype ->
                            parsedPushtype.setActualValue(settings?.attributes?.settings)
                            settings?.pushTypes?.add(parsedPushtype)
                        }
                    }
                }

                settings.isSyncWithAccount = true
            }
            return settings
        }

        fun updatePushType(
            pushType: PushType,
            newValue: Int,
            performAfter: () -> Unit
        ) {
            // If get returns null, update is still called with null, because the second also runs
            // on the nullable result.
            PushSettingsDao.get()?.also { settings ->
                settings.pushTypes.forEach { type ->
                    if (type.id == pushType.id) {
                        // Every push type with a matching id is changed, not only the first.
                        type.actualValue = newValue
                    }
                }
            }.also {
                PushSettingsDao.update(it, performAfter)
            }
        }

        fun finishSync() {
            PushSettingsDao.get()?.also { settings ->
                settings.isSyncWithAccount = true
            }.also {
                PushSettingsDao.update(it)
            }
        }

        fun signOut() {
            // Clears the sync flag that finishSync sets back to true.
            PushSettingsDao.get()?.also { settings ->
                settings.isSyncWithAccount = false
            }.also {
                PushSettingsDao.update(it)
            }
        }
    }
}
