/*
 * Single-field input dialog. Constructing it shows it through BaseDialog, and onCreateView sets
 * the title and hint from resource ids, pre-fills the field and opens the keyboard on it. The
 * buttons report one of two outcomes, each after dismissal is requested: onRefuseResult on cancel,
 * or onAcceptResult with the trimmed text on accept.
 */
package com.talravan.ui.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.talravan.R
import com.talravan.databinding.CancelableEdittextDialogBinding
import com.talravan.helper.KeyboardHelper

/**
 * Asks for one value in a text field, filled with [text]: cancel closes and tells the listener so,
 * accept closes then hands the listener the entered text.
 */
class CancelableEditTextDialog(
    private val activity: FragmentActivity,
    private val title: Int,
    private val hint: Int,
    private val text: String?,
    private val listener: OnActionListener
) : BaseDialog(activity) {

    private lateinit var bind: CancelableEdittextDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = CancelableEdittextDialogBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        // Back presses and outside taps also close the dialog, and in that case neither listener
        // method is called.
        isCancelable = true
        bind.title.setText(title)
        bind.edittext.setHint(hint)
        bind.edittext.setText(text)
        bind.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()
            listener.onRefuseResult()
        }
        bind.acceptButton.setOnClickListener {
            dismissAllowingStateLoss()
            // Leading and trailing spaces are trimmed, so an input of only spaces arrives as an
            // empty string.
            listener.onAcceptResult(bind.edittext.text.toString().trim())
        }
        KeyboardHelper.openKeyboard(activity, bind.edittext)
        return bind.root
    }

    interface OnActionListener {
        fun onAcceptResult(result: String)
        fun onRefuseResult()
    }
}
