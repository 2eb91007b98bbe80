package com.talravan.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.talravan.R
import com.talravan.databinding.RegistrationGeolocationFragmentBinding
import com.talravan.helper.PermissionHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.util.event.Events

/**
 * Fifth registration step: the member's location. Next asks for the location permissions (the
 * location is then read by LocationHelper), skip goes on without a location.
 */
class RegistrationGeolocationFragment : BaseFragment() {

    // Properties.
    // region properties
    override val fragmentTag = "Reg_Geolocation"

    val registrationScreenViewModel: RegistrationScreenViewModel by viewModels()

    lateinit var bind: RegistrationGeolocationFragmentBinding

    /**
     * Set in onViewCreated; it must be a LaunchActivity, since the cast throws otherwise.
     */
    lateinit var mActivity: LaunchActivity

    // The answer of the system dialog: a refusal goes on as a skip.
    private val geoPermissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        val isGranted = granted.values.any { it }
        // The error is shown only on refusal; the step still moves on.
        if (!isGranted) NotificationHelper.displayNotification(R.string.permission_geo_error)
        next(skip = !isGranted)
    }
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
        bind = RegistrationGeolocationFragmentBinding.inflate(inflater, container, false)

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

        registrationScreenViewModel.events.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }
    // endregion life cycle

    // Handle UI actions.
    // region UI actions
    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnRegistrationNext -> {
                // An event for another step is ignored here.
                if (action.fragmentTag != fragmentTag) return
                when {
                    // An explicit skip never shows the system dialog.
                    action.skip -> next(skip = true)
                    // Already granted: goes on directly without asking again.
                    PermissionHelper.arePermissionsGranted(PermissionHelper.geoPermissions) -> next(skip = false)
                    else -> geoPermissionRequest.launch(PermissionHelper.geoPermissions)
                }
            }
            else -> {}
        }
    }
    // endregion UI actions

    // Private methods.
    // region private methods
    private fun next(skip: Boolean) {
        // The choice is stored before the step changes.
        registrationScreenViewModel.registrationDataViewModel.setGeoloc(skip)
        mActivity.registrationNext(fragmentTag)
    }
    // endregion private methods
}
