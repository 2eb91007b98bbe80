package com.talravan.ui.base.bsd

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talravan.ui.base.BaseBSDInterface

/**
 * Base of the bottom sheets. Each one has a [bsdType] and its view from [provideBinding]; it opens
 * in [desiredBehaviorState]. Sheets are shown one at a time through the activity's BSDManager
 * (see [show]).
 */
abstract class BaseBSD : Hilt_BaseBSD(), BaseBSDInterface {

    companion object {
        enum class BSDType {
            ASTRO,
            BOOST_ACTIVATED,
            BOOST_RESULT,
            CHOICES,
            FORGOTTEN_PASSWORD,
            MAGIC_MODE,
            MAGIC_MODE_STATUS,
            PICTURE_SELECTION,
            REWARD,
            SHOP_REASONS,
            USER_RATING
        }
    }

    abstract val bsdType: BSDType

    private var baseListener: BSDBaseListener? = null

    // Set by the BSDManager that shows this sheet, told when the sheet is dismissed.
    internal var onDismissed: ((BaseBSD) -> Unit)? = null

    val behavior: BottomSheetBehavior<*>?
        get() = (dialog as? BottomSheetDialog)?.behavior

    abstract fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun desiredBehaviorState(): Int = BottomSheetBehavior.STATE_EXPANDED

    fun setBaseListener(listener: BSDBaseListener?) {
        baseListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        provideBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        behavior?.apply {
            // An expanded sheet closes in one move instead of stopping half way.
            skipCollapsed = desiredBehaviorState() == BottomSheetBehavior.STATE_EXPANDED
            state = desiredBehaviorState()
        }
        initUi()
        initObservers()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        baseListener?.onDismiss(bsdType)
        onDismissed?.invoke(this)
        onDismissed = null
    }

    /**
     * Lets a Compose sheet hand its ComposeView where a ViewBinding is expected.
     */
    class ComposeViewBinding(private val composeView: ComposeView) : ViewBinding {
        override fun getRoot(): View = composeView
    }

    interface BSDBaseListener {
        fun onDismiss(bsdType: BSDType)
    }
}
