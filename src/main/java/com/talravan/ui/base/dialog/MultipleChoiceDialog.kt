/*
 * Two-choice dialog. Constructing it shows it through BaseDialog, and onCreateView sets the
 * explanation from a string resource, the two button labels, and whether back presses and outside
 * taps may close it. A button click requests dismissal and calls that button's listener method.
 * The onDismiss override separately reports every dismissal, whatever caused it. A click therefore
 * yields both a button callback and onDismiss. A cancel, or the dismissal BaseDialog performs on
 * pause, yields only onDismiss.
 */
package com.talravan.ui.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.talravan.R
import com.talravan.databinding.MultipleChoiceDialogBinding

/**
 * An explanation with two choices; each button closes then tells the listener. The listener also
 * hears every dismissal.
 */
class MultipleChoiceDialog(
    activity: FragmentActivity,
    @StringRes private val explanation: Int,
    private val firstButtonText: String,
    private val secondButtonText: String,
    private val cancelable: Boolean,
    private val listener: OnActionListener
) : BaseDialog(activity) {

    private lateinit var bind: MultipleChoiceDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = MultipleChoiceDialogBinding.inflate(inflater, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)
        // When cancelable is false, back presses and outside taps are ignored, and only the
        // buttons or an activity pause close the dialog.
        isCancelable = cancelable
        bind.explanation.setText(explanation)
        bind.firstButton.text = firstButtonText
        bind.secondButton.text = secondButtonText
        bind.firstButton.setOnClickListener {
            dismissAllowingStateLoss()
            listener.onFirstButtonClick()
        }
        bind.secondButton.setOnClickListener {
            dismissAllowingStateLoss()
            listener.onSecondButtonClick()
        }
        return bind.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismiss()
    }

    interface OnActionListener {
        fun onFirstButtonClick()
        fun onSecondButtonClick()
        fun onDismiss()
    }
}
