/*
 * Shows the magic mode reward as a bottom sheet that counts down the reward's remaining time and
 * lets the user switch ninja mode on or off. initUi loads the "magic" reward from RewardDao, then
 * starts a once-a-second timer coroutine and wires up the switch. Switch changes go to
 * MagicModeScreenViewModel, whose post or delete result comes back through resultState and, on
 * failure, flips the switch and its label back. The timer dismisses the sheet once the reward's
 * duration is reported finished, and onDismiss cancels both the timer job and the energy job.
 */
package com.talravan.ui.reward.magicmode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.reward.Reward
import com.talravan.data.reward.RewardDao
import com.talravan.databinding.MagicModeBsdBinding
import com.talravan.extension.ResourceExtension
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.MagicModeHelper
import com.talravan.helper.TimestampHelper
import com.talravan.network.APIError
import com.talravan.ui.base.bsd.BaseBSD
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MagicModeBSD : Hilt_MagicModeBSD() {

    companion object {
        /**
         * firstLaunch is set as a plain field on the new instance rather than through arguments,
         * and is only read later in onViewCreated.
         */
        fun newInstance(firstLaunch: Boolean = false) =
            MagicModeBSD().apply { this.firstLaunch = firstLaunch }
    }

    /**
     * Assigned in provideBinding, and the timer and switch code all write through it, so
     * provideBinding must have run before initUi.
     */
    lateinit var bind: MagicModeBsdBinding

    var firstLaunch = false
    val magicModeScreenViewModel: MagicModeScreenViewModel by viewModels()

    override val bsdType = BaseBSD.Companion.BSDType.MAGIC_MODE
    var dynamicTimerJob: Job? = null
    /**
     * Filled in initUi and stays null if RewardDao has no "magic" entry; the timer then works with
     * a duration of 0 and the switch starts unchecked.
     */
    var reward: Reward? = null

    // Started when the sheet is created, no separate call needed
    val energyEcoJob = setEnergyJob(this, 30000)

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        bind = MagicModeBsdBinding.inflate(inflater, container, false)

        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (firstLaunch) {
            // The broadcast goes out only for a sheet built with newInstance(firstLaunch = true).
            BroadcastHelper.throwBroadcast("MAGICMODE_STATUS_UPDATE")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The timer runs in its own CoroutineScope instead of a lifecycle scope, so it stops only
        // here; the ?. covers a sheet dismissed before initUi started it.
        energyEcoJob.cancel()
        dynamicTimerJob?.cancel()
    }


    override fun initObservers() {
        super.initObservers()

        // POST_NINJA results come from switching on and DELETE_NINJA from switching off, so the
        // Boolean passed is the state the user asked for; any other action is only logged.
        magicModeScreenViewModel.resultState.observe(viewLifecycleOwner) {
            when (it.action) {
                ResultState.Action.POST_NINJA -> handleNinjaResult(it, true)
                ResultState.Action.DELETE_NINJA -> handleNinjaResult(it, false)
                else -> APIError.logWrongResponseParsing(it)
            }
        }
    }

    override fun initUi() {
        super.initUi()
        reward = RewardDao.get("magic")

        bind()
    }

    private fun bind() {
        animateDynamicTimer()

        initSwitchListener()
    }

    fun animateDynamicTimer() {
        // Each call replaces dynamicTimerJob, so only the most recent job is the one onDismiss
        // cancels.
        dynamicTimerJob = CoroutineScope(Dispatchers.Main).launch {
            // While loop for iterating every second
            while (isActive) {
                // The duration is read from reward on every tick, so both the finish check and the
                // label follow whatever remainingDuration() returns at that moment.
                val remainingDuration = reward?.remainingDuration() ?: 0

                if (MagicModeHelper.checkDurationFinish(remainingDuration)) {
                    this@MagicModeBSD.dismiss()
                }

                bind.magicModeTitle.text = App.getString(R.string.rewards_magic_mode_title)
                bind.magicModeTimer.text = TimestampHelper.getMinutesAndSeconds(remainingDuration)

                // The labels refresh once per second; cancelling the job ends the loop here or at
                // the isActive check.
                delay(1000)
            }
        }
    }

    fun initSwitchListener() {
        // The saved state is applied before the listener is attached, so restoring it does not
        // call toggleNinja.
        bind.magicModeNinjaSwitch.isChecked = reward?.isNinjaEnabled() ?: false
        bind.magicModeNinjaSwitch.setOnCheckedChangeListener { _, isChecked ->
            magicModeScreenViewModel.toggleNinja(isChecked)
            setNinjaModeActivationText(isChecked)
        }
        bind.magicModeNinjaActivation.text =
            App.getString(
                if (bind.magicModeNinjaSwitch.isChecked) {
                    R.string.rewards_ninja_mode_activate_status
                } else {
                    R.string.rewards_ninja_mode_deactivate_status
                }
            )
        setNinjaModeActivationText(bind.magicModeNinjaSwitch.isChecked)
    }

    /**
     * Text and color always change together: the activate string with colorPrimaryDark, the
     * deactivate string with intermediate_light_gray.
     */
    fun setNinjaModeActivationText(isActivated: Boolean) {
        bind.magicModeNinjaActivation.text =
            App.getString(if (isActivated) R.string.rewards_ninja_mode_activate_status else R.string.rewards_ninja_mode_deactivate_status)
        bind.magicModeNinjaActivation.setTextColor(
            with(ResourceExtension) {
                (if (isActivated) R.color.colorPrimaryDark else R.color.intermediate_light_gray).getColor(requireContext())
            }
        )
    }

    /* *******************************************************************************************
     * EVENTS
     * *******************************************************************************************/
    fun handleNinjaResult(resultState: ResultState, isActivated: Boolean) {
        when (resultState.status) {
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                // On ERROR or FAILURE the switch and label go back to the opposite of the
                // requested state, so a failed POST_NINJA (isActivated = true) leaves the switch
                // off; SUCCESS and any other status keep the user's choice.
                bind.magicModeNinjaSwitch.setChecked(isActivated.not(), false)
                setNinjaModeActivationText(isActivated.not())
            }
            else -> Unit
        }
    }
}
