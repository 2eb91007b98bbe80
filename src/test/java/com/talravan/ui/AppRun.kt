package com.talravan.ui

import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.FragmentHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.thread.audio.SoundPlayerService
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app run as a member runs it, for the screen tests: the replacement server on a free port,
 * `DispatchActivity` started as the launcher starts it and the activity it opens followed.
 * Tests that draw screens are annotated `@GraphicsMode(NATIVE)` and call [close] in `@After`.
 */
class AppRun {

    val api = TestApiServer()
    val server get() = api.server
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    init {
        bindServices()
    }

    /** Starts the activity that [from] started last, as Android would. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        awaitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "${intent.component!!.className} started, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    /** The launcher, with no token stored: the sign-in form. */
    fun startSignedOut(): LaunchActivity {
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().also { started += it }.get()
        return follow(dispatch, LaunchActivity::class.java).also { awaitFragment(it, "Launch") }
    }

    /** The launcher with the member's token stored: the logged activity on its home tab. */
    fun startSignedIn(email: String, password: String): LoggedActivity {
        api.signIn(email, password)
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().also { started += it }.get()
        return follow(dispatch, LoggedActivity::class.java).also { awaitUntil { FragmentHelper.findFragment(it, "Home") is HomeFragment } }
    }

    /** The fragment of [tag], once its view is made. */
    fun awaitFragment(activity: Activity, tag: String): Fragment {
        awaitUntil { FragmentHelper.findFragment(activity as androidx.fragment.app.FragmentActivity, tag)?.view != null }
        return FragmentHelper.findFragment(activity as androidx.fragment.app.FragmentActivity, tag)!!
    }

    /** Writes what [activity] shows to target/screens/[name].png, to be looked at. */
    fun screenshot(activity: Activity, name: String, root: View = activity.window.decorView) {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * Android hands a bound service's binder to the connection; Robolectric hands the one it
         * is given: the app's sound player (SoundHelper, bound while an activity is visible).
         */
        fun bindServices() {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            val player = Robolectric.buildService(SoundPlayerService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SoundPlayerService::class.java), player.onBind(null))
        }
    }

    /** Ends the activities (their view models end their work), the server, and the app's data. */
    fun close() {
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        api.stop()
        TalravanRealmModule.deleteRealmDatabase()
    }
}
