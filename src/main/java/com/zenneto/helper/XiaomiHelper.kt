/*
 * Checks once by reflection whether a platform class reports a fixed package as preinstalled. The
 * result is cached in state, and any failure is logged and cached as false.
 */
package com.zenneto.helper

import com.zenneto.helper.log.LogHelper

object XiaomiHelper {

    /**
     * Null means not yet checked; resetting it to null forces the reflection to run again.
     */
    var state: Boolean? = null

    fun isPreinstallApp(): Boolean {
        if (state == null) {
            try {
                val clz = Class.forName("miui.os.MiuiInit")
                val m = clz.getMethod("isPreinstalledPAIPackage", String::class.java)

                state = m.invoke(null, "com.adopteunmec.androidit") as Boolean
            } catch (exception: ClassNotFoundException) {
                LogHelper.e("XiaomiHelper/isPreinstallApp", exception.toString())
                state = false
            } catch (exception: Exception) {
                LogHelper.e("XiaomiHelper/isPreinstallApp", exception.toString())
                state = false
            }
        }
        return state ?: false
    }
}
