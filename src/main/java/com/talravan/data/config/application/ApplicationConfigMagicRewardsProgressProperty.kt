/*
 * Mutable property reference for the Float configMagicRewardsProgress; get returns it boxed and
 * set stores a converted Number.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigMagicRewardsProgressProperty : MutablePropertyReference1Impl(Application::class.java, "configMagicRewardsProgress", "getConfigMagicRewardsProgress()F", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configMagicRewardsProgress
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // A Double is narrowed to Float, so 0.5 stays exact but extra digits of precision can be
        // lost.
        receiver.configMagicRewardsProgress = (value as Number).toFloat()
    }
}
