package com.talravan.ui.compose.composable.common

import androidx.compose.ui.Modifier

/**
 * Chains the modifier built by [modifier] only when [condition] holds; otherwise this one stands.
 */
fun Modifier.if_(condition: Boolean, modifier: () -> Modifier): Modifier =
    if (condition) then(modifier()) else this
