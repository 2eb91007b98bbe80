/*
 * Builds a Snackbar with custom notification content and returns it without showing it, or null
 * when the message is null or empty. It is placed on the first queued bottom sheet view if any,
 * otherwise on the activity root, and it is anchored to a position view only when no bottom sheet
 * is queued. A tap broadcasts CLICK_NOTIFICATION with the notification id and dismisses; every
 * dismissal runs onDismiss.
 */
package com.talravan.ui.base.customView

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import com.talravan.R
import com.talravan.data.notification.Notification
import com.talravan.databinding.NotificationBinding
import com.talravan.databinding.NotificationWithPictureBinding
import com.talravan.extension.ResourceExtension
import com.talravan.extension.SpannableExtension.setBoldString
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.FragmentHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.thread.ThreadFragment
import com.google.android.material.snackbar.Snackbar

object SnackbarCustom {

  fun make(activity: TalravanActivity, activityRootView: View, message: String?, notification: Notification?, onDismiss: () -> Unit): Snackbar? =
    if (!message.isNullOrEmpty()) {
      constructSnackbar(activity, activityRootView, message, notification, onDismiss)?.let {
        setExternalAnchorView(it, activity, activityRootView)
      }
    } else {
      null
    }

  private fun constructSnackbar(
    activity: TalravanActivity,
    activityRootView: View,
    message: String,
    notification: Notification?,
    onDismiss: () -> Unit
  ): Snackbar? {
    // Show above an open bottom sheet when there is one
    val rootView = activity.bsdManager?.bsdQueue?.firstNotNullOfOrNull { it.view } ?: activityRootView

    // The text is empty because the content is an inflated layout; 49 characters gives
    // LENGTH_LONG, 50 or more gives 10000 ms.
    val snackbar = Snackbar.make(
      rootView,
      "",
      if (message.length < 50) Snackbar.LENGTH_LONG else 10000
    )

    val snackbarView = snackbar.view
    snackbarView.apply {
      // No padding and a translucent background let the inflated layout fill the bar.
      isClickable = true
      setPadding(0, 0, 0, 0)
      setBackgroundColor(with(ResourceExtension) { R.color.translucent.getColor(rootView.context) })
    }

    // The notification user's pseudo is bolded inside the message when it is not blank.
    val boldText = notification?.user?.summary?.pseudo
    val formattedMessage = if (boldText.isNullOrBlank()) {
      message
    } else {
      SpannableStringBuilder(message).apply { setBoldString(boldText) }
    }

    // Without a notification the tap only dismisses.
    snackbarView.setOnClickListener {
      notification?.let { BroadcastHelper.throwBroadcast("CLICK_NOTIFICATION", hashMapOf("NOTIF_ID" to it.id)) }
      snackbar.dismiss()
    }

    // Large-icon notifications use the picture layout, bound through setNotification.
    if (notification != null && notification.hasLargeIcon()) {
      val binding = NotificationWithPictureBinding.inflate(LayoutInflater.from(activityRootView.context)).also {
        it.setNotification(notification)
        it.notificationText.text = formattedMessage
      }
      (snackbarView as Snackbar.SnackbarLayout).addView(binding.root)
    } else {
      val binding = NotificationBinding.inflate(LayoutInflater.from(activityRootView.context))
      binding.notificationText.text = formattedMessage
      (snackbarView as Snackbar.SnackbarLayout).addView(binding.root)
    }

    // High elevation draws the bar above other views.
    ViewCompat.setElevation(snackbarView, 100f)

    snackbar.addCallback(object : Snackbar.Callback() {
      // Runs for every dismissal event: timeout, swipe, tap or a manual dismiss.
      override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        onDismiss()
      }
    })

    return snackbar
  }

  private fun setExternalAnchorView(snackbar: Snackbar, activity: TalravanActivity, activityRootView: View): Snackbar {
    // A null or empty bottom sheet queue anchors to the thread or default position view; a missing
    // view also gives a null anchor.
    val anchorView = if (activity.bsdManager?.bsdQueue.isNullOrEmpty()) {
      activityRootView.findViewById<View>(
        if (FragmentHelper.getFirstVisibleFragment(activity) is ThreadFragment) R.id.snackbar_position_thread else R.id.snackbar_position
      )
    } else {
      null
    }
    snackbar.anchorView = anchorView
    return snackbar
  }
}
