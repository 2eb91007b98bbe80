/*
 * Shows a bottom sheet listing report reasons. Picking one opens a cancelable dialog, and
 * accepting that dialog passes the reason's id to onFinalizeReport.
 */
package com.talravan.helper.report

import com.talravan.data.report.ReportReason
import com.talravan.data.user.User
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.ChoicesBSD
import com.talravan.ui.base.bsd.show
import com.talravan.ui.base.dialog.CancelableDialog

object ReportHelper {

    internal fun askForReason(activity: LoggedActivity, distantUser: User, reportReasons: List<ReportReason>, onFinalizeReport: (reportId: Long) -> Unit) {
        // Titles become map keys, so when reasons share a title only the last one's action is
        // kept. A reason with a null id does nothing when accepted.
        val choices = reportReasons.mapIndexed { _, r ->
            r.title to {
                CancelableDialog(activity, object : CancelableDialog.OnActionListener {
                    override fun onAccepted() { r.id?.let(onFinalizeReport) }
                }, distantUser.userFakeWarning)
                Unit
            }
        }.toMap()

        ChoicesBSD(choices = choices)
                .show(activity)
    }
}
