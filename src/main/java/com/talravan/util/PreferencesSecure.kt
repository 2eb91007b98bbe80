package com.talravan.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Shared preferences whose values are stored encrypted with a key derived from [secureKey].
 *
 * Values are encrypted with AES-GCM under the SHA-256 of the secure key, each with a fresh random
 * IV stored in front of the cipher text, and kept as Base64 text. When [encryptKeys] is set, the
 * preference names are replaced by a keyed hash (HMAC-SHA256) of the name, so the stored file shows
 * neither the names nor the values; a name is found again by hashing it the same way.
 */
class PreferencesSecure(
    context: Context,
    preferenceName: String,
    secureKey: String,
    private val encryptKeys: Boolean
) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    /**
     * SHA-256 gives 32 bytes whatever the length of secureKey, so the key is always an AES-256
     * key.
     */
    private val keyBytes: ByteArray =
        MessageDigest.getInstance(KEY_HASH).digest(secureKey.toByteArray(Charsets.UTF_8))

    private val secretKey = SecretKeySpec(keyBytes, KEY_ALGORITHM)

    /**
     * Stores [value] encrypted under [key]; a null value removes the key.
     */
    fun put(key: String, value: String?) {
        if (value == null) {
            removeValue(key)
        } else {
            // apply writes to disk asynchronously, but a getString right after already sees the
            // new value.
            preferences.edit().putString(toKey(key), encrypt(value)).apply()
        }
    }

    /**
     * The decrypted value stored under [key], or null when there is none or it cannot be read
     * back with this secure key.
     */
    fun getString(key: String): String? {
        val stored = preferences.getString(toKey(key), null) ?: return null
        return decrypt(stored)
    }

    fun removeValue(key: String) {
        preferences.edit().remove(toKey(key)).apply()
    }

    private fun toKey(key: String): String {
        if (!encryptKeys) return key
        // A new Mac is made per call because Mac instances are not thread-safe to share.
        val mac = Mac.getInstance(KEY_NAME_MAC)
        mac.init(SecretKeySpec(keyBytes, KEY_NAME_MAC))
        // HMAC is deterministic, so the same name always maps to the same stored name and lookups
        // work. Another secureKey makes existing names unreachable.
        return Base64.encodeToString(mac.doFinal(key.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private fun encrypt(value: String): String {
        // A new random IV is made for every value. GCM must never reuse an IV under the same key.
        val iv = ByteArray(IV_LENGTH).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH_BITS, iv))
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // The stored bytes are the 12-byte IV, then the cipher text with its 16-byte tag. For
        // example, a 5-byte value gives 12 + 5 + 16 = 33 bytes, or 44 Base64 characters.
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String? {
        return try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            // Data too short for an IV and cipher text is rejected. Anything shorter than the tag
            // fails in doFinal and also gives null.
            if (bytes.size <= IV_LENGTH) return null
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                GCMParameterSpec(TAG_LENGTH_BITS, bytes, 0, IV_LENGTH)
            )
            // A different key or altered bytes fail the tag check and end up as null below.
            String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: IllegalArgumentException) {
            // Base64.decode throws this on text that is not valid Base64.
            null
        }
    }

    private companion object {
        const val KEY_HASH = "SHA-256"
        const val KEY_ALGORITHM = "AES"
        const val KEY_NAME_MAC = "HmacSHA256"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_LENGTH = 12
        const val TAG_LENGTH_BITS = 128
    }
}
