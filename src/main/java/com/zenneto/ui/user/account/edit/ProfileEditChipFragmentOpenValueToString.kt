/*
 * A function object that returns the given string unchanged as a CharSequence.
 */
package com.zenneto.ui.user.account.edit

object ProfileEditChipFragmentOpenValueToString : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return value
    }
}
