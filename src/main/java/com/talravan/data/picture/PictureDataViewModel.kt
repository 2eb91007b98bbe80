package com.talravan.data.picture

import androidx.lifecycle.MutableLiveData
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.config.picture.PictureConfigEntity
import com.talravan.util.event.Event
import com.talravan.util.event.Events

/**
 * What the picture edit blocs show: the account (through its data view model) and whether the
 * picture config has arrived (PictureData), taken from a PictureEditDataViewModel.
 */
class PictureDataViewModel(
    val pictureEditDataViewModel: PictureEditDataViewModel
) : BaseDataViewModel<PictureDataViewModel.PictureData>() {

    /**
     * A null config means it has not arrived yet.
     */
    class PictureData(val pictureConfig: PictureConfigEntity?) {
        fun hasPictureConfig(): Boolean = pictureConfig != null
    }

    val accountDataViewModel: AccountDataViewModel
        get() = pictureEditDataViewModel.accountDataViewModel

    override fun setLiveData(
        resultStateLiveData: MutableLiveData<ResultState>,
        eventsLiveData: MutableLiveData<Event<Events>>
    ) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        // The edit view model gets the same live data, so its states and events reach this
        // screen's observers.
        pictureEditDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    /**
     * Posts the current picture config; the screen calls it when the edit view model reports a
     * result.
     */
    fun updatePictureData() {
        // postValue can be called off the main thread. If several posts come before delivery, only
        // the last one is kept.
        dataLiveData.postValue(PictureData(pictureEditDataViewModel.pictureConfig))
    }
}
