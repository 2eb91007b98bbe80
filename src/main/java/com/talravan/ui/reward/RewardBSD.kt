package com.talravan.ui.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talravan.App
import com.talravan.R
import com.talravan.data.reward.Reward
import com.talravan.databinding.RewardBsdBinding
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType

/**
 * Shows a reward that was just given: charms or boosts and their count. For charms, a profile
 * completed below [threshold] percent gets a button to complete it; boosts get a button that
 * closes the sheet. A sheet that the system makes again (a rotation, a restored process) has no
 * reward and closes.
 */
class RewardBSD(
    private val reward: Reward?,
    private val threshold: Int = 0,
    private val completionRate: Float? = null
) : BaseBSD() {
    constructor() : this(null)

    override val bsdType = BSDType.REWARD

    private lateinit var bind: RewardBsdBinding

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        RewardBsdBinding.inflate(inflater, container, false).also { bind = it }

    override fun initUi() {
        val reward = reward ?: return dismiss()
        val isCharms = reward.type == "charms"
        bind.rewardJackpotDesc.text = App.getString(R.string.rewards_reward)
        bind.rewardJackpotReward.text = reward.count.toString()
        bind.rewardChest.setAnimation(if (isCharms) R.raw.lottie_reward_charms else R.raw.lottie_reward_magic_boost)
        bind.rewardChest.playLottieAnimation()
        bind.rewardStars.setAnimation(R.raw.lottie_reward_stars)
        bind.rewardStars.playLottieAnimation(needHapticFeedback = false)

        when {
            !isCharms -> {
                bind.rewardClickDesc.text = App.getString(R.string.rewards_magic_boost_description)
                bind.rewardBtn.text = App.getString(R.string.rewards_magic_boost_btn)
                bind.rewardBtn.setOnClickListener { dismiss() }
            }
            // The completion rate is a fraction, the threshold a percent.
            (completionRate ?: 0f) * 100 < threshold -> {
                bind.rewardClickDesc.text = App.getString(R.string.rewards_below_threshold_description)
                bind.rewardBtn.text = App.getString(R.string.rewards_complete_profile_btn)
                bind.rewardBtn.setOnClickListener {
                    (activity as? LoggedActivity)?.toEditProfile(null)
                    dismiss()
                }
            }
            else -> {
                bind.rewardClickDesc.text = App.getString(R.string.rewards_above_threshold_description)
                bind.rewardBtn.visibility = View.GONE
            }
        }
    }
}
