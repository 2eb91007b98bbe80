package com.talravan.data.boost

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The member's boost: until expireAt (a timestamp in seconds) the profile is pushed forward;
 * the performance indicator tells how many times more it is seen. resultShown tells whether the
 * result sheet of the boost was shown.
 */
class Boost : RealmObject {

    @PrimaryKey
    var id: String? = null
    /**
     * Seconds, not milliseconds; 0 when the JSON gave none.
     */
    var expireAt: Long = 0
    var performanceIndicator: Double = 0.0
    var performanceNoise: Double = 0.0
    var resultShown: Boolean = true

    /**
     * Filled by Gson only and never stored; fromJson copies it into the stored fields.
     */
    @Ignore
    private var attributes: Attributes? = null

    /**
     * Milliseconds left before the boost ends, 0 once it has ended.
     */
    fun remainingDuration(): Int =
        (expireAt * 1000L - System.currentTimeMillis()).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()

    /**
     * No boost can be started while this one runs.
     */
    fun isNonActivablePeriod(): Boolean = remainingDuration() > 0

    @Keep
    class Attributes {
        @SerializedName("expire_at")
        var expireAt: Long? = null

        @SerializedName("performance_indicator")
        var performanceIndicator: Double? = null

        @SerializedName("performance_noise")
        var performanceNoise: Double? = null
    }

    companion object {

        fun fromJson(json: String): Boost {
            val boost = Gson().fromJson(json, Boost::class.java)
            // Without attributes the fields keep their defaults; a missing value becomes 0.
            boost.attributes?.let {
                boost.expireAt = it.expireAt ?: 0
                boost.performanceIndicator = it.performanceIndicator ?: 0.0
                boost.performanceNoise = it.performanceNoise ?: 0.0
            }
            return boost
        }

        /**
         * Marks the result of the stored boost as shown (or not).
         */
        fun setShownResultStatus(shown: Boolean) {
            // Does nothing when no boost is stored.
            BoostDao.get()?.let {
                it.resultShown = shown
                BoostDao.update(it)
            }
        }
    }
}
