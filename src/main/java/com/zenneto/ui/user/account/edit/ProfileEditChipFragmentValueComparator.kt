/*
 * Sorts FieldValue items by their profile field value's value, and compareValues puts null values
 * before any non-null ones.
 */
package com.zenneto.ui.user.account.edit

import kotlin.comparisons.compareValues

class ProfileEditChipFragmentValueComparator : Comparator<ProfileEditChipFragment.FieldValue> {
    override fun compare(a: ProfileEditChipFragment.FieldValue, b: ProfileEditChipFragment.FieldValue) =
        compareValues(a.profileFieldValue?.value, b.profileFieldValue?.value)
}
