/*
 * Handles the birthdate step of registration. The three spinners and one shared selection listener
 * are set up only when initUi comes from view creation; later calls only reset the title. The
 * listener writes the combined date through the fragment's own registration view model each time a
 * spinner changes. A next-click event carrying this step's tag re-reads the spinners, checks the
 * date with a strict parser and only then asks LaunchActivity to move on.
 */
package com.talravan.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import com.talravan.R
import com.talravan.data.registration.RegistrationDao
import com.talravan.databinding.RegistrationBirthdateFragmentBinding
import com.talravan.helper.dropdown.BirthdateSpinnerHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.util.event.Events
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Second registration step: the birthdate, picked in the year, month and day spinners and stored
 * in the registration at each change. A date that does not exist (31 February) is refused.
 */
class RegistrationBirthdateFragment : BaseFragment() {

    // Properties.
    // region properties
    override val fragmentTag = "Reg_Birthdate"

    /**
     * viewModels() scopes this view model to the fragment, so each step has its own instance; the
     * stored registration is read from RegistrationDao.
     */
    val registrationScreenViewModel: RegistrationScreenViewModel by viewModels()

    lateinit var bind: RegistrationBirthdateFragmentBinding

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
        bind = RegistrationBirthdateFragmentBinding.inflate(inflater, container, false)

        // The lifecycle owner is needed for the layout's LiveData bindings to update.
        bind.lifecycleOwner = this
        bind.setRegistrationScreenViewModel(registrationScreenViewModel)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException unless the host is a LaunchActivity; next() uses this
        // reference.
        mActivity = activity as LaunchActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        super.initObservers()

        registrationScreenViewModel.events.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        val registration = RegistrationDao.get()
        // The title speaks to the gender chosen on the step before.
        bind.title.text = getString(if (registration?.isGenderGirl == true) R.string.reg_birthdate_girl else R.string.reg_birthdate_boy)

        // The spinners and listeners are set up only once per view.
        if (fromViewCreated) {
            BirthdateSpinnerHelper.init(bind.birthdateDateYears, bind.birthdateDateMonths, bind.birthdateDateDays, registration?.birthdate ?: "")
            // Every selection stores the date the three spinners make.
            val listener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The same listener serves all three spinners, so a change in any one of them
                    // stores the full date read from all three.
                    registrationScreenViewModel.registrationDataViewModel.setBirthdate(
                        BirthdateSpinnerHelper.getDate(bind.birthdateDateYears, bind.birthdateDateMonths, bind.birthdateDateDays)
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            bind.birthdateDateYears.onItemSelectedListener = listener
            bind.birthdateDateMonths.onItemSelectedListener = listener
            bind.birthdateDateDays.onItemSelectedListener = listener
            // The registration is requested after the listeners are attached.
            registrationScreenViewModel.registrationDataViewModel.getRegistration()
        }
    }
    // endregion life cycle

    // Handle UI actions.
    // region UI actions
    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnRegistrationNext -> {
                // A next click meant for another step's tag is ignored.
                if (action.fragmentTag == fragmentTag) next()
            }
            else -> {}
        }
    }
    // endregion UI actions

    // Private methods.
    // region private methods
    private fun next() {
        // The date is read again from the spinners rather than from the stored registration.
        val birthdate = BirthdateSpinnerHelper.getDate(bind.birthdateDateYears, bind.birthdateDateMonths, bind.birthdateDateDays)
        if (!isValidDate(birthdate)) {
            NotificationHelper.displayNotification(R.string.birthdate_not_valid)
            // Returning here keeps the member on this step.
            return
        }
        mActivity.registrationNext(fragmentTag)
    }

    private fun isValidDate(date: String?): Boolean {
        if (date == null) return false
        return try {
            // Locale.US makes parsing independent of the device locale. With leniency off, a date
            // such as 31 February throws ParseException and gives false, instead of rolling over
            // into March.
            SimpleDateFormat(getString(R.string.date_src), Locale.US).apply { isLenient = false }.parse(date)
            true
        } catch (e: ParseException) {
            false
        }
    }
    // endregion private methods
}
