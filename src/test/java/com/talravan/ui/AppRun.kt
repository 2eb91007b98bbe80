package com.talravan.ui

import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.FragmentHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.thread.audio.SoundPlayerService
import io.realm.kotlin.Realm
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Whether this view is shown whole: within its window, and clipped by none of its parents. */
fun View.withinWindow(): Boolean =
    isShown && android.graphics.Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }

/** The colour that this view's window draws at ([x], [y]). */
fun View.pixelAt(x: Int, y: Int): Int =
    Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888).also { rootView.draw(Canvas(it)) }.getPixel(x, y)

/** Whether words of [textColor] read on what this view's window draws at ([x], [y]): a contrast of 4.5:1 or more, as body text needs. */
fun View.readableAt(x: Int, y: Int, textColor: Int): Boolean = readableOn(pixelAt(x, y), textColor)

private fun readableOn(background: Int, textColor: Int): Boolean {
    val (light, dark) = listOf(background, textColor).map { android.graphics.Color.luminance(it) + 0.05f }.sortedDescending()
    return light / dark >= 4.5f
}

/**
 * The app run as a member runs it, for the screen tests: the replacement server on a free port,
 * `DispatchActivity` started as the launcher starts it and the activity it opens followed.
 * Tests that draw screens are annotated `@GraphicsMode(NATIVE)` and call [close] in `@After`.
 */
class AppRun(server: apiserver.ApiServer = apiserver.ApiServer()) {

    val api = TestApiServer(server)
    val server get() = api.server
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    init {
        bindServices()
        stopAnimations()
        initNativeGraphics()
    }

    /** Starts the activity that [from] started next, as Android would; a permission request on the way is Android's own window. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        awaitUntil {
            while (shadowOf(from).peekNextStartedActivity()?.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS) shadowOf(from).nextStartedActivity
            shadowOf(from).peekNextStartedActivity() != null
        }
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component!!.className == type.name) { "${intent.component!!.className} started, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    /** The launcher, with no token stored: the sign-in form. */
    fun startSignedOut(): LaunchActivity {
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().also { started += it }.get()
        return follow(dispatch, LaunchActivity::class.java).also { awaitFragment(it, "Launch") }
    }

    /**
     * The launcher with the member's token stored: the logged activity on its home tab. The member
     * answered the tracking consent on an earlier start, unless [consentAnswered] is false.
     */
    fun startSignedIn(email: String, password: String, consentAnswered: Boolean = true): LoggedActivity {
        api.signIn(email, password)
        if (consentAnswered) TrackingHelper.setTrackingConsentNeeded(false)
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().also { started += it }.get()
        return follow(dispatch, LoggedActivity::class.java).also { awaitUntil { FragmentHelper.findFragment(it, "Home") is HomeFragment } }
    }

    /** Makes [activity] again, as Android does on a rotation: its fragments come back from its saved state. */
    fun recreate(activity: Activity): Activity = started.first { it.get() === activity }.recreate().get()

    /** The fragment of [tag], once its view is made. */
    fun awaitFragment(activity: Activity, tag: String): Fragment {
        awaitUntil { FragmentHelper.findFragment(activity as androidx.fragment.app.FragmentActivity, tag)?.view != null }
        return FragmentHelper.findFragment(activity as androidx.fragment.app.FragmentActivity, tag)!!
    }

    /** Writes what [activity] shows to target/screens/[name].png, to be looked at. */
    fun screenshot(activity: Activity, name: String, root: View = activity.window.decorView) =
        save(name, Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) })

    private fun save(name: String, bitmap: Bitmap) {
        File("target/screens").mkdirs()
        File("target/screens/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The words of [words] that don't read where a phone shows them with [dialog] up: [activity]'s
     * window, the dim that the dialog's window asks for, then that window placed by its gravity.
     * Each is judged just inside its top left corner; the picture goes to target/screens/[name].png.
     */
    fun unreadableOverApp(activity: Activity, dialog: android.app.Dialog, name: String, words: List<android.widget.TextView>): List<String> {
        val app = activity.window.decorView
        val screen = Bitmap.createBitmap(app.width, app.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        app.draw(canvas)
        val window = dialog.window!!
        if (window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
            canvas.drawColor(android.graphics.Color.argb((window.attributes.dimAmount * 255).toInt(), 0, 0, 0))
        val frame = android.graphics.Rect()
        android.view.Gravity.apply(window.attributes.gravity, window.decorView.width, window.decorView.height, android.graphics.Rect(0, 0, app.width, app.height), frame)
        canvas.translate(frame.left.toFloat(), frame.top.toFloat())
        window.decorView.draw(canvas)
        save(name, screen)
        return words.filterNot { view ->
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            readableOn(screen.getPixel(frame.left + at[0] + 4, frame.top + at[1] + 4), view.currentTextColor)
        }.map { it.text.toString() }
    }

    /** The Compose nodes under [root] (every ComposeView in it, laid out) with the words each shows. */
    fun composeNodes(root: View): List<Pair<SemanticsNode, String>> =
        composeViews(root).flatMap { view ->
            view.semanticsOwner.getAllSemanticsNodes(false).map { node ->
                val words = (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                    listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
                node to words.joinToString(" ")
            }
        }

    /** The Compose views under [root], each laid out first: a lazy list composes its items only when measured. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun composeViews(root: View): List<RootForTest> {
        val views = mutableListOf<RootForTest>()
        fun walk(view: View) {
            if (view is RootForTest) views += view.apply { measureAndLayoutForTest() }
            if (view is ViewGroup) view.children.forEach(::walk)
        }
        walk(root)
        return views
    }

    /** The words that the Compose views under [root] show. */
    fun composeTexts(root: View): List<String> = composeNodes(root).map { it.second }.filter { it.isNotEmpty() }

    /** Clicks the Compose node that shows [text], or the nearest clickable node that holds it. */
    fun clickText(root: View, text: String) {
        var node: SemanticsNode? = composeNodes(root).first { text in it.second }.first
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        checkNotNull(node) { "nothing clickable shows $text" }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The Compose node under [root] that shows [text], with its view: it lies within the window, no word of it broken. */
    fun shown(root: View, text: String): Pair<View, SemanticsNode> {
        val (view, node) = composeViews(root).firstNotNullOf { view ->
            view.semanticsOwner.getAllSemanticsNodes(false)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }?.let { view as View to it }
        }
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        val lines = layout.lineCount
        val b = node.boundsInWindow
        check((0 until lines - 1).all { layout.layoutInput.text[layout.getLineEnd(it) - 1] == ' ' } && b.width > 0 && b.left >= 0 && b.top >= 0 && b.right <= view.rootView.width && b.bottom <= view.rootView.height) { "$text not shown: $b, $lines lines" }
        return view to node
    }

    /** Touches what [shown] finds as a finger does (AppButton answers touches only: its semantic click does nothing). */
    fun tap(root: View, text: String) {
        val (view, node) = shown(root, text)
        val center = node.boundsInRoot.center
        drag(view, center.x, center.y)
    }

    /** Touches [view] at its centre as a finger does, through its window: what lies over it takes the touch. */
    fun tap(view: View) {
        check(view.withinWindow()) { "$view not within the window" }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        drag(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A finger put down at ([x], [y]) of [root]'s window, moved by [dx] in ten steps if given, and lifted. */
    fun drag(root: View, x: Float, y: Float, dx: Float = 0f) {
        val start = SystemClock.uptimeMillis()
        val steps = if (dx == 0f) 0 else 10
        (listOf(MotionEvent.ACTION_DOWN) + List(steps) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            val event = MotionEvent.obtain(start, start + i * 30L, action, x + dx * minOf(i, steps) / maxOf(steps, 1), y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    companion object {
        /**
         * A picture decoded once on the main thread: Robolectric's graphics look their JNI classes
         * up on their first decode, and on an image loader's thread that a cancelled load has
         * interrupted (Coil decodes interruptibly) the lookup fails and aborts the JVM.
         */
        fun initNativeGraphics() {
            val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            android.graphics.BitmapFactory.decodeStream(png.toByteArray().inputStream())!!.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        }

        /**
         * Animations off, as on a test device: a spinner's endless Compose animation would
         * otherwise ask frame after frame, each moving Robolectric's clock, so that idling the main
         * looper (as an activity's setup does) never ends.
         */
        fun stopAnimations() {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            android.provider.Settings.Global.putFloat(app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        }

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
        closeRealms()
        TalravanRealmModule.deleteRealmDatabase()
    }

    /**
     * The screens keep Realm instances open (RealmExtension's getRealmInstance) and Realm deletes
     * no open realm: each instance is closed, as when the process ends, and every realm's data
     * dropped, so that one test's data is gone for the next.
     */
    private fun closeRealms() {
        val field = Class.forName("io.realm.kotlin.internal.RealmStore").getDeclaredField("stores").apply { isAccessible = true }
        val stores = field.get(null) as MutableMap<*, *>
        synchronized(stores) {
            stores.values.toList().forEach { store ->
                (store!!.javaClass.getMethod("getOpenInstances").invoke(store) as Set<*>).toList().forEach { (it as Realm).close() }
            }
            stores.clear()
        }
    }
}
