/*
 * Resolves a device location by first checking a geolocation preference and permission, then using
 * coordinates saved in shared preferences, then falling back to the system's last known location.
 * saveLocation writes the same two preference keys that getLocation reads. A location saved there
 * is returned on later calls for as long as the preference and permission allow it. Nothing is
 * cached in the object, so each read goes back to preferences and LocationManager.
 */
package com.talravan.helper.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.talravan.App
import com.talravan.Constants.Preference.LOCATION_LATITUDE
import com.talravan.Constants.Preference.LOCATION_LONGITUDE
import com.talravan.helper.PermissionHelper
import com.talravan.helper.preferences.SharedPreferencesHelper

object LocationHelper {

    fun getLocation(): Location? {
        return getLocation(App.context)
    }

    // Callers read it as a property too.
    val location: Location? @JvmName("locationValue") get() = getLocation()

    @SuppressLint("MissingPermission")
    fun getLocation(context: Context): Location? {
        val permissionsGranted = PermissionHelper.arePermissionsGranted(PermissionHelper.geoPermissions)

        // A false preference always returns null. A true or unset preference continues only when
        // every geo permission is granted.
        when (SharedPreferencesHelper.isLocationGeolocEnabled()) {
            true -> {
                if (!permissionsGranted) {
                    return null
                }
            }
            false -> return null
            null -> {
                if (!permissionsGranted)
                    return null
            }
        }

        var latitude =
            SharedPreferencesHelper.get()
                .getFloat(LOCATION_LATITUDE.key, 0F).toDouble()

        var longitude =
            SharedPreferencesHelper.get()
                .getFloat(LOCATION_LONGITUDE.key, 0F).toDouble()

        // A zero in either coordinate counts as nothing stored. For example, a saved latitude of
        // 0.0 with longitude 12.5 goes to the system fallback.
        if (latitude != 0.0 && longitude != 0.0) {

            return Location("").apply {
                this.latitude = latitude
                this.longitude = longitude
            }
        }

        // No stored coordinates: fall back to the last known system location
        (App.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).let { mLocationManager ->
            val providers = mLocationManager.allProviders
            var netLoc: Location? = null
            var gpsLoc: Location? = null
            // Providers are consulted only when GPS appears in the provider list. An enabled
            // network provider then wins over GPS, and its last known fix is returned even when it
            // is null.
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    netLoc = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    return netLoc
                }
                if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    gpsLoc = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    return gpsLoc
                }
            }
            return null
        }
    }

    /**
     * Coordinates are narrowed to Float to match the getFloat reads in getLocation. A null
     * location leaves the stored values untouched.
     */
    fun saveLocation(location: Location?) {
        if(location != null) {
            SharedPreferencesHelper.get().edit()
                .putFloat(LOCATION_LATITUDE.key, location!!.latitude.toFloat())
                .putFloat(LOCATION_LONGITUDE.key, location!!.longitude.toFloat())
                .apply()
        }
    }
}
