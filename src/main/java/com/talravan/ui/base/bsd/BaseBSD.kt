package com.talravan.ui.base.bsd

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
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
        /**
         * Each name is the fragment tag a sheet is shown under (see BSDManager), so renaming one
         * changes that tag.
         */
        enum class BSDType {
            ASTRO,
            BOOST_ACTIVATED,
            BOOST_RESULT,
            CHOICES,
            FORGOTTEN_PASSWORD,
            MAGIC_MODE,
            MAGIC_MODE_PROFILE,
            MAGIC_MODE_STATUS,
            MAGIC_SEARCH_GENERATOR_PROFILE_CRITERIA,
            MATCHING_SURVEY,
            PICTURE_EDIT_RULES,
            PICTURE_SELECTION,
            PROFILE_EDIT,
            REWARD,
            SHOP,
            SHOP_REASONS,
            USER_RATING,
            VOUCHER_CODE
        }
    }

    abstract val bsdType: BSDType

    private var baseListener: BSDBaseListener? = null

    // Set by the BSDManager that shows this sheet, told when the sheet is dismissed.
    internal var onDismissed: ((BaseBSD) -> Unit)? = null

    /**
     * Null unless the sheet's dialog is a BottomSheetDialog, for example before the dialog exists.
     */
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

    // After delayMillis open, pauses the sheet's Lottie animations to save energy.
    fun setEnergyJob(fragment: Fragment, delayMillis: Long): Job = fragment.lifecycleScope.launch {
        // Runs in the fragment's lifecycleScope, so the job is cancelled when the fragment is
        // destroyed; the caller may also cancel the returned Job.
        delay(delayMillis)
        // The view is null once the fragment's view is gone, and nothing is paused then.
        fragment.view?.let(::pauseAnimations)
    }

    private fun pauseAnimations(view: View) {
        if (view is LottieAnimationView) view.pauseAnimation()
        // Walks the whole view tree, so nested Lottie views are paused too.
        if (view is ViewGroup) view.children.forEach(::pauseAnimations)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener hears of the dismissal before the manager opens the next sheet.
        baseListener?.onDismiss(bsdType)
        onDismissed?.invoke(this)
        // Cleared after the first call, so a repeated onDismiss does not reach the manager twice.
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
