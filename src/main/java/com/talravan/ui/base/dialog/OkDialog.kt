/*
 * Information dialog. Constructing it shows it through BaseDialog, and onCreateView fills the
 * title and text and wires the single button, which requests dismissal and then calls onOk. The
 * listener is optional: when it is null, the button only closes the dialog.
 */
package com.talravan.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.talravan.R
import com.talravan.databinding.OkDialogBinding

/**
 * An information with a title and one button; the button closes then tells the listener.
 */
class OkDialog(
    activity: FragmentActivity,
    private val title: String?,
    private val text: String?,
    private val listener: OnActionListener?
) : BaseDialog(activity) {

    private lateinit var bind: OkDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = OkDialogBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        // A null title or text leaves the matching view empty.
        bind.title.text = title
        bind.text.text = text
        bind.ok.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onOk()
        }
        return bind.root
    }

    interface OnActionListener {
        fun onOk()
    }
}
