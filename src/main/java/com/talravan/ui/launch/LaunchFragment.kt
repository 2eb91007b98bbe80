/*
 * Runs the sign-in screen inside LaunchActivity. A sign-in tap shows the loader, disables the
 * button and asks the credentials data view model for a token. The answer comes back through the
 * screen view model's result state, observed in initObservers, which either hands over to the
 * logged activity or shows the error. The forgotten-password sheet follows the same path under
 * LOST_PASSWORD and is kept in a field so that a success can close it. The developer entries are
 * only visible when the installed build carries the debuggable flag.
 */
package com.talravan.ui.launch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.talravan.Constants.Preference
import com.talravan.data.ResultState
import com.talravan.data.config.application.ApplicationDao
import com.talravan.databinding.LaunchFragmentBinding
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.network.HttpsClient
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.show
import com.talravan.ui.dev.DevEnvChoiceDialog
import com.talravan.ui.dev.DevSettingsActivity

/**
 * The first screen of a member who is not signed in: sign in with email and password, start the
 * registration, ask for a new password or write to the support. Debuggable builds also reach the
 * developer settings and the API environment choice.
 */
class LaunchFragment : BaseFragment() {

    override val fragmentTag = "Launch"

    /**
     * Scoped to this fragment, so it and its result state survive a configuration change.
     */
    private val credentialsScreenViewModel: CredentialsScreenViewModel by viewModels()

    private lateinit var bind: LaunchFragmentBinding
    private lateinit var mActivity: LaunchActivity
    /**
     * Null while no sheet is open. It is set when the sheet is shown and cleared once a
     * LOST_PASSWORD success has closed it.
     */
    private var forgottenPasswordBSD: ForgottenPasswordBSD? = null

    override fun setLayoutConfiguration() = setLayoutConfiguration(hideLogo = false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        bind = LaunchFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, since initUi, the observers and the click listeners
        // all read it.
        mActivity = activity as LaunchActivity
        super.onViewCreated(view, savedInstanceState)
        // On a fresh start the activity may send a new member straight to the registration.
        if (savedInstanceState == null) mActivity.checkRedirection()
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        if (fromViewCreated) {
            // Only on the first pass, so a later initUi does not overwrite what the member has
            // typed. A missing saved login leaves the field empty.
            bind.mail.setText(SharedPreferencesHelper.get().getString(Preference.USER_LOGIN.key, null))
        }
        // Masks the debuggable bit out of the flags: any non-zero result means a debuggable build.
        val isDebuggable = (mActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        bind.activityDevSettings.isVisible = isDebuggable
        bind.apiEnvironment.isVisible = isDebuggable
        // Shows the API address the client uses at this moment.
        bind.apiEnvironment.text = HttpsClient.getApiUrl()
        // Each initUi ends with the loader hidden and the sign-in button enabled.
        setLoading(false)
    }

    override fun initObservers() {
        super.initObservers()
        // Tied to the view lifecycle, so no callback reaches a binding whose view is destroyed.
        credentialsScreenViewModel.resultState.observe(viewLifecycleOwner) { resultState ->
            when (resultState.action) {
                ResultState.Action.POST_AUTHTOKEN -> when (resultState.status) {
                    // Success and failure both hide the loader. Loading statuses change nothing,
                    // so the loader set by the tap stays on.
                    ResultState.Status.SUCCESS -> {
                        setLoading(false)
                        mActivity.toLoggedActivity(fromSignIn = true)
                    }
                    ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                        setLoading(false)
                        NotificationHelper.displayNotification(resultState.errorMessage)
                    }
                    else -> {}
                }
                ResultState.Action.LOST_PASSWORD -> when (resultState.status) {
                    ResultState.Status.SUCCESS -> {
                        // dismissAllowingStateLoss lets the result close the sheet even after the
                        // state has been saved. On an error the sheet stays open for another try.
                        forgottenPasswordBSD?.dismissAllowingStateLoss()
                        forgottenPasswordBSD = null
                    }
                    ResultState.Status.ERROR, ResultState.Status.FAILURE ->
                        NotificationHelper.displayNotification(resultState.errorMessage)
                    else -> {}
                }
                else -> {}
            }
        }
    }

    override fun initOnClickListeners() {
        super.initOnClickListeners()
        bind.signin.setOnClickListener {
            setLoading(true)
            // The mail is trimmed, but the password is sent exactly as typed, spaces included.
            credentialsScreenViewModel.credentialsDataViewModel.postAuthToken(
                bind.mail.text.toString().trim(),
                bind.password.text.toString()
            )
        }
        bind.minorSignup.setOnClickListener { mActivity.registrationStart() }
        bind.connexionForgottenpassword.setOnClickListener {
            // The sheet opens with the mail field's trimmed text. The email it hands back is
            // trimmed again, and its first argument is not used. The sheet is stored in the field
            // before it is shown.
            ForgottenPasswordBSD(bind.mail.text.toString().trim()) { _, email ->
                credentialsScreenViewModel.credentialsDataViewModel.lostPassword(email.trim())
            }.also { forgottenPasswordBSD = it }.show(mActivity)
        }
        bind.launchSupport.setOnClickListener {
            try {
                // When no installed app handles mailto, the exception is caught and the tap does
                // nothing.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ApplicationDao.getConfigSupportEmail())))
            } catch (e: ActivityNotFoundException) {
            }
        }
        bind.activityDevSettings.setOnClickListener {
            startActivity(Intent(mActivity, DevSettingsActivity::class.java))
        }
        bind.apiEnvironment.setOnClickListener {
            DevEnvChoiceDialog(mActivity, object : DevEnvChoiceDialog.OnActionListener {
                override fun onValidate(envChoice: String?, value: String?, country: String?) {
                    // The dialog has stored the way already; the preprod target is stored here.
                    SharedPreferencesHelper.get().edit()
                        .putString(Preference.API_ENVIRONMENT_VALUE.key, value)
                        .putString(Preference.API_ENVIRONMENT_COUNTRY.key, country)
                        .apply()
                    // Refreshes the label with the address that the new choice gives.
                    bind.apiEnvironment.text = HttpsClient.getApiUrl()
                }
            })
        }
    }

    private fun setLoading(loading: Boolean) {
        // Disabling the button keeps a second tap from sending another request while one is still
        // running.
        bind.loader.isVisible = loading
        bind.signin.isEnabled = !loading
    }
}
