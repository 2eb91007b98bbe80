package com.talravan.helper.preferences

import android.content.Context
import android.content.SharedPreferences
import com.talravan.App
import com.talravan.Constants
import com.talravan.ui.search.SearchSettingsFragment.Companion.GeolocEnable
import com.talravan.util.PreferencesSecure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Class dealing with SharedPreferences.
 */
object SharedPreferencesHelper {

    /**
     * Name for the application preferences.
     */
    private const val PREFERENCES_NAME = "AUM_Preferences"

    /**
     * Secure key used to secure preferences.
     */
    private const val PREFERENCES_SECURE_KEY = "YOUR_PREFERENCES_SECURE_KEY"

    /**
     * Shared preferences for the application.
     */
    private val sharedPreferences: SharedPreferences
        get() = App.context.getSharedPreferences(
            PREFERENCES_NAME,
            Context.MODE_PRIVATE
        )

    /**
     * Secure shared preferences for the application.
     */
    private val securePreferences: PreferencesSecure
        get() = PreferencesSecure(
            App.context,
            PREFERENCES_NAME,
            PREFERENCES_SECURE_KEY,
            true
        )

    /**
     * Returns the [SharedPreferences] object for the app.
     *
     * @return [SharedPreferences]
     */
    fun get(): SharedPreferences = sharedPreferences

    /**
     * Returns the [PreferencesSecure] object for the app.
     *
     * @return [PreferencesSecure]
     */
    fun getSecured(): PreferencesSecure = securePreferences

    // region Preferences Array

    fun removeArrayListValue(key: String, removedValue: String) {
        // A missing key yields null and nothing is written; removing an absent value still
        // rewrites the same list.
        getArrayList(key)?.let {
            it.remove(removedValue)

            val editor = get().edit()

            val jsonStr = Gson().toJson(it)
            editor.putString(key, jsonStr)
            editor.apply()
        }
    }

    /**
     * Saves a new value to preference array
     *
     * @param key Shared Preference Key
     * @param value Value to put to preference array
     * @param maxCount Maximum number of values kept, the oldest one being dropped
     */
    fun saveArrayList(key: String, value: String, maxCount: Int? = null) {
        // Values are unique: a value already in the list is not added again and does not move, so
        // its position still reflects when it was first saved.
        val list = getArrayList(key) ?: ArrayList<String>()
        if (!list.contains(value)) {
            list.add(value)

            // Max size
            if (maxCount != null && list.size > maxCount) {
                list.removeAt(0)
            }

            val editor = get().edit()

            val jsonStr = Gson().toJson(list)
            editor.putString(key, jsonStr)
            editor.apply()
        }
    }

    /**
     * Retrieve preference array
     * @return List of String
     */
    fun getArrayList(key: String): ArrayList<String>? {
        val gson = Gson()
        // An empty string makes Gson return null, which callers treat as "no list".
        val json = get().getString(key, "")
        val type = object : TypeToken<ArrayList<String>>() {}.type
        return gson.fromJson(json, type)
    }

    // endregion

    // region Location Geoloc

    fun setLocationGeolocEnabled(state: GeolocEnable) {
        val editor = get().edit()
        editor.putInt(Constants.Preference.LOCATION_GEOLOC_ENABLED.key, state.state)
        editor.apply()
    }

    fun isLocationGeolocEnabled(): Boolean? {
        // Any stored value other than ENABLE or DISABLE, including a missing key, reads as null,
        // meaning no choice has been made yet.
        val state = get().getInt(Constants.Preference.LOCATION_GEOLOC_ENABLED.key, GeolocEnable.NULL.state)
        return when (state) {
            GeolocEnable.ENABLE.state -> true
            GeolocEnable.DISABLE.state -> false
            else -> null
        }
    }

    fun toggleStateLocationGeolocEnabled() {
        val state = isLocationGeolocEnabled()

        // Toggling does nothing while no choice has been made; it only flips an existing enable or
        // disable.
        state?.let {
            val editor = get().edit()
            editor.putInt(Constants.Preference.LOCATION_GEOLOC_ENABLED.key, if (it) GeolocEnable.DISABLE.state else GeolocEnable.ENABLE.state)
            editor.apply()
        }
    }

    // endregion
}
