package com.talravan.helper.test.fetcher

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the work UI tests wait for (the registration flow until onboarding): busy while the
 * counter is above zero, idle at zero.
 */
object EspressoIdlingResource {

    /**
     * Atomic, so counts from different threads are not lost.
     */
    private val counter = AtomicInteger(0)

    /**
     * Never negative, because decrement stops at zero.
     */
    val isIdleNow: Boolean
        get() = counter.get() == 0

    fun increment() {
        counter.incrementAndGet()
    }

    /**
     * A decrement without a pending increment leaves the counter at zero.
     */
    fun decrement() {
        counter.updateAndGet { if (it > 0) it - 1 else 0 }
    }
}
