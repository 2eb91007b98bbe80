/*
 * Pairs a user and pass and serializes them with Gson.
 */
package com.talravan.data.credentials

import com.google.gson.Gson

class Credential(
    val user: String,

    val pass: String
) {
    fun getJson() : String = Gson().toJson(this)
}
