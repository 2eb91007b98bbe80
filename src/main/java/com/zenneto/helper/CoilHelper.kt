package com.zenneto.helper

import com.adopteunmec.androidit.R

object CoilHelper {
    /**
     * The defaults give the small dark placeholder. All four cases are covered, so else is never
     * reached.
     */
    fun getSquarePlaceholder(big: Boolean = false, dark: Boolean = true): Int {
        return when {
            big && dark -> R.drawable.ic_default_picture_500x500_dark
            !big && dark -> R.drawable.ic_default_picture_200x200_dark
            big && !dark -> R.drawable.ic_default_picture_500x500_light
            !big && !dark -> R.drawable.ic_default_picture_200x200_light
            else -> R.drawable.ic_default_picture_500x500_dark
        }
    }
}
