/*
 * Turns a reward from server meta into local state and UI. parseReward stores or updates it
 * through Reward.updateOrCreateFromMeta, then actionByReward dispatches on its type. Charms and
 * boosts show a RewardBSD and add the reward count to the stored account's subscription. Magic
 * refreshes the toolbar animation and, once progress reaches 100, shows or refreshes the magic
 * mode status sheet. Other types do nothing.
 */
package com.talravan.helper

import com.talravan.data.account.AccountDao
import com.talravan.data.api.Meta
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.reward.Reward
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.show
import com.talravan.ui.reward.RewardBSD
import com.talravan.ui.reward.magicmode.MagicModeStatusBSD

object RewardHelper {

    fun parseReward(activity: LoggedActivity, reward: Meta.Reward) {
        actionByReward(activity, Reward.updateOrCreateFromMeta(reward))
    }

    fun actionByReward(activity: LoggedActivity, reward: Reward) {
        when (reward.type) {
            "charms" -> {
                // Charms show only for a positive count and when the manager holds no reward
                // sheet, so a charm reward arriving while one is open is skipped.
                if (reward.count > 0 && (activity.bsdManager?.getBSD(BaseBSD.Companion.BSDType.REWARD) as RewardBSD?) == null) {
                    // Without an account or completion rate, nothing is shown or stored.
                    AccountDao.get()?.completionRate?.toFloat()?.let { completionRate ->
                        RewardBSD(reward, 70, completionRate).show(activity)
                        putRewardCharmsOnAccount(reward)
                    }
                }
            }
            "boosts" -> {
                if (ApplicationDao.isModuleBoostEnabled()) {
                    RewardBSD(reward).show(activity)
                    putRewardBoostsOnAccount(reward)
                }
            }
            "magic" -> {
                activity.toolbarAnimationForceRefresh()
                if (reward.progress >= 100f) {
                    activity.bsdManager?.let {
                        // A status sheet already queued is rebound to the new reward instead of a
                        // second one being queued.
                        if (it.isBsdTypeInQueue(BaseBSD.Companion.BSDType.MAGIC_MODE_STATUS)) {
                            (it.getBSD(BaseBSD.Companion.BSDType.MAGIC_MODE_STATUS) as MagicModeStatusBSD?)?.bind(reward)
                            return
                        }
                    }
                    MagicModeStatusBSD(reward, false).show(activity)
                }
            }
        }
    }

    // Store rewards on local account
    fun putRewardCharmsOnAccount(reward: Reward) {
        val account = AccountDao.get()
        account?.subscription?.addCharms(reward.count)
        AccountDao.update(account)
    }

    fun putRewardBoostsOnAccount(reward: Reward) {
        val account = AccountDao.get()
        account?.subscription?.addBoosts(reward.count)
        AccountDao.update(account)
    }
}
