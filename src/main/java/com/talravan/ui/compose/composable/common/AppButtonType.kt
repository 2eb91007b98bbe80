package com.talravan.ui.compose.composable.common

/**
 * The two looks of AppButton: FILLED for the main action, OUTLINED for a secondary one.
 */
enum class AppButtonType {
    /**
     * FILLED is the look ErrorView uses for its button.
     */
    FILLED,
    OUTLINED
}
