/*
 * Turns taps on the global screen into one-shot events for the view layer. Each click handler
 * wraps an Events value in Event and posts it to eventsLiveData. The legal links build their URL
 * from the R.string.legal_url template, filled with the API base URL and a per-page number, while
 * FAQ links pass the given URL straight through. The view model holds no fields of its own beyond
 * the initial NeedHandleUiState.
 */
package com.zenneto.ui

import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.network.HttpsClient
import com.zenneto.ui.base.BaseScreenViewModel
import com.zenneto.ui.base.state.NeedHandleUiState
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

class GlobalScreenViewModel : BaseScreenViewModel<NeedHandleUiState>() {

    override fun provideInitialState(): NeedHandleUiState = NeedHandleUiState()

    fun onClickShop() {
        // postValue can be called from any thread. LiveData delivers the value on the main thread
        // and keeps only the last one if several posts land before delivery.
        eventsLiveData.postValue(
            Event(
                Events.ClickOnShop()
            )
        )
    }

    fun onClickCharmsButton() {
        eventsLiveData.postValue(
            Event(
                Events.ToUserListFragment("userCharms")
            )
        )
    }

    fun onClickTrackingSettings() {
        eventsLiveData.postValue(
            Event(
                Events.ClickOnTrackingSettings()
            )
        )
    }

    fun onClickLegalNotices() {
        // The format arguments are the API base URL, then 10. The terms, privacy and cookies
        // handlers below differ only in that number: 2, 4 and 3.
        eventsLiveData.postValue(
            Event(
                Events.ClickOnLink(
                    AumApp.getString(
                        R.string.legal_url,
                        HttpsClient.getApiUrl(),
                        10
                    )
                )
            )
        )
    }

    fun onClickTerms() {
        eventsLiveData.postValue(
            Event(
                Events.ClickOnLink(
                    AumApp.getString(
                        R.string.legal_url,
                        HttpsClient.getApiUrl(),
                        2
                    )
                )
            )
        )
    }

    fun onClickPrivacyPolicy() {
        eventsLiveData.postValue(
            Event(
                Events.ClickOnLink(
                    AumApp.getString(
                        R.string.legal_url,
                        HttpsClient.getApiUrl(),
                        4
                    )
                )
            )
        )
    }

    fun onClickCookiesPolicy() {
        eventsLiveData.postValue(
            Event(
                Events.ClickOnLink(
                    AumApp.getString(
                        R.string.legal_url,
                        HttpsClient.getApiUrl(),
                        3
                    )
                )
            )
        )
    }

    fun onClickOnFAQ(faqLinkUrl: String) {
        // Unlike the legal links, the URL comes from the caller unchanged, and ClickOnLink also
        // receives a second argument, true.
        eventsLiveData.postValue(
            Event(
                Events.ClickOnLink(
                    faqLinkUrl,
                    true
                )
            )
        )
    }

}
