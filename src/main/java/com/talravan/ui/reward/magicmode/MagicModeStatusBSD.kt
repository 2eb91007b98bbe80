/*
 * Shows a bottom sheet with the magic reward's completion: a progress bar filled to the reward's
 * percentage, an icon animation picked by that percentage, and a pager of description cards that
 * turns itself. onViewCreated calls bind(). bind() plays the progress bar, whose start triggers
 * the icon animation. It then builds the pager and starts a main-thread coroutine that advances
 * it. progressPercent and currentViewpagerPosition are shared by these steps. At 100 percent the
 * icon's end replaces this sheet with MagicModeBSD, and dismissing cancels both running jobs.
 */
package com.talravan.ui.reward.magicmode

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.talravan.App
import com.talravan.R
import com.talravan.data.reward.Reward
import com.talravan.data.reward.RewardDao
import com.talravan.databinding.MagicModeInformationsItemBinding
import com.talravan.databinding.MagicModeStatusBsdBinding
import com.talravan.extension.StringExtension
import com.talravan.helper.TimestampHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.base.bsd.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * reward is a var because bind() can replace it with a fresher Reward, and isCancelable is applied
 * only once the view exists.
 */
class MagicModeStatusBSD(private var reward: Reward?, private val isCancelable: Boolean = true) : BaseBSD() {
    /**
     * The no-argument constructor looks the reward up by its key, so reward may be null here and
     * progress then starts at 0.
     */
    constructor() : this(RewardDao.get("magic"))

    override val bsdType = BSDType.MAGIC_MODE_STATUS
    companion object
    /**
     * Cancelled in onDismiss together with the pager job.
     */
    private var energyEcoJob: Job = setEnergyJob(this, 30000)
    private lateinit var bind: MagicModeStatusBsdBinding
    private lateinit var mActivity: LoggedActivity
    private val animationsByState = listOf<Int>(R.raw.lottie_magicmode_status_1, R.raw.lottie_magicmode_status_2, R.raw.lottie_magicmode_status_3)
    /**
     * Built once per instance; the first card formats the max TTL of a separate "magic" lookup
     * rather than the reward passed in.
     */
    private val magicModeInformations = arrayListOf<MagicModeInformations>(
        MagicModeInformations(
            R.string.magic_mode_desc_ghost_title,
            App.getString(
                R.string.magic_mode_desc_ghost_desc,
                TimestampHelper.getHourOrMinutesFromMilliSecondTtl(RewardDao.get("magic")?.maxTtl)
            )
        ),
        MagicModeInformations(
            R.string.profile_staticfield_astrolove,
            R.string.magic_mode_desc_astrolove_desc
        ),
        MagicModeInformations(
            R.string.magic_mode_category_survey,
            R.string.magic_mode_desc_survey_desc
        ),
        MagicModeInformations(
            R.string.magic_mode_category_rating,
            R.string.magic_mode_desc_ratings_desc
        ),
        MagicModeInformations(
            R.string.magic_mode_category_rivals,
            R.string.magic_mode_desc_admirers_desc
        )
    )

    /**
     * Stored as a 0–100 percentage, not a fraction.
     */
    private var progressPercent: Float = reward?.progress ?: 0.0f
    private var currentViewpagerPosition = 0
    private var viewpagerJob: Job? = null

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return MagicModeStatusBsdBinding.inflate(inflater, container, false).also { bind = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws if the host activity is not a LoggedActivity. mActivity is needed later
        // to show MagicModeBSD.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
        // Relies on bind having been set in provideBinding during inflation.
        bind()
        setCancelable(isCancelable)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Stops the main-thread loops so they no longer touch this sheet's views once it is gone.
        energyEcoJob.cancel()
        viewpagerJob?.cancel()

        // Makes a reopened sheet start auto-scrolling from the first page.
        currentViewpagerPosition = 0
    }

    /**
     * A null argument keeps the current reward and progress and only replays the animations.
     */
    fun bind(refreshReward: Reward? = null) {
        refreshReward?.let {
            reward = it
            progressPercent = it.progress
        }
        animateCompletionProgressBar()
        setDescriptionViewPager()
    }

    fun animateCompletionProgressBar(){
        // The bar takes a 0–1 fraction: 75 percent becomes 0.75.
        bind.magicModeProgressbar.setMaxProgress(progressPercent/100)
        bind.magicModeProgressbar.playLottieAnimation(false, false, doOnStart = ::animateIcon)
        // toInt truncates, so 66.7 is shown as 66.
        bind.magicModeCompletionPercent.text = App.getString(R.string.percent, progressPercent.toInt())
    }

    fun animateIcon(){
        // For example, 30 picks the first animation, 60 the second, and 100 the third.
        bind.magicModeIcon.setAnimation(when {
            (progressPercent < 49f) -> animationsByState[0]
            (progressPercent < 99f) -> animationsByState[1]
            (progressPercent >= 100f) -> animationsByState[2]
            else -> animationsByState[0]
        })
        // The completion check waits for the icon animation to end, so the user sees the full
        // state before the sheet is swapped.
        bind.magicModeIcon.playLottieAnimation(false, false, doOnEnd = {
            if (progressPercent >= 100f) {
                dismiss()
                val bsd = MagicModeBSD.newInstance(true)
                bsd.show(mActivity)
            }
        })
    }

    fun setDescriptionViewPager() {
        // A new adapter is created on every bind call.
        bind.magicModeViewPager.adapter = MagicModeInformationViewPagerAdapter(magicModeInformations)
        bind.magicModeTabLayout.setupWithViewPager(bind.magicModeViewPager)
        bind.magicModeTabLayout.notifyDataChanged()
        bind.magicModeViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when(state){
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Records the page the user settled on, so auto-advance continues from
                        // there.
                        currentViewpagerPosition = bind.magicModeViewPager.currentItem
                    }
                    else-> {}
                }
            }
        })
        animateViewpager()
    }

    fun animateViewpager() {

        // Only one advancing loop runs at a time.
        viewpagerJob?.cancel()
        // Advances to the next description page every 4 seconds, wrapping back to the first one
        viewpagerJob = CoroutineScope(Dispatchers.Main).launch {
            while(isActive) {
                // With five pages, leaving page 4 sets the position to 5. ViewPager2 clamps
                // setCurrentItem(5) to page 4, so the next pass sees 5 > 4 and resets to 0.
                currentViewpagerPosition = if (currentViewpagerPosition <= bind.magicModeViewPager.currentItem) currentViewpagerPosition + 1 else 0
                delay(4000L)
                bind.magicModeViewPager.setCurrentItem(currentViewpagerPosition, true)
            }
        }
    }

    inner class MagicModeInformationViewPagerAdapter(private var dataset:ArrayList<MagicModeInformations>) : RecyclerView.Adapter<MagicModeInformationViewPagerAdapter.ViewHolder>(){
        inner class ViewHolder(val bind: MagicModeInformationsItemBinding) : RecyclerView.ViewHolder(bind.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(MagicModeInformationsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Titles are resource ids resolved at bind time; descriptions are already strings.
            holder.bind.magicModeDescTitle.text = StringExtension.capitalize(App.getString(dataset[position].title))
            holder.bind.magicModeDescText.text = dataset[position].description
        }

        override fun getItemCount(): Int {
            // Counts the same list that setDescriptionViewPager passes in as dataset.
            return magicModeInformations.size
        }
    }
    inner class MagicModeInformations(val title: Int, val description: String){
        /**
         * Resolves a description resource id to text once, when the card is created.
         */
        constructor(title: Int, description: Int) : this(title, App.getString(description))
    }
}
