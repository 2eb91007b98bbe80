package com.talravan.data.registration

import android.view.View
import com.talravan.data.user.picture.UserPicture
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The registration in progress, one stored row (fixed key) filled step by step: gender,
 * birthdate, pseudo, pictures, location, email and password. requestBody is what
 * users/register is sent.
 */
class Registration : RealmObject {

    /**
     * Always 1, so each write replaces the single stored registration.
     */
    @PrimaryKey
    var unique: Long = 1

    // 0 boy, 1 girl, as the account's sex
    var gender: Int? = null

    var birthdate: String? = null

    var pseudo: String? = null

    var pictures: RealmList<UserPicture> = realmListOf()

    var picturesLocal: RealmList<PictureLocal> = realmListOf()

    var geoLat: Double? = null

    var geoLng: Double? = null

    var geolocPassed: Boolean = false

    var email: String? = null

    var password: String? = null

    val isGenderSet: Boolean
        get() = gender != null

    val isGenderBoy: Boolean
        get() = gender == 0

    val isGenderGirl: Boolean
        get() = gender == 1

    /**
     * Birthdate and password only need to be non-empty, while pseudo and email must be non-blank.
     * A password of spaces counts as set.
     */
    val isBirthdateSet: Boolean
        get() = !birthdate.isNullOrEmpty()

    val isPseudoSet: Boolean
        get() = !pseudo.isNullOrBlank()

    /**
     * Pictures already uploaded and pictures still local both count.
     */
    val isPicturesSet: Boolean
        get() = pictures.isNotEmpty() || picturesLocal.isNotEmpty()

    val isEmailPasswordSet: Boolean
        get() = !email.isNullOrBlank() && !password.isNullOrEmpty()

    val coverPicture: PictureLocal?
        get() = picturesLocal.firstOrNull { it.isCover } ?: picturesLocal.firstOrNull()

    // The help text hides once two pictures are there
    val isEditPictureTextBlocVisible: Boolean
        get() = picturesLocal.size < 2

    val isEditPictureNoCoverTextVisible: Boolean
        get() = picturesLocal.isEmpty()

    /**
     * With no local picture the no-cover text shows, and with one the need-more text shows.
     */
    val isEditPictureNeedMoreTextVisible: Boolean
        get() = picturesLocal.isNotEmpty()

    fun getEditPictureTextBlocVisibility(): Int = if (isEditPictureTextBlocVisible) View.VISIBLE else View.GONE

    /**
     * The form fields of users/register, null fields left out.
     */
    val requestBody: HashMap<String, Any>
        get() {
            // Gender goes out as "sex". Only uploaded picture ids are sent, numbered from 0 after
            // null ids are skipped. For example, ids [a, null, b] give pictures[0]=a and
            // pictures[1]=b. Local pictures are not sent.
            val body = HashMap<String, Any>()
            gender?.let { body["sex"] = it }
            birthdate?.let { body["birthdate"] = it }
            pseudo?.let { body["pseudo"] = it }
            email?.let { body["email"] = it }
            password?.let { body["password"] = it }
            geoLat?.let { body["geo[lat]"] = it }
            geoLng?.let { body["geo[lng]"] = it }
            pictures.mapNotNull { it.id }.forEachIndexed { index, id -> body["pictures[$index]"] = id }
            return body
        }
}
