/*
 * Holds the fixed measurements for the Compose UI theme in one immutable class: a general spacing
 * scale in 2 dp to 4 dp steps, then values grouped by screen such as threads, profile, picture
 * selection, launch and dev settings. Besides Dp sizes it carries plain Float ratios, fractions
 * and biases and Int counts, which have no unit attached. Every value is a constructor parameter
 * with a default, so callers can change any one of them without touching the rest.
 */
package com.talravan.ui.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin evaluates default arguments in order, so a default that names an earlier parameter
 * follows whatever value was passed for it. For example, profileMarginSection takes x3Big (28.dp),
 * and passing x3Big = 30.dp makes it 30.dp unless it is given its own value. The same holds for
 * profileMarginBig from big, profileMarginSmall from smallLess and profileLoveSeekbarOffset from
 * tiny. gridUserItemRatio works out to about 0.735.
 */
class Dimension(
    val tiny: Dp = 2.dp,
    val extraSmall: Dp = 4.dp,
    val smallLess: Dp = 6.dp,
    val small: Dp = 8.dp,
    val mediumLess: Dp = 10.dp,
    val medium: Dp = 12.dp,
    val big: Dp = 16.dp,
    val xBig: Dp = 20.dp,
    val x2Big: Dp = 24.dp,
    val x3Big: Dp = 28.dp,
    val x4Big: Dp = 32.dp,
    val x5Big: Dp = 36.dp,
    val x6Big: Dp = 40.dp,
    val x7Big: Dp = 44.dp,
    val x8Big: Dp = 48.dp,
    val x9Big: Dp = 52.dp,
    val x10Big: Dp = 56.dp,
    private val x11Big: Dp = 60.dp,
    val x13Big: Dp = 68.dp,
    val circlePicture: Dp = 50.dp,
    val zIndexMedium: Float = 12f,
    val threadsActionWidth: Float = 82f,
    val onlineIndicator: Dp = 8.dp,
    private val scrollBarCornerRadius: Float = 20f,
    val paddingTopChip: Dp = 5.dp,
    val paddingBottomProfileChip: Dp = 9.dp,
    val buttonCornerRound: Dp = 50.dp,
    val buttonStrokeWidth: Dp = 0.5.dp,
    val switchScale: Float = 0.7f,
    // Ratio of a user grid item
    val gridUserItemRatio: Float = 25f / 34f,

    val separatorHeightSmall: Dp = 0.3.dp,
    val separatorHeightMedium: Dp = 0.5.dp,

    val threadMessageMargin: Dp = 40.dp,
    val threadMessageWidthFraction: Float = 0.75f,
    val threadRecorderPadding: Dp = 46.dp,
    val threadAudioMessageHeight: Dp = 30.dp,
    val threadAudioMessageProgressWidth: Dp = 120.dp,
    val threadAudioMessageProgressHeight: Dp = 2.dp,
    val threadStrokeWidth: Dp = 0.5.dp,
    val threadEditHeight: Dp = 32.dp,

    // Profile
    val profileMarginSection: Dp = x3Big,
    val profileMarginBig: Dp = big,
    val profileMarginSmall: Dp = smallLess,

    val profileLoveSeekbarWidth: Dp = 260.dp,
    val profileLoveSeekbarOffset: Dp = tiny,
    val profileRatingProgressBarHeight: Dp = 3.dp,
    val profileRatingProgressBarWidth: Dp = 200.dp,
    val profileIndicationCornerRound: Dp = 3.dp,
    val profileCompletionRateProgressBarWidth: Dp = 100.dp,
    val profileVisitThreshold: Dp = 200.dp,

    val legendProgressBarIndicatorHeight: Dp = 1.dp,
    val legendProgressBarOffset: Dp = 2.5.dp,

    val buttonStrokeHeight: Dp = 0.5.dp,

    val pictureVignetteRadius: Float = 0.8f,
    val pictureVignetteDivideCenter: Int = 2,

    val pagerIndicatorDotSize: Dp = 6.dp,
    val pagerSizeRatio: Float = 1f,

    val pictureSelectionGridColumns: Int = 2,
    val pictureSelectionBsdHeightFraction: Float = 0.75f,
    val pictureSelectionFolderThumbnailSize: Int = 64,
    val pictureSelectionDropdownWidth: Dp = 260.dp,
    val pictureSelectionDropdownMaxHeight: Dp = 246.dp,

    val pictureEditCoverSize: Dp = 145.dp,
    val pictureItemSizeRatio: Float = 1f,
    val pictureItemHalfFraction: Float = 0.5f,
    val pictureEditGridCellCount: Int = 2,

    val ratingIcon: Dp = 68.dp,

    // Launch screen
    val launchLogoBias: Float = 0.15f,

    // Waiting list screen
    val waitingListLogoBias: Float = 0.05f,
    val waitingListSizeFraction: Float = 0.5f,
    val waitingListStrokeWidth: Float = 2f,

    val devSettingsBorderLength: Dp = 1.dp,
    val devSettingPipWidth: Dp = 200.dp,
    val devSettingPipHeight: Dp = 100.dp,
    val devSettingDefaultPipMargin: Dp = 80.dp,
)
