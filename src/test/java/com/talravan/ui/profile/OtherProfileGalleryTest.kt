/*
 * Serves Anna three 100 x 100 PNGs of solid red, green and blue as her pictures, the red one as
 * cover, and opens her profile as Me. The header's large picture and its thumbnails are told apart
 * among the clickable Compose nodes by their width, 200 dp and 40 dp. Touching the second
 * thumbnail must turn the header's centre green; touching the header then opens the gallery on
 * that picture, with the second indicator dot white, and a leftward drag pages on to blue with the
 * third dot white.
 */
package com.talravan.ui.profile

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.viewpager.widget.ViewPager
import apiserver.Picture
import apiserver.StoredFile
import com.talravan.R
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.pixelAt
import com.talravan.ui.withinWindow
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Another member's pictures: one chosen in the profile's header, then the gallery paged on from it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own, apart from OtherProfileTest's (see OtherProfileRun).
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.swipe", "com.talravan.ui.picture"])
class OtherProfileGalleryTest {

    /**
     * JUnit makes a new instance for each test, so each test has its own run, closed in tearDown.
     */
    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    /** Whether [view] shows the colour [color] at its centre. */
    private fun shows(view: View, color: Int): Boolean {
        // The view's top-left corner in the window; half its width and height added to it give its
        // centre for pixelAt.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // isShown is checked first, so a hidden view never counts as showing the colour.
        return view.isShown && view.pixelAt(at[0] + view.width / 2, at[1] + view.height / 2) == color
    }

    @Test
    fun theSecondPictureChosenInTheHeaderOpensTheGalleryThereWhichPagesOnToTheThird() {
        val server = app.server
        server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        // The list's order gives the pictures' order: index 0 red, 1 green, 2 blue.
        val colors = listOf(Color.RED, Color.GREEN, Color.BLUE)
        colors.forEachIndexed { i, color ->
            val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            server.state.files.add(StoredFile("anna$i", anna, "image/png").apply { bytes = png.toByteArray() })
            server.state.pictures.add(Picture(server.state.newId(), anna, "anna$i", cover = i == 0))
        }
        val (logged, fragment) = app.openProfile("me@test.io", "secret", anna)
        // Waits until the card with Anna's name and the upper-case charm button is on top.
        val card = app.awaitOnTop(fragment, "Anna", logged.getString(R.string.profile_btn_charm).uppercase())

        // The header: its picture (200 dp) over a thumbnail (40 dp) of each picture; the second thumbnail touched.
        val clickable = app.composeNodes(card).map { it.first }.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Pixels per dp: at a density of 2, the 200 dp picture is 400 px wide and a 40 dp
        // thumbnail 80 px.
        val dp = logged.resources.displayMetrics.density
        // single() fails unless exactly one clickable node has the picture's width.
        val picture = clickable.single { it.boundsInWindow.width == 200 * dp }
        // Sorted left to right, so index 1 is the second picture's thumbnail.
        val thumbnails = clickable.filter { it.boundsInWindow.width == 40 * dp }.sortedBy { it.boundsInWindow.left }
        app.drag(card.rootView, thumbnails[1].boundsInWindow.center.x, thumbnails[1].boundsInWindow.center.y)
        // The header's centre turns from the red cover to green once the second picture is chosen.
        awaitRunning { card.pixelAt(picture.boundsInWindow.center.x.toInt(), picture.boundsInWindow.center.y.toInt()) == Color.GREEN }
        app.screenshot(logged, "profile_header_second_picture")

        // The header's picture opens the gallery on the second picture, and a swipe pages on to the third.
        app.drag(card.rootView, picture.boundsInWindow.center.x, picture.boundsInWindow.center.y)
        // The gallery is found by its fragment tag once visible.
        awaitRunning { FragmentHelper.findFragment(logged, "Minor_Picture_Gallery")?.isVisible == true }
        val gallery = FragmentHelper.findFragment(logged, "Minor_Picture_Gallery")!!.requireView()
        val (pager, dots) = gallery.findViewById<ViewPager>(R.id.viewpager) to gallery.findViewById<ViewGroup>(R.id.pager_indicator)
        // The pager shows green and the second dot, index 1, is white: the gallery opened on the
        // picture chosen in the header.
        awaitRunning { shows(pager, Color.GREEN) && dots.withinWindow() && shows(dots.getChildAt(1), Color.WHITE) }
        app.screenshot(logged, "gallery_second_picture")
        val at = IntArray(2).also { pager.getLocationInWindow(it) }
        // Starts at 90% of the pager's width and moves left by 80% of it: on a 720 px pager, from
        // x 648 to x 72.
        app.drag(pager.rootView, at[0] + pager.width * 0.9f, at[1] + pager.height / 2f, -pager.width * 0.8f)
        // The third picture, blue, now shows, and the third dot is white.
        awaitRunning { shows(pager, Color.BLUE) && shows(dots.getChildAt(2), Color.WHITE) }
    }
}
