/*
 * Turns six app broadcasts into LoggedActivity navigation or actions, but only between onResume
 * and onPause, when the receivers are registered. Each receiver reads only what it needs from the
 * intent extras and returns quietly when a required extra is missing. A new receiver has to be
 * added both to the registration maps and to the unregister list, or it keeps listening after the
 * activity pauses.
 */
package com.talravan.util.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talravan.data.notification.NotificationDao
import com.talravan.helper.AppReviewHelper
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.shop.ContextualShopHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity

/**
 * Broadcasts of the signed-in part that lead somewhere in [LoggedActivity]: the picture gallery
 * (or, for a profile hidden to a freemium member, the subscription shop), the pictures editor, a
 * magic search, the app review question, a tapped in-app notification and a device update asked
 * by the attribution SDK.
 */
class BroadcastLoggedListener(val activity: LoggedActivity) : DefaultLifecycleObserver {

    private val mHandlePictureGallery = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing FREEMIUM extra counts as false, so the gallery opens.
            if (intent.extras?.getBoolean("FREEMIUM", false) == true) {
                activity.openContextualShop(
                    ContextualShopHelper.ContextualShopType.SUB,
                    BiTrackerHelper.BuySourceValue.FREEMIUM_RESTRICTED,
                    true
                )
            } else {
                // The broadcast's extras are handed to the gallery screen as they came.
                activity.toMinorFrag(PICTURE_GALLERY_TAG, intent.extras)
            }
        }
    }

    private val mHandlePictureEdit = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity.toPicturesEdit()
        }
    }

    private val mHandleMagicSearch = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Both the query and the source are required; without either, no search starts.
            val query = intent.extras?.getString("MAGIC_SEARCH_QUERY") ?: return
            // getSerializable(String) is deprecated on newer Android versions but still works
            // there.
            @Suppress("DEPRECATION")
            val sourceValue = intent.extras?.getSerializable("MAGIC_SEARCH_SOURCE_VALUE")
                // A source extra of another type casts to null, and the broadcast is ignored.
                as? BiTrackerHelper.MagicSearchSourceValue ?: return
            activity.toMagicSearch(query, sourceValue)
        }
    }

    private val mHandleAppReview = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AppReviewHelper.setAppReviewEnable(activity)
        }
    }

    private val mHandleClickNotification = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing NOTIF_ID or an unknown notification leads to no redirection.
            NotificationDao.get(intent.extras?.getString("NOTIF_ID"))?.let {
                activity.checkRedirectionFromPush(it)
            }
        }
    }

    private val mHandleAskForDeviceUpdate = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity.updateDeviceTokens()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each map pairs a receiver with the action it listens for.
        BroadcastHelper.registerBroadcast(
            hashMapOf(mHandlePictureGallery to "TO_PICTURE_GALLERY"),
            hashMapOf(mHandlePictureEdit to "TO_PICTURE_EDIT"),
            hashMapOf(mHandleMagicSearch to "TO_MAGIC_SEARCH"),
            hashMapOf(mHandleAppReview to "APP_REVIEW"),
            hashMapOf(mHandleClickNotification to "CLICK_NOTIFICATION"),
            hashMapOf(mHandleAskForDeviceUpdate to "ASK_FOR_DEVICE_UPDATE")
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // The list must name the same six receivers that onResume registers.
        listOf(
            mHandlePictureGallery, mHandlePictureEdit, mHandleMagicSearch,
            mHandleAppReview, mHandleClickNotification, mHandleAskForDeviceUpdate
        ).forEach { BroadcastHelper.unregisterBroadcast(it) }
    }

    companion object {
        /**
         * Tag under which FragmentHelper shows PictureGalleryFragment.
         */
        const val PICTURE_GALLERY_TAG = "Minor_Picture_Gallery"
    }
}
