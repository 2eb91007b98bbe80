/*
 * Holds String helpers for trimming, capitalizing, underlining, accent stripping, hashing,
 * truncating and mapping keys to string resources, grouped in one object so callers bring them in
 * with `with(StringExtension)` or imports. The helpers that build text from resources read app
 * strings through App.getString, so they need the app to be running. The @JvmName wrappers give
 * each extension a plain static form that takes the value as an argument.
 */
package com.talravan.extension

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import com.talravan.App
import com.talravan.R
import com.talravan.helper.DebugFeature
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale
import kotlin.math.roundToInt

object StringExtension {

    /**
     * Use of [cleanString] and [cleanNewLines] functions directly is preferred
     */
    @Deprecated("")
    fun String?.cleanStringOld(): String? = cleanString()?.cleanNewLines()

    /**
     * A null receiver stays null. Only whitespace at the two ends is removed; inner line breaks
     * and `<br>` tags are kept.
     */
    fun String?.cleanString(): String? = this?.trim()

    // Callers also use these extensions in the plain form StringExtension.name(value).
    @JvmName("capitalizeValue") fun capitalize(value: String?): String? = value.capitalize()
    @JvmName("cleanStringValue") fun cleanString(value: String?): String? = value.cleanString()
    @JvmName("getWithBoldAppNameValue") fun getWithBoldAppName(value: String): Spannable = value.getWithBoldAppName()
    @JvmName("getHashtagStringValue") fun getHashtagString(value: String): String = value.getHashtagString()
    @JvmName("highlightedValueCheckFormatValue") fun highlightedValueCheckFormat(value: String): String = value.highlightedValueCheckFormat()
    @JvmName("getStringResourceIdValue") fun getStringResourceId(value: String): Int = value.getStringResourceId()

    fun String?.capitalize(): String? =
        when {
            // Only the first char is changed: "éclair" becomes "Éclair", and the rest is kept as
            // is. Null and "" are returned unchanged.
            this?.isNotEmpty() == true -> this[0].titlecaseChar().toString() + substring(1)
            else -> this
        }

    /**
     * Only the exact forms "<br />" and "<br>" are replaced, so "<br/>" stays in the text.
     */
    @Deprecated("")
    fun String?.cleanNewLines() =
        this?.replace("<br />", "\n")?.replace("<br>", "\n")

    fun String.underlineString(start: Int = 0, end: Int = 0): SpannableString =
        when {
            // An end of 0 means the string's end, so "hello".underlineString() underlines 0..5. A
            // negative start returns the text with no span.
            start >= 0 ->
                SpannableString(this).apply {
                    setSpan(
                        UnderlineSpan(),
                        start,
                        if (end == 0) this.length else end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            else -> SpannableString(this)
        }

    /**
     * Blank pieces are skipped, so "a/b/".getLastPieceOfSplitString("/") gives "b". The result is
     * null when every piece is blank.
     */
    fun String.getLastPieceOfSplitString(splitString: String) = split(splitString).lastOrNull { it.isNotBlank() }

    // Decomposes accented characters and drops the remaining non-ASCII marks
    fun String.getStringWithoutAccent(): String {
        // NFD splits "é" into "e" plus a combining accent. The regex then removes every non-ASCII
        // char, so "café" becomes "cafe" and letters outside ASCII are removed entirely.
        val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
        val pattern = "[^\\p{ASCII}]".toRegex()
        return temp.replace(pattern, "")
    }

    fun String.getWithBoldAppName(): Spannable =
        App.getString(R.string.app_name).let { appName ->
            if (this.contains(appName)) SpannableString(this).apply { with(SpannableExtension) { setBoldString(appName) } } else SpannableString(this)
        }

    /**
     * Null is read as "0" and gives 0, not null. Text is parsed as a Float and rounded, so "2.5"
     * gives 3, and text that can't be parsed, such as "abc", gives null.
     */
    fun String?.toIntNullable() = (this ?: "0").toFloatOrNull()?.roundToInt()

    /**
     * Only the exact lowercase words match; "True" gives null.
     */
    fun String.toIntNullableFromBoolString(): Int? = when (this) {
        "true" -> 1
        "false" -> 0
        else -> null
    }

    /**
     * Hashes the UTF-8 bytes. Each byte becomes two lowercase hex digits, so the result is always
     * 64 chars long.
     */
    fun String.sha256(): String = MessageDigest.getInstance("SHA-256")
        .digest(toByteArray())
        .fold("") { str, it -> str + "%02x".format(it) }

    /**
     * Counts code points, so an emoji made of a surrogate pair counts as 1 where length gives 2.
     */
    fun String.countChar(): Int = this.codePointCount(0, this.length)

    fun String.getHashtagString(): String = App.getString(R.string.hashtag, this)

    fun String.truncate(maxLength: Int): String {
        // The "..." is added past maxLength, so "abcdef".truncate(3) gives "abc..." with 6 chars.
        return if (length > maxLength) take(maxLength) + "..." else this
    }

    /**
     * Lowercases with Locale.ROOT before stripping accents, so "Élan" becomes "elan" on any device
     * locale.
     */
    fun String.highlightedValueCheckFormat(): String = this.lowercase(Locale.ROOT).getStringWithoutAccent()

    @StringRes
    @Suppress("CyclomaticComplexMethod")
    fun String.getStringResourceId(): Int = when (this) {
        "profile_title_description" -> R.string.profile_title_description
        "profile_announce_idle" -> R.string.profile_announce_idle
        "profile_shopping_list_idle" -> R.string.profile_shopping_list_idle
        "profile_title_presentation" -> R.string.profile_title_presentation
        "profile_title_physical" -> R.string.profile_title_physical
        "profile_title_culture" -> R.string.profile_title_culture
        "profile_title_lifestyle" -> R.string.profile_title_lifestyle
        "profile_title_love" -> R.string.profile_title_love
        "profile_title_secret_garden" -> R.string.profile_title_secret_garden
        "profile_staticfield_matching_survey" -> R.string.profile_staticfield_matching_survey
        "profile_staticfield_astrolove" -> R.string.profile_staticfield_astrolove
        "search_settings_label_age" -> R.string.search_settings_label_age
        "search_settings_label_distance" -> R.string.search_settings_label_distance
        "search_settings_label_sought_genders" -> R.string.search_settings_label_sought_genders
        "profile_edit_address_label" -> R.string.profile_edit_address_label
        "profile_edit_hint_social_networks" -> R.string.profile_edit_hint_social_networks
        else -> {
            FirebaseCrashlyticsHelper.logError(
                DebugFeature.STRING,
                "no_res",
                Exception(this)
            )
            R.string.unrecognized_string_id
        }
    }
}
