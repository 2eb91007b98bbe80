/*
 * Shows a dialog with two password fields and returns both through OnActionListener when the
 * accept button is tapped. onCreateView inflates the binding, wires the buttons, makes the window
 * untitled with a translucent background, and opens the keyboard on the first field. The accept
 * button passes the first field as oldPassword and the second field as newPassword.
 */
package com.talravan.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.talravan.R
import com.talravan.databinding.AccountEditPasswordDialogBinding
import com.talravan.helper.KeyboardHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.dialog.BaseDialog

class AccountEditPasswordDialog(
        private val activity: LoggedActivity,
        private val title: String,
        private var listener: OnActionListener
) : BaseDialog(activity) {

    interface OnActionListener {
        fun onResult(oldPassword: String, newPassword: String)
    }

    private lateinit var bind: AccountEditPasswordDialogBinding

    private fun initOnClickListeners() {

        bind.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        bind.acceptButton.setOnClickListener {
            // The dialog is dismissed first, and the listener then gets the text read from both
            // fields.
            dismissAllowingStateLoss()
            listener.onResult(
                    bind.password.text.toString(),
                    bind.passwordConfirm.text.toString()
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // bind has to be set before initOnClickListeners, because the click lambdas read this
        // lateinit field.
        bind = AccountEditPasswordDialogBinding.inflate(inflater, container, false)

        initOnClickListeners()

        // Init
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        isCancelable = true
        bind.title.text = title
        KeyboardHelper.openKeyboard(activity,bind.password)

        return bind.root
    }
}
