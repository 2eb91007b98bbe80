/*
 * Shows a cancelable, untitled dialog with a title, a subtitle and two password fields, and opens
 * the keyboard on the first field. Cancel only dismisses the dialog. Accept dismisses it and then
 * passes the first field's text as oldPassword and the second field's text as newPassword to the
 * listener.
 */
package com.zenneto.ui.user.account.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.adopteunmec.androidit.R
import com.zenneto.databinding.AccountPasswordDialogBinding
import com.zenneto.helper.KeyboardHelper
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.dialog.BaseDialog

class AccountPasswordDialog(val activity: LoggedActivity, val title: String, val subTitle: String, var listener: OnActionListener) : BaseDialog(activity) {
    interface OnActionListener {
        fun onResult(oldPassword: String, newPassword: String)
    }

    /**
     * Assigned in onCreateView. Both the click listeners and the title texts read it, so they only
     * work after inflation.
     */
    private lateinit var bind: AccountPasswordDialogBinding

    private fun initOnClickListeners() {
        bind.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
        bind.acceptButton.setOnClickListener {
            // The dialog is dismissed before the listener runs. The field texts are read after
            // that, from the binding, which still holds them.
            dismissAllowingStateLoss()
            listener.onResult(bind.password.text.toString(), bind.passwordConfirm.text.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        bind = AccountPasswordDialogBinding.inflate(inflater, container, false)
        initOnClickListeners()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        this.isCancelable = true

        bind.title.text = title
        bind.subtitle.text = subTitle

        KeyboardHelper.openKeyboard(activity, bind.password)

        return bind.root
    }
}
