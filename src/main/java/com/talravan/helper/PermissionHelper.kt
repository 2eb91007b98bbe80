package com.talravan.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talravan.App
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * The runtime permissions the app asks for, and the checks and requests around them.
 */
object PermissionHelper {

    /**
     * These codes come back in onRequestPermissionsResult and must stay distinct to tell the
     * requests apart.
     */
    enum class PermissionRequestCode(val code: Int) {
        CAMERA(1),
        STORAGE(2),
        POST_NOTIFICATIONS(3)
    }

    @JvmField
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    /**
     * Both are required by arePermissionsGranted. A member who grants only the approximate
     * location reads as not granted.
     */
    @JvmField
    val geoPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @JvmField
    val PUSH_NOTIFICATION_NEEDED_PERMISSION = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

    /**
     * The preference key under which setAlreadyAskForPushNotificationPermission stores its flag.
     */
    private const val PUSH_NOTIFICATION_PERMISSION_ASKED = "PUSH_NOTIFICATION_PERMISSION_ASKED"

    fun getCameraPermissions(): Array<String> = cameraPermissions

    fun getGeoPermissions(): Array<String> = geoPermissions

    /**
     * Reading the gallery needs the media permission from Android 13 on, the storage one before.
     */
    fun getStorageAccessPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // READ_MEDIA_IMAGES is the Android 13 (API 33) permission for images.
            // READ_EXTERNAL_STORAGE serves older versions.
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    /**
     * True when every one of [permissions] is granted.
     */
    fun arePermissionsGranted(permissions: Array<String>): Boolean =
        permissions.all {
            // Checked against the application context, so no activity is needed. An empty array
            // counts as granted.
            ContextCompat.checkSelfPermission(App.context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun requestCameraPermission(activity: Activity, fragment: Fragment) =
        requestPermissions(activity, fragment, cameraPermissions, PermissionRequestCode.CAMERA)

    fun requestStorageAccessPermission(activity: Activity, fragment: Fragment) =
        requestPermissions(activity, fragment, getStorageAccessPermissions(), PermissionRequestCode.STORAGE)

    fun setAlreadyAskForPushNotificationPermission(alreadyAsked: Boolean) {
        SharedPreferencesHelper.get().edit()
            .putBoolean(PUSH_NOTIFICATION_PERMISSION_ASKED, alreadyAsked)
            .apply()
    }

    /**
     * The answer goes to the fragment that needs the permission while it is attached, to the
     * activity otherwise.
     */
    @Suppress("DEPRECATION")
    private fun requestPermissions(
        activity: Activity,
        fragment: Fragment,
        permissions: Array<String>,
        requestCode: PermissionRequestCode
    ) {
        // An attached fragment gets the answer in its own onRequestPermissionsResult. Otherwise
        // the activity receives it under the same code.
        if (fragment.isAdded) {
            fragment.requestPermissions(permissions, requestCode.code)
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode.code)
        }
    }
}
