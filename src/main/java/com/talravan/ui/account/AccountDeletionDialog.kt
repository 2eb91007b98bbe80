package com.talravan.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.talravan.R
import com.talravan.databinding.AccountDeletionDialogBinding
import com.talravan.helper.KeyboardHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.dialog.BaseDialog

/**
 * A dialog that asks the user to confirm their intention to delete their account.
 */
class AccountDeletionDialog(private val activity: LoggedActivity, private var listener: AccountDeletionDialog.OnActionListener) : BaseDialog(activity) {


    private lateinit var bind: AccountDeletionDialogBinding

    /**
     * Both buttons close the dialog before acting, so accepting cannot be triggered twice from the
     * same dialog.
     */
    private fun initOnClickListeners() {
        bind.cancelButton.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        bind.acceptButton.setOnClickListener {
            this.dismissAllowingStateLoss()
            // The password is read after dismissal; the binding still holds the entered text at
            // this point.
            listener.onResult(bind.password.text.toString())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = AccountDeletionDialogBinding.inflate(inflater, container, false)
        initOnClickListeners()
        // Runs in onCreateView, while the dialog window already exists but before it is shown, so
        // the title feature can still be removed.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        this.isCancelable = true
        // Opens the keyboard on the password field right away, as typing the password is the only
        // input needed here.
        KeyboardHelper.openKeyboard(activity, bind.password)
        return bind.root
    }

    interface OnActionListener {
        /**
         * This callback is called when the user clicks the accept button on the dialog.
         *
         * @param actualPassword the password from the current user that tries to delete her/his account.
         */
        fun onResult(actualPassword: String)
    }

}
