/*
 * Holds one User in LiveData and turns UI clicks into one-shot events on a separate events
 * LiveData, most of them carrying the current user. Callers observe user and events. The secondary
 * constructor sets the first user and can copy every event into a MutableLiveData that the caller
 * owns.
 */
package com.zenneto.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenneto.data.user.User
import com.zenneto.ui.base.customView.LottieAnimationViewCustom
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

class UserViewModel() : ViewModel() {

    // STATES
    private val _user = MutableLiveData<User>()


    // EVENTS
    private val _events = MutableLiveData<Event<Events>>()
    val events: LiveData<Event<Events>> get() = _events
    val user: LiveData<User> get() = _user


    constructor(user: User?,
                events: MutableLiveData<Event<Events>>?,
                forceOnMainThread: Boolean = false) : this() {
        // With forceOnMainThread, the user is assigned synchronously, so the constructor must then
        // run on the main thread. Otherwise the user is posted and is visible only once the main
        // looper handles it.
        if(forceOnMainThread) {
            setUserOnMainThread(user)
        } else{
            setUser(user)
        }

        // Forward every event of this view model to the given live data
        events?.apply {
            // Each forwarded event is wrapped again in a new Event around its peeked content, so
            // the caller's LiveData gets its own wrapper rather than sharing this one.
            this@UserViewModel.events.observeForever {
                this.postValue(Event(it.peekContent()))
            }
        }
    }


    /**
     * postValue can be called from any thread and applies the user later on the main thread. A
     * null argument is ignored, so the previous user stays.
     */
    fun setUser(user : User?){
        user?.let { _user.postValue(user) }
    }

    /**
     * Assigns the value synchronously, so this must be called on the main thread; null is ignored,
     * as in setUser.
     */
    fun setUserOnMainThread(user : User?){
        user?.let { _user.value = user }
    }

    /**
     * user.value is read at call time, so the event carries null if no user is set yet or a posted
     * one is still pending.
     */
    fun onClickOnUser() {
        _events.postValue(Event(Events.ClickOnUser(user.value)))
    }

    fun onClickOnPicture() {
        _events.postValue(Event(Events.ClickOnPicture(user.value)))
    }

    fun onClickOnPreviousPicture() {
        _events.postValue(Event(Events.ClickOnPreviousPicture()))
    }

    fun onClickOnGallery(from: String?) {
        _events.postValue(Event(Events.ClickOnGallery(user.value, from)))
    }

    fun onClickOnNextPicture() {
        _events.postValue(Event(Events.ClickOnNextPicture()))
    }

    fun onClickOnEditPicture() {
        _events.postValue(Event(Events.ClickOnEditPicture()))
    }

    fun onClickOnAuthorize(lottieView: LottieAnimationViewCustom, userType: String?) {
        _events.postValue(Event(Events.ClickOnAuthorize(user.value, lottieView, userType)))
    }

    fun onClickOnCharm(lottieView: LottieAnimationViewCustom, userType: String?) {
        _events.postValue(Event(Events.ClickOnCharm(user.value, lottieView, userType)))
    }

    fun onClickOnThread() {
        _events.postValue(Event(Events.ClickOnThread(user.value)))
    }


    override fun toString() : String{
        return "${user.value}"
    }


}
