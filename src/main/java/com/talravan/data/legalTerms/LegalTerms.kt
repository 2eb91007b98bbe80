package com.talravan.data.legalTerms

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * The terms of use that the member is asked to accept (the account's display_cgu flag): the text
 * served by the terms endpoint and whether it still has to be shown.
 */
class LegalTerms {
    var id: String? = null
        private set

    /**
     * Private: callers read title, content and url below, which are null when the JSON had no
     * attributes.
     */
    private var attributes: Attributes? = null

    val title: String?
        get() = attributes?.title

    val content: String?
        get() = attributes?.content

    val url: String?
        get() = attributes?.url

    // Set from the account: true until the member accepts the terms
    var needDisplay: Boolean = false

    @Keep
    class Attributes {
        val title: String? = null
        val content: String? = null
        val url: String? = null
    }

    companion object {
        /**
         * Gson gives null for empty JSON; an empty LegalTerms is returned instead.
         */
        fun fromJson(json: String): LegalTerms = Gson().fromJson(json, LegalTerms::class.java) ?: LegalTerms()
    }
}
