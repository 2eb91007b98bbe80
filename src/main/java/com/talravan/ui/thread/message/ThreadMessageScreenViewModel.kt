package com.talravan.ui.thread.message

import androidx.lifecycle.ViewModel

import com.talravan.data.download.DownloadRepository
import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDataViewModel

/**
 * One message of a conversation; an audio message gets its file through the data view model.
 */
class ThreadMessageScreenViewModel(private val downloadRepository: DownloadRepository) : ViewModel() {

    /**
     * Created per instance from this screen model's repository, so every message screen model has
     * its own data view model.
     */
    val threadMessageDataViewModel = ThreadMessageDataViewModel(downloadRepository)

    fun getAudio(message: ThreadMessage) {
        threadMessageDataViewModel.getAudio(message)
    }
}
