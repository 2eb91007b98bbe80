package com.talravan.extension

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Reads Serializable extras from a Bundle, using the typed getter from API 33 on.
 */
object BundleExtension {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> getSerializable(bundle: Bundle?, key: String): T? =
        bundle?.getSerializable(key) as? T

    @Suppress("DEPRECATION")
    inline fun <reified T : Serializable> Bundle.getSerializableCompatApi33(key: String): T? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, T::class.java)
        else getSerializable(key) as? T
}
