package com.talravan.ui.push

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.RemoteInput
import androidx.startup.InitializationProvider
import apiserver.Message
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.RemoteMessage
import com.talravan.App
import com.talravan.data.account.awaitUntil
import com.talravan.data.util.session.Session
import com.talravan.extension.realmQueryFirst
import com.talravan.fcm.MyFcmMessagingService
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.data.registration.RegistrationDao
import com.talravan.ui.AppRun
import com.talravan.ui.DispatchActivity
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.thread.ThreadFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * What the system starts while a member is signed in: pushes received with the app open or in
 * the background, the actions of a push, and the session sent as BI.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTest {

    private val run = AppRun()
    private val server get() = run.server
    private val app get() = App.context as Application
    private val tray get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @After
    fun tearDown() = run.close()

    private fun push(vararg data: Pair<String, String>) {
        val service = Robolectric.setupService(MyFcmMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    private fun userJson(id: Long, pseudo: String) =
        """{"id":"$id","type":"user","attributes":{"basic":{"pseudo":"$pseudo"}}}"""

    private fun signIn(): Pair<Long, Long> {
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        return me to anna
    }

    @Test
    fun aPushWhileTheAppIsOpenShowsTheBannerAndReloadsTheOpenConversation() {
        val (me, anna) = signIn()
        val logged = run.startSignedIn("me@test.io", "secret")
        logged.toThread(anna.toString())
        val thread = run.awaitFragment(logged, "Thread") as ThreadFragment
        awaitUntil { thread.threadScreenViewModel.distantUserId == anna.toString() }
        // The conversation's first load is done before Anna writes, so that its older answer comes first.
        awaitUntil { thread.threadScreenViewModel.state.value.uiState.state == com.talravan.ui.compose.UiState.State.SUCCESS }

        // Anna writes: the push of her message reloads the conversation that is open.
        server.state.messages.add(Message(server.state.newId(), anna, me, "Hello there", timestamp = System.currentTimeMillis()))
        push("id" to "n1", "type" to "mail", "user" to userJson(anna, "Anna"), "label" to "Anna wrote to you")
        awaitUntil { thread.threadScreenViewModel.state.value.messages.any { it.content == "Hello there" } }

        // Another kind of push is shown in the app, not in the tray.
        push("id" to "n2", "type" to "visit", "user" to userJson(anna, "Anna"), "label" to "Anna visited your profile")
        awaitUntil { logged.window.decorView.rootView.findTextView("Anna visited your profile") != null }
        assertTrue(tray.allNotifications.isEmpty())
        // The banner slides in over the bottom of the screen, where it stays shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val banner = generateSequence(logged.window.decorView.rootView.findTextView("Anna visited your profile")) { it.parent as? android.view.View }
            .first { it is Snackbar.SnackbarLayout }
        val onScreen = Rect()
        assertTrue(banner.isShown && banner.translationY == 0f && banner.getGlobalVisibleRect(onScreen) && onScreen.height() == banner.height)
        run.screenshot(logged, "push_in_app")
    }

    @Test
    fun aPushInTheBackgroundGoesToTheTrayItsActionsReachTheServerAndOpeningItLandsOnItsScreen() {
        val (me, anna) = signIn()
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val logged = run.startSignedIn("me@test.io", "secret")
        android.app.Instrumentation().callActivityOnPause(logged)

        // Lea charmed the member, Anna then Lea wrote: all go to the tray, under one summary.
        server.state.charms.add(apiserver.Charm(lea, me, System.currentTimeMillis()))
        push("id" to "c1", "type" to "charm", "user" to userJson(lea, "Lea"), "label" to "Lea charmed you", "redirect" to "carousel_charms")
        push("id" to "m1", "type" to "mail", "user" to userJson(anna, "Anna"), "label" to "Anna wrote to you", "redirect" to "thread", "mail" to "Hi")
        push("id" to "m2", "type" to "mail", "user" to userJson(lea, "Lea"), "label" to "Lea wrote to you", "redirect" to "thread", "mail" to "Hey")
        awaitUntil { tray.allNotifications.size == 4 }
        val charm = tray.allNotifications.filter { it.actions != null }.first { it.extras.getCharSequence("android.text")?.toString() == "Lea charmed you" }
        val mail = tray.allNotifications.filter { it.actions != null }.first { it.extras.getCharSequence("android.text")?.toString() == "Anna wrote to you" }

        // Accepting the charm and replying to Anna from the tray reach the server, marked as from a push.
        charm.actions.single().actionIntent!!.send()
        val reply = shadowOf(mail.actions.single().actionIntent).savedIntent
        RemoteInput.addResultsToIntent(
            arrayOf(RemoteInput.Builder("extra_voice_reply").build()), reply,
            Bundle().apply { putCharSequence("extra_voice_reply", "Hello Anna") }
        )
        app.sendBroadcast(reply)
        awaitUntil { server.state.charms.any { it.from == me && it.to == lea } }
        awaitUntil { server.state.messages.any { it.from == me && it.to == anna && it.content == "Hello Anna" } }
        assertEquals(BiTrackerHelper.SourceType.PUSH_NOTIFICATIONS.type, server.state.charms.first { it.from == me }.source)
        // Acted on, the notifications leave the tray.
        awaitUntil { tray.allNotifications.none { it.extras.getCharSequence("android.text")?.toString() == "Lea charmed you" } }

        // Opening a push from the tray starts the app on the screen it names: Anna's conversation.
        val opened = run.follow(Robolectric.buildActivity(DispatchActivity::class.java, shadowOf(mail.contentIntent).savedIntent).setup().get(), LoggedActivity::class.java)
        assertEquals(anna.toString(), run.awaitFragment(opened, "Thread").arguments?.getString("ID"))
        run.screenshot(opened, "push_opened")
    }

    @Test
    fun aSessionStartedByTheAppIsSentAsBiWhenTheAppIsHidden() {
        val (me, _) = signIn()
        // Android creates the manifest's startup provider before the first activity (Robolectric
        // leaves it waiting for the application): its initializers start the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.talravan.androidx-startup")
        val logged = run.startSignedIn("me@test.io", "secret")
        // The process came to the foreground: the session started.
        awaitUntil { Session().realmQueryFirst("type == $0", "MAIN") != null }

        android.app.Instrumentation().callActivityOnPause(logged)
        android.app.Instrumentation().callActivityOnStop(logged)
        App.instance.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)

        // Its end reaches the server with the member's id, and the deletes made with it ran on a realm still open.
        awaitUntil { server.state.biEvents.any { it.category == "session" } }
        assertEquals(me.toString(), server.state.biEvents.single { it.category == "session" }.memberId)
        awaitUntil { Session().realmQueryFirst("type == $0", "MAIN") == null }
    }

    @Test
    fun aRegistrationLeftUnfinishedIsRemindedAndTheReminderOpensIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A first start begins the registration; the member leaves the app on its first step.
        val launch = run.startSignedOut()
        awaitUntil { RegistrationDao.get() != null }
        android.app.Instrumentation().callActivityOnPause(launch)

        val alarm = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        alarm.operation!!.send()
        awaitUntil { tray.allNotifications.isNotEmpty() }
        val reminder = tray.allNotifications.single()

        // Opening it starts the app on the registration step where the member left.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, shadowOf(reminder.contentIntent).savedIntent).setup().get()
        val reopened = run.follow(dispatch, LaunchActivity::class.java)
        run.awaitFragment(reopened, "Reg_Gender")
        run.screenshot(reopened, "registration_reminder")
    }

    private fun android.view.View.findTextView(text: String): android.view.View? =
        ArrayList<android.view.View>().also { findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it is TextView }
}
