/*
 * Sorts FieldValue items by their profile field value's index, and compareValues puts null indexes
 * before any non-null ones.
 */
package com.zenneto.ui.user.account.edit

import kotlin.comparisons.compareValues

class ProfileEditChipFragmentIndexComparator : Comparator<ProfileEditChipFragment.FieldValue> {
    override fun compare(a: ProfileEditChipFragment.FieldValue, b: ProfileEditChipFragment.FieldValue) =
        compareValues(a.profileFieldValue?.index, b.profileFieldValue?.index)
}
