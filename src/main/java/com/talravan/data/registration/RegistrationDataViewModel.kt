/*
 * Keeps a registration draft in RegistrationDao and exposes it through the LiveData of
 * BaseDataViewModel. Most setters read the stored Registration, change one field, write it back
 * with RegistrationDao.update and post the same object to dataLiveData. The picture steps and the
 * final sign-up run in viewModelScope, and sign-up builds its body from the draft before sending
 * it with an optional reCAPTCHA nonce. Once setLiveData is called, the embedded
 * PictureEditDataViewModel reports through the same state and event LiveData as this one.
 */
package com.talravan.data.registration

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDataViewModelFactory
import com.talravan.data.base.BaseDataViewModel
import com.talravan.data.picture.PictureEditDataViewModel
import com.talravan.data.picture.PictureEditRepository
import com.talravan.data.upload.UploadRepository
import com.talravan.data.user.picture.UserPicture
import com.talravan.helper.RecaptchaHelper
import com.talravan.helper.location.LocationHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.network.NetworkHelper
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

class RegistrationDataViewModel(
    context: Context,
    private val registrationRepository: RegistrationRepository,
    private val accountDataViewModelFactory: AccountDataViewModelFactory,
    private val pictureEditRepository: PictureEditRepository,
    private val uploadRepository: UploadRepository
) : BaseDataViewModel<Registration>() {

    /**
     * Built from the same context and repositories as this view model so picture editing can run
     * inside the registration flow.
     */
    val pictureEditDataViewModel = PictureEditDataViewModel(
        context,
        accountDataViewModelFactory,
        pictureEditRepository,
        uploadRepository)

    override fun setLiveData(
        resultStateLiveData: MutableLiveData<ResultState>,
        eventsLiveData: MutableLiveData<Event<Events>>
    ) {
        super.setLiveData(resultStateLiveData, eventsLiveData)
        // Hands the same LiveData objects to the picture editor, so its loading states and events
        // reach this screen's observers.
        pictureEditDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    fun setGender(gender: Int) {
        // If the DAO holds no registration, null is passed to update and posted to observers.
        val data = RegistrationDao.get()
        data?.gender = gender
        RegistrationDao.update(data)
        dataLiveData.postValue(data)
    }

    /**
     * Here the value is posted straight after the update call, not from performAfter, whereas
     * storePictures posts only from inside the update callback.
     */
    fun setBirthdate(birthdate: String?, performAfter: (() -> Unit)? = null) {
        with(RegistrationDao) {
            val data = get()
            data?.birthdate = birthdate
            update(data, performAfter)
            dataLiveData.postValue(data)
        }
    }

    fun setPseudo(pseudo: String?, performAfter: (() -> Unit)? = null) {
        with(RegistrationDao) {
            val data = get()
            data?.pseudo = pseudo
            update(data, performAfter)
            dataLiveData.postValue(data)
        }
    }

    fun storePictures(selectedPictures: List<UserPicture>) {
        viewModelScope.launch {
            val data = RegistrationDao.get()
            data?.let { registration ->

                val realPictures = selectedPictures.filter { !it.isPlaceholder() }
                realPictures.forEach { picture ->
                    if (picture.id == null) {
                        // Falls back to externalId so the duplicate check below can match pictures
                        // that have no id yet. For example, a picture with id null and externalId
                        // "a" gets id "a", so a second call with it adds nothing. This mutates the
                        // caller's UserPicture objects.
                        picture.id = picture.externalId
                    }

                    if (registration.pictures?.any { it.id == picture.id } != true) {
                        registration.pictures.add(picture)
                    }
                }

                RegistrationDao.update(registration) {
                    dataLiveData.postValue(data)
                }
            }
        }
    }

    fun updateCover(picture: UserPicture): List<UserPicture>? {
        val registration = RegistrationDao.get()
        // Every picture is unflagged first; if no externalId matches, the draft is left with no
        // cover.
        registration?.pictures?.forEach { it.cover = false }
        registration?.pictures?.find { it.externalId == picture.externalId }?.let {
            it.cover = true
        }
        RegistrationDao.update(registration) {
            dataLiveData.postValue(registration)
        }
        return registration?.pictures
    }

    fun removePicture(picture: UserPicture): List<UserPicture>? {
        val registration = RegistrationDao.get()
        registration?.pictures?.find { it.externalId == picture.externalId }?.let {
            registration.pictures.remove(it)
        }

        // Uses the cover flag of the passed picture, not the stored copy; if it was the cover, the
        // first remaining picture takes over, and nothing happens when the list is now empty.
        if (picture.cover) {
            registration?.pictures?.firstOrNull()?.cover = true
        }

        RegistrationDao.update(registration) {
            dataLiveData.postValue(registration)
        }
        return registration?.pictures
    }

    fun setGeoloc(skip: Boolean) {
        val data = RegistrationDao.get()

        // With skip, the coordinates are left unchanged, and a null LocationHelper.location also
        // leaves them as they were. geolocPassed is set in every case.
        if (!skip) {
            LocationHelper.location?.let {
                data?.geoLat = it.latitude
                data?.geoLng = it.longitude
            }
        }
        data?.geolocPassed = true

        RegistrationDao.update(data) {
            dataLiveData.postValue(data)
        }
    }

    fun setEmail(email: String, performAfter: (() -> Unit)? = null) {
        with(RegistrationDao) {
            val data = get()
            data?.email = email
            update(data, performAfter)
            dataLiveData.postValue(data)
        }
    }

    fun setPassword(password: String, performAfter: (() -> Unit)? = null) {
        with(RegistrationDao) {
            val data = get()
            data?.password = password
            update(data, performAfter)
            dataLiveData.postValue(data)
        }
    }

    fun getRegistration() {
        viewModelScope.launch {
            registrationRepository.getRegistration(ResultState.Action.GET_REGISTRATION).collect {
                // Each emitted result is cleaned, then both its data and its state are posted.
                updateLiveData(getCleanedResult(it))
            }
        }
    }

    fun register() {
        val data = RegistrationDao.get()
        val body = data?.requestBody

        // Without a request body no request is made; only an error notification is shown.
        if (body == null) {
            NotificationHelper.displayNotification(R.string.error)
            return
        }

        // Current coordinates are read at send time and put under the geo[lat] and geo[lng] keys.
        LocationHelper.location?.let {
            body["geo[lat]"] = it.latitude
            body["geo[lng]"] = it.longitude
        }

        val finalBody = NetworkHelper.addUtmOnParams(body)

        viewModelScope.launch {
            // Loading is posted before the reCAPTCHA token is requested, so observers see progress
            // during the token step.
            resultStateLiveData.postValue(
                Result.loading<Registration>(
                    action = ResultState.Action.POST_REGISTER
                )
            )

            // The success and failure callbacks both end here, so the request is still sent, only
            // without a nonce, when no token is obtained.
            fun onNonce(nonce: String?) {
                nonce?.let { finalBody["nonce"] = it }
                viewModelScope.launch {
                    registrationRepository.postRegister(finalBody).collect {
                        // Results go only to resultStateLiveData; dataLiveData is not updated
                        // here, unlike in getRegistration.
                        resultStateLiveData.postValue(getCleanedResult(it))
                    }
                }
            }

            RecaptchaHelper.getRecaptchaToken(
                RecaptchaHelper.RecaptchaCustomAction.REGISTER,
                { nonce -> onNonce(nonce) },
                { onNonce(null) })
        }
    }

    private fun updateLiveData(result: Result<Registration?>) {
        dataLiveData.postValue(result.data)
        resultStateLiveData.postValue(result)
    }
}
