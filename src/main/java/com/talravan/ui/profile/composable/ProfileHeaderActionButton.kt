/*
 * Pairs a text label with the action to run when clicked.
 */
package com.talravan.ui.profile.composable

data class ProfileHeaderActionButton(val label: String, val onClick: () -> Unit)
