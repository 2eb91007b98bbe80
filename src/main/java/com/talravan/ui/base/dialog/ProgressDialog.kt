package com.talravan.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.talravan.R
import com.talravan.databinding.ProgressDialogBinding

/**
 * A loader with a message while a long action runs; the caller dismisses it. It cannot be
 * cancelled by the user.
 */
class ProgressDialog(
    activity: FragmentActivity,
    private val message: String?
) : BaseDialog(activity) {

    private lateinit var bind: ProgressDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProgressDialogBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        // Stays until the caller dismisses it, or until BaseDialog closes it when the activity
        // pauses.
        isCancelable = false
        bind.label.text = message
        return bind.root
    }
}
