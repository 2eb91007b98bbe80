package com.talravan.ui.profile

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.talravan.R
import com.talravan.cardswipe.CardContainer
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.user.User
import com.talravan.helper.FragmentHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.swipe.SwipeFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/*
 * Another member's profile, for the screen tests (one test a class: the Compose views of a second
 * screen in one sandbox show no words): opened from the home grid as the top card of the swipe screen.
 */

/**
 * Runs the main looper with its clock (delays, animations) until [condition] holds. The clock moves
 * by the real time that passes, as a phone's does: the app's timers (a sheet's 30-second energy
 * saving pause) don't come sooner than the server's answers and the loading threads they race.
 */
fun awaitRunning(condition: () -> Boolean) {
    // Fails once 20 s of real time have passed.
    val end = System.currentTimeMillis() + 20000
    var last = System.currentTimeMillis()
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in 20 s" }
        // A real 20 ms sleep, then the looper's clock is moved by the time that really passed.
        Thread.sleep(20)
        val now = System.currentTimeMillis()
        // If 23 ms have gone since the last pass, the clock moves 23 ms and runs what fell due in
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
        last = now
    }
}

/** The member signed in on the form, the account read as the home grid reads it, and [id]'s profile opened. */
fun AppRun.openProfile(email: String, password: String, id: Long): Pair<LoggedActivity, SwipeFragment> {
    // The form's sign-in also reads the application config (its modules); the tracking consent
    // was answered on an earlier start.
    TrackingHelper.setTrackingConsentNeeded(false)
    val launch = startSignedOut()
    val form = awaitFragment(launch, "Launch").requireView()
    form.findViewById<EditText>(R.id.mail).setText(email)
    form.findViewById<EditText>(R.id.password).setText(password)
    form.findViewById<View>(R.id.signin).performClick()
    val logged = follow(launch, LoggedActivity::class.java)
    // The home fragment must be attached before the account is read through it.
    awaitRunning { FragmentHelper.findFragment(logged, "Home") is HomeFragment }
    readAccount(logged)
    val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
    // User ids are strings, so [id] is compared as text. Waits until the grid holds [id], since
    // openFromHome's first() would throw otherwise.
    awaitRunning { home.homeScreenViewModel.state.value.products.orEmpty().any { it.userDataViewModel.data.value?.let { u -> (u as User).id } == id.toString() } }
    return logged to openFromHome(logged, id)
}

/** The account read from the server as the home grid's refresh reads it. */
fun readAccount(logged: LoggedActivity) {
    val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
    home.homeScreenViewModel.homeDataViewModel.data.value!!.account
        .getAccount(true, true, true, true, false, true, ResultState.Action.GET_ACCOUNT_TRIGGER)
    // Waits until the account is stored locally.
    awaitRunning { AccountDao.get() != null }
}

/** [id]'s profile opened from the home grid: the top card of the swipe screen. */
fun openFromHome(logged: LoggedActivity, id: Long): SwipeFragment {
    val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
    // first() throws if the member is not in the grid.
    home.homeScreenViewModel.state.value.products!!.first { (it.userDataViewModel.data.value as User).id == id.toString() }.onClickOnUser()
    // The swipe screen must have its view and [id] on the top card.
    awaitRunning { (FragmentHelper.findFragment(logged, "Swipe") as? SwipeFragment)?.let { it.view != null && it.topCard.cardModel?.id == id.toString() } == true }
    return FragmentHelper.findFragment(logged, "Swipe") as SwipeFragment
}

/**
 * The card that a finger touching the middle of the window reaches: of the swipe screen's cards
 * lying there, the one drawn over the others (the highest; of equal ones the last), as Android
 * dispatches a touch.
 */
fun cardOnTop(fragment: SwipeFragment): CardContainer {
    val root = fragment.requireView()
    // The window's centre in pixels: a 720×1600 window gives (360, 800).
    val (x, y) = root.rootView.width / 2 to root.rootView.height / 2
    return listOf(R.id.card_container_1, R.id.card_container_2, R.id.card_container_3).map { root.findViewById<CardContainer>(it) }
        .filter { card -> card.isShown && android.graphics.Rect().let { card.getGlobalVisibleRect(it) && it.contains(x, y) } }
        .sortedBy { it.z }.last()
}

/** The card on top, once it shows [member]'s name and its header's [button] within the window. */
fun AppRun.awaitOnTop(fragment: SwipeFragment, member: String, button: String): CardContainer {
    // The inner runCatching turns shown's failure into false so the polling goes on. The outer one
    // rethrows the timeout with the top card's texts.
    runCatching { awaitRunning { runCatching { cardOnTop(fragment).let { shown(it, member); shown(it, button) } }.isSuccess } }
        .onFailure { throw AssertionError("$member and $button not on the card on top: ${composeTexts(cardOnTop(fragment))}", it) }
    return cardOnTop(fragment)
}

/** Picks [item] of the toolbar menu, once it is built for the member on the top card. */
fun menu(fragment: SwipeFragment, item: Int) {
    val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
    // Waits for the item to exist and be visible.
    awaitRunning { toolbar.menu.findItem(item)?.isVisible == true }
    toolbar.menu.performIdentifierAction(item, 0)
}

fun AppRun.awaitText(root: View, text: String) {
    // A substring of any of the texts counts.
    runCatching { awaitRunning { composeTexts(root).any { text in it } } }.onFailure { throw AssertionError("$text not in ${composeTexts(root)}", it) }
}

/** The dialog or sheet of [tag], once laid out. */
fun dialog(activity: LoggedActivity, tag: String): DialogFragment {
    // isLaidOut: sizes and positions are set before a test reads them.
    awaitRunning { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view?.isLaidOut == true }
    return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
}

fun View.withText(text: String): View? = when {
    // The whole text must match exactly.
    this is TextView && this.text.toString() == text -> this
    // Depth first: the first match in child order wins.
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
