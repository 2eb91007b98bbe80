package com.talravan.data.user.picture

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

open class UserPicture : RealmObject {
    @PrimaryKey
    var id: String? = null
    var externalId: String = UUID.randomUUID().toString()
    var cover: Boolean = false
    var valid: Boolean = true
    var urlSmall: String? = null
    var urlLarge: String? = null
    var localPath: String? = null
    var localPictureMimeType: String? = null

    /**
     * Not stored by Realm, so it holds its default on objects Realm builds.
     */
    @Ignore
    var isUploading: Boolean = false

    @Ignore
    var attributes: UserPicture.Attributes? = null

    /** Picture picked from the device, waiting for its upload */
    constructor(localUri: String, localPictureMimeType: String) : this() {
        this.localPath = localUri
        this.localPictureMimeType = localPictureMimeType
        this.isUploading = true
    }

    /** No-arg constructor, used by Realm and copy() */
    constructor()


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserPicture
        return id == other.id &&
                externalId == other.externalId &&
                localPath == other.localPath &&
                cover == other.cover &&
                urlSmall == other.urlSmall &&
                urlLarge == other.urlLarge &&
                valid == other.valid &&
                isUploading == other.isUploading
    }

    fun isUploadingLocalPicture(): Boolean {
        // True only before any server URL has been set.
        return localPath != null && urlSmall == null && urlLarge == null && isUploading
    }

    fun isPlaceholder(): Boolean {
        return localPath == null && urlSmall == null && urlLarge == null
    }

    fun hasPictureUrl(): Boolean {
        // Always the opposite of isPlaceholder.
        return localPath != null || urlSmall != null || urlLarge != null
    }

    override fun toString(): String {
        return "id:" + id + " - cover:" + cover + " - valid:" + valid + " - loading:" + isUploading + " - urlSmall:" + urlSmall
    }

    override fun hashCode(): Int {
        // Only externalId is hashed. Objects that are equal always share it, so this stays
        // consistent with equals.
        return externalId.hashCode()
    }


    @Keep
    inner class Attributes {
        val valid: Boolean = false
        val cover: Boolean = false

        @SerializedName("url_small")
        val urlSmall: String? = null

        @SerializedName("url_large")
        val urlLarge: String? = null
    }

    companion object {
        /**
         * Parses a UserPicture from JSON.
         */
        fun fromJson(json: String): UserPicture {
            val picture = Gson().fromJson(json, UserPicture::class.java)
            // A missing attributes object gives cover and valid as false, not the field default of
            // true.
            picture.cover = picture.attributes?.cover ?: false
            picture.valid = picture.attributes?.valid ?: false
            picture.urlSmall = picture.attributes?.urlSmall
            picture.urlLarge = picture.attributes?.urlLarge
            return picture
        }

        /**
         * Creates a copy of this picture with the specified uploading state.
         */
        fun UserPicture.copy(isUploading: Boolean): UserPicture {
            return UserPicture().also { newPicture ->
                newPicture.id = this.id
                newPicture.externalId = this.externalId
                newPicture.localPath = this.localPath
                newPicture.localPictureMimeType = this.localPictureMimeType
                newPicture.cover = this.cover
                newPicture.valid = this.valid
                newPicture.urlSmall = this.urlSmall
                newPicture.urlLarge = this.urlLarge
                newPicture.isUploading = isUploading
            }
        }

        /**
         * Preserves external IDs from old pictures when receiving updated pictures.
         *
         * Matching strategy:
         * 1. First, match by id (for accepted pictures with id != null)
         * 2. Then, take the next old local picture (for processing pictures with id == null)
         *
         * Unmatched new pictures keep their own externalId.
         *
         * @param oldPictures Previous list with old externalIds (can be null)
         * @param newPictures New list with new externalIds (can be null)
         * @return Updated list with preserved externalIds for accepted and processing pictures
         */
        fun preserveExternalIds(
            oldPictures: List<UserPicture>?,
            newPictures: List<UserPicture>?
        ): List<UserPicture>? {
            // With nothing on either side, the new list is returned unchanged, including null.
            if (newPictures.isNullOrEmpty() || oldPictures.isNullOrEmpty()) return newPictures

            // Index 1: Matching by id for accepted/loading pictures (id != null)
            val oldPicturesById = oldPictures
                .filter { !it.isPlaceholder() && it.id != null }
                .associateBy { it.id }

            // Index 2: local pictures without id (upload in progress)
            val oldPicturesByLocalPath = oldPictures
                .filter { !it.isPlaceholder() && it.localPath != null && it.id == null }
                .toMutableList()

            // Order follows newPictures, and the returned items are the same instances, changed in
            // place.
            return newPictures.map { newPicture ->
                matchNewPicture(newPicture, oldPicturesById, oldPicturesByLocalPath)
            }
        }

        fun matchNewPicture(
            newPicture: UserPicture,
            oldById: Map<String?, UserPicture>,
            unmatchedLocal: MutableList<UserPicture>
        ): UserPicture {
            // The map never holds a null key, so a new picture without an id always falls through
            // to the local list.
            val oldPicture = oldById[newPicture.id]
            if (oldPicture != null) {
                // Keeping the old externalId keeps equals and hashCode stable for the same picture
                // across a server refresh.
                newPicture.externalId = oldPicture.externalId // Preserve externalId
                newPicture.localPath = null
                return newPicture
            }

            // Retirer de la liste pour éviter de réutiliser le même externalId
            val oldPictureByLocalPath = unmatchedLocal.removeFirstOrNull()
            if (oldPictureByLocalPath != null) {
                newPicture.apply {
                    externalId = oldPictureByLocalPath.externalId // Preserve externalId
                    // The matched picture no longer refers to a local file
                    this.localPath = null
                }
            }
            return newPicture
        }
    }
}
