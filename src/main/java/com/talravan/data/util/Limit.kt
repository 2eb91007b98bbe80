/*
 * Parses a JSON string with Gson into a Limit whose nested attributes hold an optional integer
 * value.
 */
package com.talravan.data.util

import androidx.annotation.Keep

import com.google.gson.Gson

class Limit {
    val attributes: Attributes? = null

    companion object {
        fun fromJson(json: String): Limit {
            return Gson().fromJson(json, Limit::class.java)
        }
    }

    @Keep
    inner class Attributes {
        val value: Int? = null
    }
}
