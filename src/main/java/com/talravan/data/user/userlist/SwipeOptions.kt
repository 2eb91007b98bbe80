/*
 * Options for fetching recommendations: by default ten, localProduct off, nothing excluded.
 */
package com.talravan.data.user.userlist

data class SwipeOptions(
    val recommendationsCount: Int = 10,
    val localProduct: Boolean = false,
    val excludeIds: List<String>? = null
)
