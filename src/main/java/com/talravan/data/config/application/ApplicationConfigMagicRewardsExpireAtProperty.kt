/*
 * Property reference object that gives get and set access to the Long configMagicRewardsExpireAt
 * of an Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigMagicRewardsExpireAtProperty : MutablePropertyReference1Impl(Application::class.java, "configMagicRewardsExpireAt", "getConfigMagicRewardsExpireAt()J", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configMagicRewardsExpireAt
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Accepts any Number, so an Int 60 becomes 60L and a Double 1.5 truncates to 1.
        receiver.configMagicRewardsExpireAt = (value as Number).toLong()
    }
}
