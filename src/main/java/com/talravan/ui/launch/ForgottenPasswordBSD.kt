package com.talravan.ui.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import com.talravan.App
import com.talravan.R
import com.talravan.databinding.ForgottenPasswordBsdBinding
import com.talravan.extension.StringExtension
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType

/**
 * The email prefills the field; the callback receives this sheet and the typed address, so the
 * caller decides when to dismiss. A sheet that the system makes again (a rotation, a restored
 * process) has no callback and closes.
 */
class ForgottenPasswordBSD(private val email: String?, private val onAccept : ((ForgottenPasswordBSD, String) -> Unit)?) : BaseBSD() {
    constructor() : this(null, null)

    lateinit var bind : ForgottenPasswordBsdBinding
    override val bsdType: BSDType
        get() = BSDType.FORGOTTEN_PASSWORD

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        bind = ForgottenPasswordBsdBinding.inflate(inflater, container,false)
        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onAccept == null) return dismiss()
        init()
        bind.mail.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onAccept.invoke(this, bind.mail.text.toString())
            }
            // Returning false leaves the action unconsumed, so the default IME handling for Done
            // still runs after the callback.
            return@setOnEditorActionListener false
        }
    }

    /**
     * Runs after the binding exists, since bind is only set in provideBinding.
     */
    private fun init() {
        bind.mail.setText(email)
        bind.desc.setText(StringExtension.getWithBoldAppName(App.getString(R.string.text_password_lost)))
        bind.send.setOnClickListener {
            onAccept?.invoke(this, bind.mail.text.toString())
        }
    }
}
