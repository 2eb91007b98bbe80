/*
 * Turns global UI clicks into events posted on a LiveData that a screen observes. Each handler
 * wraps an Events value in Event. postValue lets handlers run off the main thread, but only the
 * latest value posted before delivery reaches observers. The legal link handlers format
 * R.string.legal_url with the API base URL and a number.
 */
package com.zenneto.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.network.HttpsClient
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

class GlobalViewModel : ViewModel() {
    private val _events = MutableLiveData<Event<Events>>()
    /**
     * Read-only view of _events, so only this view model can post.
     */
    val events: LiveData<Event<Events>> get() = _events

    fun onClickShop() {
        _events.postValue(Event(Events.ClickOnShop()))
    }

    fun onClickContactButton() {
        _events.postValue(Event(Events.ToContactFragment()))
    }

    fun onClickCharmsButton() {
        _events.postValue(Event(Events.ToUserListFragment("userCharms")))
    }

    fun onClickSupport() {
        _events.postValue(Event(Events.ClickOnSupport()))
    }

    fun onClickTrackingSettings() {
        _events.postValue(Event(Events.ClickOnTrackingSettings()))
    }

    /**
     * The four legal link handlers differ only in the number passed after the API URL.
     */
    fun onClickLegalNotices() {
        _events.postValue(Event(Events.ClickOnLink(AumApp.getString(
            R.string.legal_url,
            HttpsClient.getApiUrl(),
            10
        ))))
    }

    fun onClickTerms() {
        _events.postValue(Event(Events.ClickOnLink(AumApp.getString(
            R.string.legal_url,
            HttpsClient.getApiUrl(),
            2
        ))))
    }

    fun onClickPrivacyPolicy() {
        _events.postValue(Event(Events.ClickOnLink(AumApp.getString(
            R.string.legal_url,
            HttpsClient.getApiUrl(),
            4
        ))))
    }

    fun onClickCookiesPolicy() {
        _events.postValue(Event(Events.ClickOnLink(AumApp.getString(
            R.string.legal_url,
            HttpsClient.getApiUrl(),
            3
        ))))
    }
}
