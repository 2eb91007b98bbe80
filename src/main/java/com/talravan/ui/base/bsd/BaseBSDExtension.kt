package com.talravan.ui.base.bsd

import com.talravan.ui.base.BaseActivity

/**
 * Queues the sheet on the activity: it opens now, or once the sheets before it are dismissed.
 */
fun BaseBSD.show(activity: BaseActivity) {
    // Without a BSDManager on the activity, the sheet is not shown.
    activity.bsdManager?.enqueue(this)
}
