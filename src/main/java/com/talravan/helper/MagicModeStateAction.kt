package com.talravan.helper

import com.talravan.databinding.HomeFragmentBinding
import com.talravan.ui.LoggedActivity

class MagicModeStateAction(
    private val bind: HomeFragmentBinding,
    private val activity: LoggedActivity
) : () -> Unit {

    /**
     * The steps run in order: reset the view, refresh the toolbar, then broadcast the new state.
     */
    override fun invoke() {
        MagicModeHelper.apply {
            //-- Remissions à zéro
            comeBackToInitialState(bind)
            //-- Demande toolbar
            activity.toolbarAnimationForceRefresh()
            //-- Broadcast de l'effet du state
            BroadcastHelper.throwBroadcast("MAGICMODE_STATUS_UPDATE")
            //-- Fin de l'animation du counter
            counterAnimator?.removeAllListeners()
            // Listeners are removed first so end() jumps to the final value without firing the
            // counter's end callbacks.
            counterAnimator?.end()
        }

    }

}
