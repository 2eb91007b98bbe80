package com.talravan.ui.registration

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.registration.RegistrationDao
import com.talravan.data.user.picture.UserPicture
import com.talravan.databinding.RegistrationEmailPasswordFragmentBinding
import com.talravan.helper.notification.NotificationHelper
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.picture.PictureEditScreenViewModel
import com.talravan.util.event.Events

/**
 * Last registration step: e-mail, password and the two privacy agreements, then the
 * registration is sent. Once the member exists (and is signed in), the pictures chosen on the
 * pictures step are uploaded and the onboarding starts.
 */
class RegistrationEmailPasswordFragment : BaseFragment() {

    // Properties.
    // region properties
    override val fragmentTag = "Reg_Email_Password"

    val registrationScreenViewModel: RegistrationScreenViewModel by viewModels()

    // Activity-scoped, as on the pictures step: it holds the picture config the upload needs.
    private val pictureEditScreenViewModel: PictureEditScreenViewModel by activityViewModels()

    lateinit var bind: RegistrationEmailPasswordFragmentBinding

    lateinit var mActivity: LaunchActivity

    // The registration's pictures, kept when it is sent, since a successful registration drops it.
    private var picturesToUpload: List<UserPicture> = emptyList()
    // endregion properties

    // Initializations.
    // region initializations
    override fun setLayoutConfiguration() {
        setLayoutConfiguration(hideLogo = true)
    }
    // endregion initializations

    // Life cycle.
    // region life cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = RegistrationEmailPasswordFragmentBinding.inflate(inflater, container, false)

        bind.lifecycleOwner = this
        bind.setRegistrationScreenViewModel(registrationScreenViewModel)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as LaunchActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        super.initObservers()

        registrationScreenViewModel.resultState.observe(viewLifecycleOwner) {
            // The result state also carries other actions; only the registration request matters
            // here.
            if (it.action != ResultState.Action.POST_REGISTER) return@observe
            when (it.status) {
                ResultState.Status.LOADING -> setLoading(true)
                ResultState.Status.SUCCESS -> {
                    setLoading(false)
                    // Uploads start before the step is left, from the pictures kept when the
                    // registration was sent.
                    uploadPictures()
                    mActivity.registrationEnd()
                }
                else -> {
                    setLoading(false)
                    // The generic error is shown when none is given.
                    NotificationHelper.displayNotification(it.errorMessage ?: getString(R.string.error))
                }
            }
        }

        registrationScreenViewModel.events.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        if (fromViewCreated) {
            bind.regTermsPrivacyCheckText.text = listOf(
                R.string.registration_termsPrivacy_start, R.string.registration_termsPrivacy_terms,
                R.string.reg_privacy_extract_or, R.string.registration_termsPrivacy_privacy
            ).joinToString("") { getString(it) }
            bind.regPrivacySensibleDataCheckText.text =
                getString(R.string.privacy_checkbox_sensible_data_1) + " " + getString(R.string.privacy_checkbox_sensible_data_2)
            bind.regRecaptchaText.text = listOf(
                R.string.registration_recaptcha_terms_start, R.string.registration_recaptcha_terms,
                R.string.registration_recaptcha_terms_and, R.string.registration_recaptcha_terms_end
            ).joinToString("") { getString(it) }
            // This sets the finish button's state before any request is made.
            setLoading(false)
            registrationScreenViewModel.registrationDataViewModel.getRegistration()
        }
    }
    // endregion life cycle

    // Handle UI actions.
    // region UI actions
    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnRegistrationNext -> {
                if (action.fragmentTag == fragmentTag) register()
            }
            else -> {}
        }
    }
    // endregion UI actions

    // Private methods.
    // region private methods
    private fun register() {
        val registration = RegistrationDao.get()
        val email = registration?.email
        when {
            // Without both an e-mail and a password, nothing happens and no message shows; the
            // finish button is disabled in that case too.
            registration?.isEmailPasswordSet != true -> return
            // The checks run in order, and only the first failure is shown.
            email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                NotificationHelper.displayNotification(R.string.email_pattern_not_valid)
            !bind.regTermsPrivacyCheck.isChecked ->
                NotificationHelper.displayNotification(R.string.privacy_checkbox_need_terms_privacy)
            !bind.regPrivacySensibleDataCheck.isChecked ->
                NotificationHelper.displayNotification(R.string.privacy_checkbox_need_sensible_data)
            else -> {
                // The cover first, so that it is the member's first picture.
                picturesToUpload = registration.pictures.filter { it.localPath != null && it.localPictureMimeType != null }
                    .sortedByDescending { it.cover }
                    .map { UserPicture(it.localPath!!, it.localPictureMimeType!!) }
                registrationScreenViewModel.registrationDataViewModel.register()
            }
        }
    }

    /**
     * The registration only sent the pictures' local ids: each one is uploaded now, as the
     * picture edition uploads a picked one.
     */
    private fun uploadPictures() {
        picturesToUpload.forEach { pictureEditScreenViewModel.pictureEditDataViewModel.sendProfilePicture(it) }
        // The list is emptied so that a SUCCESS delivered again does not upload the pictures
        // twice. LiveData delivers it again to a new observer after the view is recreated.
        picturesToUpload = emptyList()
    }

    private fun setLoading(loading: Boolean) {
        bind.loader.isVisible = loading
        // The button is disabled while loading, so the registration cannot be sent twice.
        bind.regFinish.isEnabled = !loading && registrationScreenViewModel.data?.isEmailPasswordSet == true
    }
    // endregion private methods
}
