/*
 * getAudio first looks for an Audio record with the message's id whose file still exists, and
 * publishes it at once. Otherwise it downloads the message url into cacheDir/audio, under a file
 * named by the message id. It stores an Audio record for each emission that carries data, and
 * forwards every download result.
 */
package com.talravan.data.thread.messages

import androidx.lifecycle.viewModelScope
import com.talravan.App
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.download.DownloadRepository
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst
import java.io.File
import kotlinx.coroutines.launch

/**
 * Gives the local file of an audio message, downloading it the first time.
 */
class ThreadMessageDataViewModel(private val downloadRepository: DownloadRepository) : BaseDataViewModel<Audio>() {

    fun getAudio(message: ThreadMessage) {
        val stored = Audio().realmQueryFirst("id == \$0", message.id)
        // A record whose file has left the cache counts as missing. The file is then downloaded
        // again and the record is overwritten under the same id.
        if (stored?.path?.let { File(it).exists() } == true) {
            updateLiveData(Result.success(stored, action = ResultState.Action.GET_AUDIO))
            return
        }
        // With no url and no local file, nothing is published and the live data keeps its last
        // value.
        val url = message.url ?: return
        val file = File(File(App.context.cacheDir, "audio"), "${message.id}")
        viewModelScope.launch {
            downloadRepository.downloadFile(url, file, ResultState.Action.GET_AUDIO).collect { result ->
                val audio = result.data?.let {
                    Audio().apply {
                        id = message.id
                        this.url = url
                        path = it.path
                        // date is in seconds, like the message and draft dates.
                        date = System.currentTimeMillis() / 1000
                    }.also { audio -> audio.realmInsertOrUpdate() }
                }
                // Emissions without data, such as loading or errors, pass on with a null Audio.
                updateLiveData(result.updateAndRetrieve(audio))
            }
        }
    }

    private fun updateLiveData(result: Result<Audio>) {
        result.data?.let { dataLiveData.postValue(it) }
        resultStateLiveData.postValue(result)
        updateScreenViewModel?.invoke(result)
    }
}
