/*
 * Orders chip field values by their profile field value's value, from lowest to highest.
 */
package com.talravan.ui.profile.edit

import kotlin.comparisons.compareValues

class FieldValueByValueComparator : Comparator<ProfileEditChipFragment.FieldValue> {
    override fun compare(
        a: ProfileEditChipFragment.FieldValue,
        b: ProfileEditChipFragment.FieldValue
    ): Int {
        // compareValues places a null profileFieldValue or value before any non-null one.
        return compareValues(a.profileFieldValue?.value, b.profileFieldValue?.value)
    }
}
