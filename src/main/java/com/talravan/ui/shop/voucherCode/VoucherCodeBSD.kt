/*
 * Lets the member enter a voucher code in a bottom sheet and submit it through
 * VoucherCodeDataViewModel. initUi fills the field with any pending deep-link code and ties the
 * keyboard's Done action to posting the trimmed code while the loader shows. initObservers listens
 * to the shared result state and reacts only to the voucher post result. On success it closes the
 * sheet; on error it hides the loader again and puts the message on the field.
 */
package com.talravan.ui.shop.voucherCode

import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel
import com.talravan.databinding.VoucherCodeBsdBinding
import com.talravan.helper.shop.VoucherHelper
import com.talravan.ui.base.bsd.BaseBSD

/**
 * Sheet where the member types a voucher code; the code is sent when the keyboard's action is
 * pressed, and the sheet closes once the server accepts it.
 */
class VoucherCodeBSD : BaseBSD() {

    override val bsdType = BSDType.VOUCHER_CODE

    private val voucherCodeDataViewModel: VoucherCodeDataViewModel by viewModels()

    /**
     * Assigned in provideBinding; reading it before then throws
     * UninitializedPropertyAccessException, as with any lateinit.
     */
    lateinit var bind: VoucherCodeBsdBinding

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        VoucherCodeBsdBinding.inflate(inflater, container, false).also { bind = it }

    override fun initUi() {
        bind.title.text = App.getString(R.string.shop_voucher_title)
        // The loader starts hidden and is shown only between a post and its result.
        bind.loader.visibility = View.GONE
        // The code of the voucher deep link the app was opened with, ready to be sent.
        VoucherHelper.deeplinkVoucherCode?.let { bind.voucherCodeEditText.setText(it) }
        bind.voucherCodeEditText.setOnEditorActionListener { textView, actionId, _ ->
            val code = textView.text?.toString()?.trim()
            if (actionId == EditorInfo.IME_ACTION_DONE && !code.isNullOrEmpty()) {
                bind.loader.visibility = View.VISIBLE
                voucherCodeDataViewModel.postVoucherCode(code)
                // Returning true consumes the Done action; false leaves other actions, and Done on
                // an empty field, to the field's default handling.
                true
            } else {
                false
            }
        }
    }

    override fun initObservers() {
        // The data view model reports several actions on one result state, so any result that is
        // not POST_VOUCHER_CODE is dropped before its status is read.
        voucherCodeDataViewModel.getResultState().observe(viewLifecycleOwner) { result ->
            if (result.action != ResultState.Action.POST_VOUCHER_CODE) return@observe
            when (result.status) {
                // The loader is left visible on success because the sheet is closing anyway.
                ResultState.Status.SUCCESS -> dismiss()
                ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                    bind.loader.visibility = View.GONE
                    // The loader is hidden so the member can edit the code and press Done again;
                    // statuses other than these three, such as loading, change nothing.
                    bind.voucherCodeEditText.error = result.errorMessage
                }
                else -> Unit
            }
        }
    }
}
