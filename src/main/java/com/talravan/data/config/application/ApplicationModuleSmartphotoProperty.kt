/*
 * Property reference for the Boolean moduleSmartphoto flag of an Application, read and written
 * through untyped get and set.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleSmartphotoProperty : MutablePropertyReference1Impl(Application::class.java, "moduleSmartphoto", "getModuleSmartphoto()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleSmartphoto
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Non-Boolean input fails the cast.
        receiver.moduleSmartphoto = value as Boolean
    }
}
