/*
 * Reads and writes the Int configMagicMaxTtl of an Application through the untyped get and set of
 * a property reference.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigMagicMaxTtlProperty : MutablePropertyReference1Impl(Application::class.java, "configMagicMaxTtl", "getConfigMagicMaxTtl()I", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configMagicMaxTtl
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Any Number is narrowed, so 7.9 becomes 7 and 5L becomes 5.
        receiver.configMagicMaxTtl = (value as Number).toInt()
    }
}
