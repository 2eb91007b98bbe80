/*
 * Reads and replaces the Long configUploadMaxSize of an Application through a mutable property
 * reference object.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigUploadMaxSizeProperty : MutablePropertyReference1Impl(Application::class.java, "configUploadMaxSize", "getConfigUploadMaxSize()J", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configUploadMaxSize
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Any Number works here; for example, Int 1024 is stored as 1024L.
        receiver.configUploadMaxSize = (value as Number).toLong()
    }
}
