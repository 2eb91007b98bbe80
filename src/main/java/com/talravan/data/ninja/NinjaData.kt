/*
 * Holds one nullable flag for whether ninja mode is on, false by default.
 */
package com.talravan.data.ninja

data class NinjaData(
    val isNinjaEnabled: Boolean? = false
)
