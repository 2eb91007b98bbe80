/*
 * Shares the parent fragment's profile screen view model with the magic-mode sub-fragments and
 * runs each one's loadData only on its first resume.
 */
package com.talravan.ui.reward.magicmode.more

import androidx.fragment.app.viewModels
import com.talravan.ui.base.BaseSubFragment
import com.talravan.ui.profile.MagicModeProfileScreenViewModel

abstract class BaseMagicModeFragment : BaseSubFragment() {
    /**
     * Scoped to the parent fragment, so sub-fragments under the same parent share one instance.
     */
    val magicModeProfileScreenViewModel by viewModels<MagicModeProfileScreenViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private var hasLoadedData = false

    override fun onResume() {
        super.onResume()
        if (!hasLoadedData) {
            hasLoadedData = true
            loadData()
        }
    }

    abstract fun loadData()

}
