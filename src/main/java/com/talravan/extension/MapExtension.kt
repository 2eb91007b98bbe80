package com.talravan.extension

import java.nio.charset.StandardCharsets
import java.util.HashMap
import okhttp3.FormBody
import okio.Buffer

object MapExtension {
    /**
     * Extension function to encode a map as a form URL encoded string.
     *
     * This function takes a HashMap of key-value pairs and encodes them as a form URL encoded string.
     * It uses the FormBody builder from the OkHttp library to construct the encoded form body,
     * and then writes the form body to a buffer to obtain the encoded string.
     *
     * Keys and values (converted with toString()) are URL-encoded by FormBody, and the result
     * is read back as UTF-8.
     *
     * @return A form URL encoded string representing the map.
     *
     * Example usage:
     * val myMap = hashMapOf("key1" to "value1", "key2" to 42, "key3" to true)
     * val encodedString = myMap.formUrlEncoded()
     * // encodedString will contain "key1=value1&key2=42&key3=true"
     */
    fun HashMap<String, Any>.formUrlEncoded(): String {
        val formBuilder = FormBody.Builder()
        // Iteration order of a HashMap is unspecified, so the order of pairs in the output is not
        // guaranteed.
        for ((key, value) in this) {
            formBuilder.add(key, value.toString())
        }
        val buffer = Buffer()
        formBuilder.build().writeTo(buffer)
        return buffer.readString(StandardCharsets.UTF_8)
    }
}
