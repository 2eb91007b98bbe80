package com.talravan.ui.base.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the app's dialogs: a dialog shows itself on the given activity when it is built, and
 * closes when the activity pauses, telling [mDialogListener] so.
 */
abstract class BaseDialog(activity: FragmentActivity) : DialogFragment() {

    var mDialogListener: OnDialogListener? = null

    init {
        // Allowing state loss lets a dialog built after onSaveInstanceState be added without throwing.
        activity.supportFragmentManager.beginTransaction()
            .add(this, this::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onPause() {
        super.onPause()
        // Also on a rotation: the dialogs hold their activity and listeners, so they can't be made again.
        mDialogListener?.actionOnPauseActivityDismiss()
        dismissAllowingStateLoss()
    }

    interface OnDialogListener {
        fun actionOnPauseActivityDismiss()
    }
}
