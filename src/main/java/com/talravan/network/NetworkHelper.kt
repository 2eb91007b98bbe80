package com.talravan.network

import com.talravan.helper.tracking.appsflyer.AppsFlyerHelper
import java.security.MessageDigest

/**
 * Builds the parameters and headers that several API requests share.
 */
object NetworkHelper {

    /**
     * The fields and includes of the account request (users/me): the account always comes with
     * its own user's basic fields; the flags add the user's other fields, hashtags, pictures and
     * matching survey. For example (true, true, false, false) gives
     * fields[user]=basic,others,hashtags and include=user,hashtags.
     */
    fun getAccountFieldsAndIncludes(
        needUser: Boolean,
        needHashtags: Boolean,
        needPictures: Boolean,
        needMatchingSurvey: Boolean
    ): HashMap<String, String> {
        // Every account request gets basic fields and includes the user, whatever the flags.
        val fields = mutableListOf("basic")
        val includes = mutableListOf("user")

        if (needUser) fields += "others"
        if (needHashtags) {
            fields += "hashtags"
            includes += "hashtags"
        }
        if (needPictures) {
            fields += "pictures"
            includes += "pictures"
        }
        // The matching survey adds a field but no include.
        if (needMatchingSurvey) fields += "matching_survey"

        return hashMapOf(
            "fields[user]" to fields.joinToString(","),
            "include" to includes.joinToString(",")
        )
    }

    /**
     * The fields and includes of user list requests (swipe cards): basic fields, plus pictures,
     * hashtags and the other profile fields on demand; hashtags and pictures are also included.
     */
    fun getUserFieldsAndIncludesParams(
        needPictures: Boolean,
        needHashtags: Boolean,
        needOthers: Boolean = false
    ): HashMap<String, String> {
        val fields = mutableListOf("basic")
        // List requests send no include unless pictures or hashtags are asked for.
        val includes = mutableListOf<String>()

        if (needPictures) {
            fields += "pictures"
            includes += "pictures"
        }
        if (needHashtags) {
            fields += "hashtags"
            includes += "hashtags"
        }
        if (needOthers) fields += "others"

        return hashMapOf<String, String>().apply {
            put("fields[user]", fields.joinToString(","))
            // For example (true, false, true) gives fields[user]=basic,pictures,others and
            // include=pictures.
            if (includes.isNotEmpty()) put("include", includes.joinToString(","))
        }
    }

    /**
     * The visits list: its visitors with their basic fields, either the hidden visits or the
     * others.
     */
    fun getVisitParams(filterIsHidden: Boolean): HashMap<String, String> =
        hashMapOf(
            "page[limit]" to "28",
            "include" to "user",
            "fields[user]" to "basic,is_hidden",
            "filter[is_hidden]" to if (filterIsHidden) "1" else "0"
        )

    /**
     * Adds the install's attribution (AppsFlyer media source, campaign and ad set) to a sign-in
     * or registration body as utm_source, utm_campaign and utm_content; values not known are left
     * out.
     */
    fun addUtmOnParams(params: HashMap<String, Any>): HashMap<String, Any> {
        // An empty string means the value is not known.
        val (source, campaign, adSet) = AppsFlyerHelper.getAppsFlyerUTM()
        if (source.isNotEmpty()) params["utm_source"] = source
        if (campaign.isNotEmpty()) params["utm_campaign"] = campaign
        if (adSet.isNotEmpty()) params["utm_content"] = adSet
        return params
    }

    /**
     * The X-Aum-Token header of the sign-in and registration requests: the SHA-256 digest (hex) of
     * the body's fields, as "name=value" sorted by name and joined by "&", so the server can check
     * that the body arrived as sent.
     */
    fun getApiHeaderToken(requestBody: HashMap<String, Any>): String {
        // Sorted by the names' natural string order. Values go through toString, e.g. {type=2,
        // credentials=x} gives "credentials=x&type=2". Nothing is escaped.
        val content = requestBody.toSortedMap().entries.joinToString("&") { (name, value) -> "$name=$value" }
        // Each byte gives two lowercase hex digits, so the token is always 64 characters.
        return MessageDigest.getInstance("SHA-256")
            .digest(content.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }
}
