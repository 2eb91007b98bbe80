package com.talravan.ui.profile

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.withinWindow
import com.talravan.ui.base.bsd.ChoicesBSD
import com.talravan.ui.picture.camera.CameraFragment
import com.talravan.ui.picture.selection.PictureSelectionBSD
import com.talravan.ui.profile.edit.ProfileEditPicturesFragment
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper

/**
 * My pictures: two pictures of the phone's gallery uploaded from the pictures page, shown there
 * once the server has them; the second made the cover, the first deleted; then the camera opened.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own: my profile's header needs the profile fields that the app syncs once in a
// sandbox.
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.picture"])
class ProfilePicturesTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /** The phone's gallery as MediaStore lists it: one column, the pictures' paths. */
    private class Gallery(private val paths: List<String>) : ContentProvider() {
        // Returning true makes the provider ready for queries.
        override fun onCreate() = true
        // The uri, projection, selection and sort are ignored: every query gets all the paths, in
        // the order given, in the DATA column alone.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { paths.forEach { addRow(arrayOf(it)) } }
        // The gallery is only read: nothing is typed, inserted, deleted or updated.
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /**
     * An 800 by 800 JPEG at quality 90, of one colour so the two pictures differ, written under
     * the app's files; its absolute path is what the gallery lists.
     */
    private fun photo(name: String, color: Int): String {
        val bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(color)
        val file = File(App.context.filesDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }

    /** The Compose nodes under [root] described by [description], in the order they are drawn. */
    private fun described(root: View, description: String): List<SemanticsNode> =
        run.composeNodes(root).map { it.first }.filter { description in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) }

    /**
     * [view] with its window drawn, as the screen draws it: Compose lays out what changed (the
     * items of its lazy grids) as it draws.
     */
    private fun drawn(view: View): View {
        // The bitmap takes the root view's size, and Bitmap.createBitmap throws on a zero width or
        // height, so the window must be laid out first.
        view.rootView.draw(Canvas(Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888)))
        return view
    }

    private fun click(node: SemanticsNode) {
        // Climbs from the node to the nearest node with a click action, the node itself first: a
        // picture's description can sit below its clickable cell. With none found, first throws.
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * The wait needs the sheet's view made; the last of its type is the newest, since the choices
     * sheet opens three times.
     */
    private fun <T : DialogFragment> sheet(logged: LoggedActivity, type: Class<T>): View {
        awaitUntil { logged.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return logged.supportFragmentManager.fragments.last { type.isInstance(it) }.requireView()
    }

    @Test
    fun picturesOfTheGalleryAreUploadedOneMadeTheCoverAndOneDeleted() {
        val me = run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        // Read from the server on each call, so uploads and deletes show as they happen.
        val myPictures = { run.server.state.pictures.filter { it.memberId == me } }
        // The phone's gallery holds two pictures, which the member lets the app read.
        val app = RuntimeEnvironment.getApplication()
        // Under MediaStore's authority the gallery answers every MediaStore query the app makes.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Gallery(listOf(photo("one.jpg", Color.BLUE), photo("two.jpg", Color.RED))))
        // The app can then tell the files' type from their jpg ending.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg")
        // Both granted up front, so no permission prompt stops the gallery now or the camera
        // later.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)

        val logged = run.startSignedIn("me@test.io", "secret")
        logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_profile
        val mine = run.awaitFragment(logged, "My_Profile").requireView()
        val edit = logged.getString(R.string.content_description_picture_edit).uppercase()
        awaitUntil { edit in run.composeTexts(mine) }
        run.tap(mine, edit)
        val page = run.awaitFragment(logged, "Pictures_Edit") as ProfileEditPicturesFragment
        awaitUntil { "+" in run.composeTexts(page.requireView()) }

        // An empty cell, the gallery, both pictures chosen and sent.
        run.clickText(page.requireView(), "+")
        run.clickText(sheet(logged, ChoicesBSD::class.java), logged.getString(R.string.recent_pictures))
        val gallery = sheet(logged, PictureSelectionBSD::class.java)
        awaitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Drawing first makes the lazy grid lay out its items; two nodes means both gallery
            // pictures are listed.
            described(drawn(gallery), logged.getString(R.string.content_description_picture)).size == 2
        }
        run.screenshot(logged, "picture_selection", gallery.rootView)
        // Clicked in drawn order, so the first picture is selected first.
        described(gallery, logged.getString(R.string.content_description_picture)).forEach(::click)
        run.tap(gallery, logged.getString(R.string.picture_selection_send).uppercase())

        // Both reach the server, and the page shows them once their uploads are done.
        val shown = {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            described(drawn(page.requireView()), logged.getString(R.string.content_description_picture))
        }
        // Placeholders are the empty cells; without them the list holds the pictures in the page's
        // order, which the drawn nodes follow.
        val pictures = { page.pictureEditScreenViewModel.state.value.pictures!!.filter { !it.isPlaceholder() } }
        // All four before any cell is touched: the server holds both, both are drawn, neither is
        // uploading, and no change is under way.
        awaitUntil { myPictures().size == 2 && shown().size == 2 && pictures().none { it.isUploading } && !page.isModifyingPicture }
        run.screenshot(logged, "pictures_edit")

        // The picture that is not the cover made the cover.
        val (cover, other) = myPictures().partition { it.cover }.let { it.first.single() to it.second.single() }
        // The index in the page's list picks the drawn node, so both must keep one order; the page
        // keeps the server's id as text.
        click(shown()[pictures().indexOfFirst { it.id == other.id.toString() }])
        run.clickText(sheet(logged, ChoicesBSD::class.java), logged.getString(R.string.bsa_in_cover))
        // The flags are read from the server's records each time, which change in place.
        awaitUntil { other.cover && !cover.cover && !page.isModifyingPicture }

        // The former cover deleted: the server and the page hold one picture.
        awaitUntil { pictures().single { it.id == cover.id.toString() }.cover.not() }
        click(shown()[pictures().indexOfFirst { it.id == cover.id.toString() }])
        run.clickText(sheet(logged, ChoicesBSD::class.java), logged.getString(R.string.bsa_delete))
        awaitUntil { myPictures().map { it.id } == listOf(other.id) && shown().size == 1 }

        // An empty cell again, the camera this time: its screen opens.
        run.clickText(page.requireView(), "+")
        run.clickText(sheet(logged, ChoicesBSD::class.java), logged.getString(R.string.permission_camera))
        val camera = run.awaitFragment(logged, "Minor_Camera") as CameraFragment
        // A second of the main looper for the camera screen to start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(camera.isResumed)
        run.screenshot(logged, "camera")
        // The capture touched: this host has no camera, so the picture fails and the app says so.
        run.tap(camera.requireView().findViewById<View>(R.id.camera_capture))
        val error = logged.getString(R.string.error)
        awaitUntil {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // The error counts only once a view with its text lies within the window, not just in
            // the view tree.
            ArrayList<View>().also { logged.window.decorView.findViewsWithText(it, error, View.FIND_VIEWS_WITH_TEXT) }.any { it.withinWindow() }
        }
        run.screenshot(logged, "camera_capture_failed")
    }
}
