package com.talravan

import android.graphics.Bitmap
import android.graphics.Canvas
import apiserver.ApiServer
import com.talravan.Constants.Preference
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.ui.DispatchActivity
import com.talravan.ui.LaunchActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start (README): the replacement API server on a loopback port, the app's URL setting
 * pointed at it, App and DispatchActivity started as Android starts them, and a screenshot of the
 * screen the app opens written to target/screenshot.png. Run by name only, it is no test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // Port 0 lets the server pick a free port. baseUrl then gives the real address.
        val server = ApiServer().apply { start(0) }
        // commit writes the setting synchronously, before DispatchActivity reads it.
        SharedPreferencesHelper.get().edit()
            .putString(Preference.API_ENVIRONMENT_WAY.key, "preprod")
            .putString(Preference.API_ENVIRONMENT_VALUE.key, server.baseUrl)
            .commit()
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().get()
        val next = shadowOf(dispatch).nextStartedActivity
        // The screen shown is the one DispatchActivity started, built with the same intent. If it
        // started nothing, DispatchActivity itself is shown.
        val activity = when (next?.component?.className) {
            LaunchActivity::class.java.name -> Robolectric.buildActivity(LaunchActivity::class.java, next).setup().get()
            null -> dispatch
            else -> Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next).setup().get()
        }
        // 50 rounds of about 20 ms (roughly 1 s) let the posted work and network callbacks run
        // before the screenshot.
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        val root = activity.window.decorView
        // The decor view must already be laid out, because createBitmap rejects a width or height
        // of 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Server at ${server.baseUrl}; ${activity.javaClass.simpleName} opened; screenshot in target/screenshot.png")
        server.stop()
    }
}
