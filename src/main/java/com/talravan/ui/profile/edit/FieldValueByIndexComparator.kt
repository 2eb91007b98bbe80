/*
 * Orders chip field values by their profile field value's index, from lowest to highest.
 */
package com.talravan.ui.profile.edit

import kotlin.comparisons.compareValues

class FieldValueByIndexComparator : Comparator<ProfileEditChipFragment.FieldValue> {
    override fun compare(
        a: ProfileEditChipFragment.FieldValue,
        b: ProfileEditChipFragment.FieldValue
    ): Int {
        // compareValues places a null profileFieldValue or index before any non-null one.
        return compareValues(a.profileFieldValue?.index, b.profileFieldValue?.index)
    }
}
