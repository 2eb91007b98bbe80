/*
 * Drives the registration screens by turning widget callbacks into one of two things: calls on the
 * shared RegistrationDataViewModel, or navigation events posted to the inherited eventsLiveData.
 * Checkbox toggles, text changes and keyboard actions update the registration data. Step buttons
 * post a ClickOnRegistrationNext event tagged with that step's name. At construction, the account
 * and registration data view models are given the same result-state and event LiveData as this
 * view model, so observers watch one pair of streams.
 */
package com.talravan.ui.registration

import android.content.Context
import android.text.Editable
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.picture.PictureEditRepository
import com.talravan.data.registration.PictureLocal
import com.talravan.data.registration.Registration
import com.talravan.data.registration.RegistrationDataViewModel
import com.talravan.data.registration.RegistrationRepository
import com.talravan.data.upload.UploadRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState
import com.talravan.util.event.Event
import com.talravan.util.event.Events

class RegistrationScreenViewModel(
    context: Context,
    private val registrationRepository: RegistrationRepository,
    private val accountDataViewModelFactory: AccountDataViewModelFactory,
    private val pictureEditRepository: PictureEditRepository,
    private val uploadRepository: UploadRepository
) : BaseScreenViewModel<NeedHandleUiState>() {

    /**
     * Built eagerly from the factory. The same factory is also handed to registrationDataViewModel
     * below.
     */
    val accountDataViewModel: AccountDataViewModel = accountDataViewModelFactory.create()
    val registrationDataViewModel = RegistrationDataViewModel(
        context,
        registrationRepository,
        accountDataViewModelFactory,
        pictureEditRepository,
        uploadRepository
    )

    /**
     * Initializers run in declaration order, so both data view models above are already built
     * here. Moving this block above them would hand setLiveData calls to null fields.
     */
    init {
        accountDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
        registrationDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    /**
     * Reads the LiveData's current value on every access and is null before one is set. The
     * unchecked cast throws ClassCastException if a non-null value of another type is stored.
     */
    val data: Registration? get() = registrationDataViewModel.data.value as Registration?

    override fun provideInitialState(): NeedHandleUiState {
        return NeedHandleUiState()
    }

    /**
     * Unchecking is ignored, so gender changes only when an option reports being checked.
     */
    fun genderBoyOnCheckedChanged(isChecked: Boolean) {
        if (isChecked) setGenderToBoy()
    }

    fun genderGirlOnCheckedChanged(isChecked: Boolean) {
        if (isChecked) setGenderToGirl()
    }

    /**
     * Gender is stored as an Int code: 0 for boy here and 1 for girl below.
     */
    fun setGenderToBoy() {
        registrationDataViewModel.setGender(0)
    }

    fun setGenderToGirl() {
        registrationDataViewModel.setGender(1)
    }

    fun pseudoAfterTextChanged(editable: Editable?) {
        // Surrounding whitespace is trimmed before storing, so "  neo " is saved as "neo".
        val pseudo = editable.toString().trim()
        registrationDataViewModel.setPseudo(pseudo)
    }

    fun pseudoOnEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        // Because && binds tighter than ||, this reads as (an Enter key event) or (the Done
        // action). Returning true tells the editor the action was consumed.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            onClickRegistrationPseudoNext()
            return true
        }
        return false
    }

    fun emailAfterTextChanged(editable: Editable?) {
        val email = editable.toString().trim()
        registrationDataViewModel.setEmail(email)
    }

    fun emailOnEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        // Email and password share one next handler, so Enter or Done in either field advances the
        // same step.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            onClickRegistrationEmailPasswordNext()
            return true
        }
        return false
    }

    fun passwordAfterTextChanged(editable: Editable?) {
        val password = editable.toString().trim()
        registrationDataViewModel.setPassword(password)
    }

    fun passwordOnEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            onClickRegistrationEmailPasswordNext()
            return true
        }
        return false
    }

    fun onClickRegistrationGenderNext() {
        // postValue works from any thread, but if several posts happen before the main thread
        // runs, LiveData delivers only the last one.
        eventsLiveData.postValue(Event(Events.ClickOnRegistrationNext("Reg_Gender")))
    }

    fun onClickRegistrationBirthdateNext() {
        eventsLiveData.postValue(Event(Events.ClickOnRegistrationNext("Reg_Birthdate")))
    }

    fun onClickRegistrationPseudoNext() {
        eventsLiveData.postValue(Event(Events.ClickOnRegistrationNext("Reg_Pseudo")))
    }

    fun onClickRegistrationPicturesNext() {
        eventsLiveData.postValue(Event(Events.ClickOnRegistrationNext("Reg_Pictures")))
    }

    fun onClickRegistrationGeolocNext(skip: Boolean) {
        // Only the geolocation step passes a skip flag; the other steps use the event's default.
        eventsLiveData.postValue(Event(Events.ClickOnRegistrationNext("Reg_Geolocation", skip)))
    }

    fun onClickOnAddPicture() {
        eventsLiveData.postValue(Event(Events.ClickOnAddPicture()))
    }

    fun onClickPictureToEdit(pictureLocal: PictureLocal) {
        eventsLiveData.postValue(Event(Events.ClickOnPictureToEdit(pictureLocal)))
    }

    fun onClickRegistrationEmailPasswordNext() {
        eventsLiveData.postValue(Event(Events.ClickOnRegistrationNext("Reg_Email_Password")))
    }
}
