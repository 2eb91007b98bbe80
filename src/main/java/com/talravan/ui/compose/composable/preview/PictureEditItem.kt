/*
 * Holds the state for one picture-editing entry: the registration flag, an optional description,
 * the smart choice flags and the picture list. Value equality, hashing and the string form are all
 * written out by hand over those five properties.
 */
package com.talravan.ui.compose.composable.preview

import com.talravan.data.user.picture.UserPicture

class PictureEditItem(
    val isRegistration: Boolean,
    val descriptionText: String?,
    val isSmartChoiceVisible: Boolean,
    val isSmartChoiceChecked: Boolean,
    val pictures: List<UserPicture>
) {
    /**
     * Two items are equal only when all five properties match; the picture lists are compared with
     * List equality, element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PictureEditItem) return false

        if (isRegistration != other.isRegistration) return false
        if (descriptionText != other.descriptionText) return false
        if (isSmartChoiceVisible != other.isSmartChoiceVisible) return false
        if (isSmartChoiceChecked != other.isSmartChoiceChecked) return false
        if (pictures != other.pictures) return false

        return true
    }

    /**
     * Mixes the same five properties as equals with the usual multiply-by-31 step, so equal items
     * always get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = isRegistration.hashCode()
        // A null description adds 0, which matches equals treating two null descriptions as equal.
        result = 31 * result + (descriptionText?.hashCode() ?: 0)
        result = 31 * result + isSmartChoiceVisible.hashCode()
        result = 31 * result + isSmartChoiceChecked.hashCode()
        result = 31 * result + pictures.hashCode()
        return result
    }

    /**
     * Lists every property, including the whole pictures list in its own string form.
     */
    override fun toString(): String {
        return "PictureEditItem(isRegistration=$isRegistration, descriptionText=$descriptionText, isSmartChoiceVisible=$isSmartChoiceVisible, isSmartChoiceChecked=$isSmartChoiceChecked, pictures=$pictures)"
    }
}
