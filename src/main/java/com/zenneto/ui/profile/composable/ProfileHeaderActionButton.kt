/*
 * Pairs a header button's label with the action run on tap.
 */
package com.zenneto.ui.profile.composable

data class ProfileHeaderActionButton(
    val label: String,
    val onClick:() -> Unit
)
