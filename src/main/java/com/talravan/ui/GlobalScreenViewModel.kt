package com.talravan.ui

import androidx.lifecycle.viewModelScope
import com.talravan.App
import com.talravan.R
import com.talravan.data.config.ApplicationSyncRepository
import com.talravan.data.config.faq.FaqLinkEntity
import com.talravan.data.device.DeviceDataViewModel
import com.talravan.data.device.DeviceRepository
import com.talravan.network.HttpsClient
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

/**
 * Activity-wide view model: the device (push token) registration, and the links and shop entry
 * of the account screen, posted as events for the screen to open.
 */
class GlobalScreenViewModel(
    private val applicationSyncRepository: ApplicationSyncRepository,
    deviceRepository: DeviceRepository
) : BaseScreenViewModel<GlobalState>() {

    val deviceDataViewModel = DeviceDataViewModel(deviceRepository)

    override fun provideInitialState(): GlobalState = GlobalState(UiState(UiState.State.NONE))

    fun onClickShop() {
        // postValue works from any thread. Several posts made before the observer runs keep only
        // the last.
        eventsLiveData.postValue(Event(Events.ClickOnShop()))
    }

    fun onClickTrackingSettings() {
        eventsLiveData.postValue(Event(Events.ClickOnTrackingSettings()))
    }

    /**
     * Every legal link uses the same string template filled with the API base URL and a page
     * number: 10 for legal notices, 2 for terms, 4 for privacy and 3 for cookies.
     */
    fun onClickLegalNotices() = postLegalLink(10)

    fun onClickTerms() = postLegalLink(2)

    fun onClickPrivacyPolicy() = postLegalLink(4)

    fun onClickCookiesPolicy() = postLegalLink(3)

    private fun postLegalLink(page: Int) {
        // Built at the click, so the link follows the API environment in force at that moment.
        eventsLiveData.postValue(Event(Events.ClickOnLink(App.getString(R.string.legal_url, HttpsClient.getApiUrl(), page))))
    }

    /**
     * The FAQ url is read from the synced FAQ links; nothing is posted while the link is not known.
     */
    fun onFaqClick(faqLinkId: FaqLinkEntity.Companion.FaqLinkId) {
        // The lookup suspends, hence the coroutine. A link that is not synced yet gives null, and
        // nothing is posted.
        viewModelScope.launch {
            applicationSyncRepository.getFaqLink(faqLinkId.id)?.let {
                eventsLiveData.postValue(Event(Events.ClickOnLink(it.url, true)))
            }
        }
    }
}
