/*
 * Confirmation dialog: constructing it shows it through BaseDialog, and onCreateView binds the
 * message and the two buttons. Cancel only dismisses, and the listener never hears of it. Accept
 * requests dismissal and then calls onAccepted.
 */
package com.talravan.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.talravan.R
import com.talravan.databinding.CancelableDialogBinding

/**
 * Asks to confirm an action: cancel closes, accept closes then tells the listener.
 */
class CancelableDialog(
    activity: FragmentActivity,
    private val listener: OnActionListener,
    private val message: String?
) : BaseDialog(activity) {

    private lateinit var bind: CancelableDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = CancelableDialogBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        // A null message leaves the explanation view empty.
        bind.explainationText.text = message
        // The dialog keeps the default cancelable setting, so a back press also closes it without
        // any call to the listener.
        bind.cancelButton.setOnClickListener { dismissAllowingStateLoss() }
        bind.acceptButton.setOnClickListener {
            dismissAllowingStateLoss()
            listener.onAccepted()
        }
        return bind.root
    }

    interface OnActionListener {
        fun onAccepted()
    }
}
