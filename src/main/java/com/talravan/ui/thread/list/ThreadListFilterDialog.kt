/*
 * Shows a title-less dialog with four filter rows (all, unread, read, replied), pre-checks the row
 * that matches the filter passed in, and reports the tapped row to the OnActionListener.
 * onCreateView inflates the binding, wires the click handlers, styles the dialog window and sets
 * the check mark before returning the root view. Each handler asks for dismissal first and then
 * passes the matching ThreadListFilter to the listener.
 */
package com.talravan.ui.thread.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.talravan.R
import com.talravan.data.thread.Thread.Companion.ThreadListFilter
import com.talravan.databinding.ThreadListFilterDialogBinding
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.dialog.BaseDialog

/**
 * @description This dialog lets the user choose the filter applied to the thread list
 */
class ThreadListFilterDialog(
    private val activity: LoggedActivity,
    private val listener: OnActionListener,
    private val filter: ThreadListFilter?
) : BaseDialog(activity) {
    /**
     * Assigned in onCreateView; initOnClickListeners reads it, so it must run after the inflate or
     * the lateinit access throws.
     */
    private lateinit var bind: ThreadListFilterDialogBinding

    private fun initOnClickListeners() {
        bind.threadListFilterAll.setOnClickListener {
            // Dismissal allows state loss, so a tap is still handled if the host has already saved
            // its state.
            dismissAllowingStateLoss()
            listener.changeThreadListFilter(ThreadListFilter.ALL)
        }
        bind.threadListFilterUnread.setOnClickListener {
            dismissAllowingStateLoss()
            // The "unread" row maps to NEW, not to a separate unread value.
            listener.changeThreadListFilter(ThreadListFilter.NEW)
        }
        bind.threadListFilterRead.setOnClickListener {
            dismissAllowingStateLoss()
            listener.changeThreadListFilter(ThreadListFilter.READ)
        }
        bind.threadListFilterReplied.setOnClickListener {
            dismissAllowingStateLoss()
            listener.changeThreadListFilter(ThreadListFilter.REPLIED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = ThreadListFilterDialogBinding.inflate(inflater, container, false)

        initOnClickListeners()
        // The window is styled each time the view is created, with no title bar and a translucent
        // background.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)

        // A null filter checks "All", the same as an explicit ALL.
        when (filter) {
            ThreadListFilter.NEW -> bind.threadListFilterUnreadCheck.isChecked = true
            ThreadListFilter.READ -> bind.threadListFilterReadCheck.isChecked = true
            ThreadListFilter.REPLIED -> bind.threadListFilterRepliedCheck.isChecked = true
            else -> bind.threadListFilterAllCheck.isChecked = true
        }
        return bind.root
    }

    interface OnActionListener {
        /**
         * Receives exactly one of ALL, NEW, READ or REPLIED per tap, after dismissal has been
         * requested.
         */
        fun changeThreadListFilter(filter: ThreadListFilter)
    }
}
