package com.zenneto.data.home

import com.zenneto.ui.user.UserViewModel

class HomeCell(
    val user: UserViewModel? = null
) {
    // Two cells are equal when they hold the same user value
    override fun equals(other: Any?): Boolean {
        // A null other or a subclass instance is unequal; no hashCode override goes with this
        // equality.
        if (javaClass != other?.javaClass) return false
        return user?.user?.value == (other as HomeCell).user?.user?.value
    }
}
