package com.talravan.data.reward

import com.talravan.data.api.Meta
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A reward the API announced in a meta block ("charms", "boosts", "magic"), one stored per type.
 * For the magic mode, expireAt is the end of the mode (a timestamp in seconds) and ninja whether
 * its ninja option is on.
 */
class Reward : RealmObject {

    @PrimaryKey
    var type: String? = null
    var count: Int = 0
    var progress: Float = 0f
        /**
         * Written only through setProgress.
         */
        private set
    /**
     * In seconds: remainingDuration multiplies it by 1000. For example, expireAt 1000 at now 400
     * 000 ms leaves 600 000 ms.
     */
    var expireAt: Long? = null
    var maxTtl: Long? = null
    var ninja: Boolean = false

    fun setProgress(progress: Float) {
        this.progress = progress
    }

    /**
     * Milliseconds left before expireAt, 0 once passed or without one.
     */
    fun remainingDuration(): Int =
        ((expireAt ?: 0L) * 1000L - System.currentTimeMillis()).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()

    fun isNinjaEnabled(): Boolean = ninja

    companion object {

        /**
         * Stores the meta reward over the stored one of its type (the ninja flag is kept) and
         * returns it; values the meta lacks keep their stored value.
         */
        fun updateOrCreateFromMeta(metaReward: Meta.Reward): Reward {
            // A type not yet stored starts as a new Reward with count 0 and no expiry.
            val reward = RewardDao.get(metaReward.type) ?: Reward().apply { type = metaReward.type }
            // A null meta value keeps the stored one, so a meta can never clear expireAt or
            // maxTtl.
            reward.count = metaReward.count ?: reward.count
            metaReward.progress?.let { reward.setProgress(it) }
            reward.expireAt = metaReward.expireAt ?: reward.expireAt
            reward.maxTtl = metaReward.maxTtl?.toLong() ?: reward.maxTtl
            RewardDao.update(reward)
            return reward
        }

        /**
         * Keeps the ninja option of the magic mode as the API last accepted it.
         */
        fun storeNinjaActivity(isNinjaActivated: Boolean) {
            // Creates the magic reward when absent, so the flag is kept even before any meta for
            // it.
            val reward = RewardDao.get("magic") ?: Reward().apply { type = "magic" }
            reward.ninja = isNinjaActivated
            RewardDao.update(reward)
        }
    }
}
