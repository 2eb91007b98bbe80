/*
 * Exposes the Boolean moduleAstroLove flag of an Application for reading and writing through an
 * untyped property reference.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleAstroLoveProperty : MutablePropertyReference1Impl(Application::class.java, "moduleAstroLove", "getModuleAstroLove()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleAstroLove
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Null or non-Boolean values fail the cast.
        receiver.moduleAstroLove = value as Boolean
    }
}
