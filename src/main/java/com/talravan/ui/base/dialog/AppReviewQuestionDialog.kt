/*
 * Shows a like/dislike question to the logged-in member, with their pseudo above it. As a
 * BaseDialog it adds itself to the activity as soon as it is constructed, so building it is enough
 * to show it, and onCreateView only fills the layout and wires the buttons. Each button requests
 * dismissal first and then calls its own listener method, passing the activity given at
 * construction.
 */
package com.talravan.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.databinding.AppreviewQuestionDialogBinding
import com.talravan.ui.LoggedActivity

/**
 * Asks the member whether they like the app; each answer closes the dialog then tells the listener.
 */
class AppReviewQuestionDialog(
    private val loggedActivity: LoggedActivity,
    private val listener: OnActionListener?
) : BaseDialog(loggedActivity) {

    private lateinit var bind: AppreviewQuestionDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = AppreviewQuestionDialogBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        // When no account is stored or it has no user summary, the chain yields null and the
        // pseudo view stays empty.
        bind.appreviewPseudo.text = AccountDao.get()?.user?.summary?.pseudo
        bind.appreviewDesc.setText(R.string.appreview_question)
        bind.appreviewYes.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onAppReviewQuestionYes(loggedActivity)
        }
        bind.appreviewNo.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onAppReviewQuestionNo(loggedActivity)
        }
        return bind.root
    }

    interface OnActionListener {
        fun onAppReviewQuestionYes(activity: LoggedActivity)
        fun onAppReviewQuestionNo(activity: LoggedActivity)
    }
}
