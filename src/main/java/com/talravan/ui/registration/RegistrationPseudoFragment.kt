package com.talravan.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talravan.databinding.RegistrationPseudoFragmentBinding
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.util.event.Events

/**
 * Third registration step: the pseudo. The binding stores each change in the registration and
 * enables next once the pseudo is not blank.
 */
class RegistrationPseudoFragment : BaseFragment() {

    // Properties.
    // region properties
    override val fragmentTag = "Reg_Pseudo"

    /**
     * Scoped to this fragment by viewModels(); the binding and the events observer share this
     * instance.
     */
    val registrationScreenViewModel: RegistrationScreenViewModel by viewModels()

    lateinit var bind: RegistrationPseudoFragmentBinding

    lateinit var mActivity: LaunchActivity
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
        bind = RegistrationPseudoFragmentBinding.inflate(inflater, container, false)

        bind.lifecycleOwner = this
        bind.setRegistrationScreenViewModel(registrationScreenViewModel)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the host is not a LaunchActivity, which this step needs for registrationNext.
        mActivity = activity as LaunchActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        super.initObservers()

        registrationScreenViewModel.events.observe(viewLifecycleOwner) {
            // Only content not yet handled reaches handleAction; a null content is skipped.
            it.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // Read only for a new view; other calls keep what the field already shows.
        if (fromViewCreated) registrationScreenViewModel.registrationDataViewModel.getRegistration()
    }
    // endregion life cycle

    // Handle UI actions.
    // region UI actions
    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnRegistrationNext -> {
                // The keyboard's done action posts the same event, so an empty pseudo is checked
                // here as the disabled button does.
                if (action.fragmentTag == fragmentTag && registrationScreenViewModel.data?.isPseudoSet == true) {
                    // A null data also blocks the step, since only true passes the check.
                    mActivity.registrationNext(fragmentTag)
                }
            }
            else -> {}
        }
    }
    // endregion UI actions
}
