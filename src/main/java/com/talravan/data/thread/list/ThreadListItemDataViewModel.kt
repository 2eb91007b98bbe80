package com.talravan.data.thread.list

import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.thread.Thread

/**
 * Holds the thread of one row of the conversation list.
 */
class ThreadListItemDataViewModel : BaseDataViewModel<Thread>() {

    fun setThread(thread: Thread) {
        // setValue, so this must be called on the main thread.
        dataLiveData.value = thread
    }
}
