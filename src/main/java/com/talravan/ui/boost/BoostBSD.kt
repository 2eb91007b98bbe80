/*
 * Shows a boost bottom sheet in one of two modes. While a boost is active it refreshes the
 * performance figure and the remaining minutes every two seconds. As a result sheet it shows a
 * final rounded performance and, when allowed, a button that relaunches the boost. onViewCreated
 * stores the hosting activity before calling bind, which reads the boost and the user's small
 * cover picture from the activity-scoped home view model, fills the texts, sets up the button and
 * plays the star animation. The refresh coroutine is kept in dynamicResultsJob so that dismissing
 * the sheet can cancel it.
 */
package com.talravan.ui.boost

import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.talravan.App
import com.talravan.R
import com.talravan.data.boost.Boost
import com.talravan.databinding.BoostBsdBinding
import com.talravan.extension.DoubleExtension
import com.talravan.extension.ResourceExtension
import com.talravan.helper.ActionLimiterHelper
import com.talravan.helper.FragmentHelper
import com.talravan.helper.picture.coil.loadWithCoil
import com.talravan.helper.tracking.bi.BiHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.home.HomeScreenViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class BoostBSD : BaseBSD() {

    private val homeScreenViewModel by activityViewModels<HomeScreenViewModel>()

    companion object {
        // Sets the listener and type on the new instance before it is shown; without it, bsdType
        // keeps its BOOST_ACTIVATED default.
        fun newInstance(
            baseListener: BSDBaseListener?,
            bsdType: BSDType
        ): BoostBSD = BoostBSD().apply {
            setBaseListener(baseListener)
            this.bsdType = bsdType
        }
    }

    override var bsdType: BSDType = BSDType.BOOST_ACTIVATED

    lateinit var bind: BoostBsdBinding
    lateinit var mActivity: LoggedActivity
    var dynamicResultsJob: Job? = null

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        BoostBsdBinding.inflate(inflater, container, false).also { bind = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before bind, because setResultButton receives mActivity; the cast throws if the
        // host is not a LoggedActivity.
        mActivity = activity as LoggedActivity

        super.onViewCreated(view, savedInstanceState)
        setEnergyJob(this, 30000)

        bind(bind, bsdType)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the refresh loop as soon as the sheet closes; the loop also runs in the view
        // lifecycle scope, so it cannot outlive the view.
        dynamicResultsJob?.cancel()
    }

    fun bind(bind: BoostBsdBinding, bsdType: BSDType) {
        val boost = homeScreenViewModel.homeDataViewModel.boostDataViewModel.data.value?.boost
        val coverUrlSmall = homeScreenViewModel.data?.account?.data?.value?.user?.summary?.coverUrlSmall

        bind.picture.loadWithCoil(coverUrlSmall)

        if (bsdType == BSDType.BOOST_RESULT) {
            bind.title.text = App.getString(R.string.boost_result_title)
            bind.description.text = App.getString(R.string.boost_result_desc, getPerformanceResult(boost))
            // The result mode has no live figure, so only the description carries the performance.
            bind.boostPerformanceText.visibility = View.GONE
        }
        else {
            bind.title.text = App.getString(R.string.boost_activated_title)
            setDynamicResults(bind, boost)
        }

        setResultButton(bind.resultNext, bsdType, mActivity, boost)

        bind.animation.apply {
            setAnimation(R.raw.lottie_boost_stars)
            playLottieAnimation(loop = false, color = with(ResourceExtension) { R.color.intermediate_light_gray.getColor(requireContext()) })
        }
    }

    // Refreshes the live boost figures every two seconds until neither of them is available
    fun setDynamicResults(bind: BoostBsdBinding, boost: Boost?) {
        // A local flag ends the loop only once both values are missing on the same pass.
        var isCoroutineActive = true
        dynamicResultsJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isCoroutineActive) {
                val performanceIndicator: Double? =
                    boost?.let { with(DoubleExtension) { it.performanceIndicator.randomWithNoise(it.performanceNoise) } }
                val remainingMinutes: Int? = boost?.remainingDuration()

                performanceIndicator?.let { bind.boostPerformanceText.text = App.getString(R.string.boost_performance, it) }
                // The remaining duration is treated as milliseconds, and one minute is added:
                // 90,000 ms gives 1 minute, shown as 2, and anything under a minute shows as 1.
                remainingMinutes?.let { bind.description.text = App.getString(R.string.boost_activated_desc, TimeUnit.MILLISECONDS.toMinutes(it.toLong()) + 1) }

                delay(2000)

                // The views are hidden only after the wait. With a null boost, both values are
                // null on the first pass, so both views are hidden and the loop ends after one
                // two-second delay.
                if (performanceIndicator == null) bind.boostPerformanceText.visibility = View.GONE
                if (remainingMinutes == null) bind.description.visibility = View.GONE
                if (performanceIndicator == null && remainingMinutes == null) isCoroutineActive = false
            }
        }
    }

    fun setResultButton(
        button: TextView,
        bsdType: BSDType,
        activity: LoggedActivity,
        boost: Boost?
    ) {
        // The relaunch button appears only on a result sheet with a boost that is outside its
        // non-activable period; in every other case it is hidden.
        if (bsdType == BSDType.BOOST_RESULT && boost != null && !boost.isNonActivablePeriod()) {
            button.visibility = View.VISIBLE
            button.text = App.getString(R.string.boost_bsd_reactivated)
            button.setOnClickListener {
                // The click goes ahead only when ActionLimiterHelper.blockButton returns true for
                // this key.
                if (ActionLimiterHelper.blockButton("BOOST_RELAUNCH")) {
                    Boost.setShownResultStatus(true)
                    // If no fragment is found under the "Home" tag, activation is skipped, but the
                    // event is still logged and the sheet is dismissed.
                    val homeFragment = FragmentHelper.findFragment(activity, "Home") as HomeFragment?
                    homeFragment?.activateBoost(BiTrackerHelper.BuySourceValue.BOOST_RELAUNCH)
                    BiHelper.logBoostEvent(BiHelper.BoostActionOrigin.BOOST_RELAUNCH)
                    dismiss()
                }
            }
        }
        else button.visibility = View.GONE
    }

    fun getPerformanceResult(boost: Boost?): String {
        // A null boost falls back to 8.2.
        val performanceIndicator: Double = boost?.performanceIndicator ?: 8.2
        // Whole values print without decimals (7.0 gives "7"). Other values are cut down to one
        // decimal, not rounded: 8.27 becomes 82.7, floors to 82, and prints as "8.2".
        return if (performanceIndicator % 1 == 0.0) performanceIndicator.toInt().toString()
        else (floor(performanceIndicator * 10) / 10).toString()
    }
}
