package com.talravan.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.talravan.databinding.RegistrationGenderFragmentBinding
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.util.event.Events

/**
 * First registration step: the member's gender. The binding checks the button of the stored
 * gender and enables next once one is set.
 */
class RegistrationGenderFragment : BaseFragment() {

    // Properties.
    // region properties
    override val fragmentTag = "Reg_Gender"

    /**
     * Scoped to this fragment by viewModels(), so each step has its own instance; the binding and
     * the events observer both read this one.
     */
    val registrationScreenViewModel: RegistrationScreenViewModel by viewModels()

    lateinit var bind: RegistrationGenderFragmentBinding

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
        bind = RegistrationGenderFragmentBinding.inflate(inflater, container, false)

        // Lets the binding observe the view model's LiveData, so the checked gender and the next
        // button follow the stored data.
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

        // The stored registration fills the binding (checked gender, next enabled).
        if (fromViewCreated) registrationScreenViewModel.registrationDataViewModel.getRegistration()
    }
    // endregion life cycle

    // Handle UI actions.
    // region UI actions
    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnRegistrationNext -> {
                // Events may carry another step's tag; only this step's tag moves registration on.
                if (action.fragmentTag == fragmentTag) mActivity.registrationNext(fragmentTag)
            }
            else -> {}
        }
    }
    // endregion UI actions
}
