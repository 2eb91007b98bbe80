/*
 * Shows a swipeable carousel of pictures that wraps around by giving the pager a huge page count
 * and mapping each page index to a list position by remainder. ProfileInfinitePager owns the
 * PagerState and passes it on. PagerIndicator reads that state to draw dots that stretch toward
 * the page being reached. PagerController lays transparent tap zones over the pictures to step
 * back, step forward or report a center tap. Auto-scroll advances one page per delay unless the
 * shared autoScrollJob flag is set, which both the position effect and arrow taps raise for a
 * while.
 */
package com.talravan.ui.compose.composable.common

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import com.talravan.R
import com.talravan.extension.IntExtension
import com.talravan.ui.compose.theme.TalravanTheme
import kotlin.math.abs
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@SuppressLint("AutoboxingStateCreation")
@Composable
fun ProfileInfinitePager(
    modifier: Modifier = Modifier,
    animateAutoScroll: Boolean = true,
    picturesUrlList: List<String>,
    currentPicturePosition: Int,
    isHidden: Boolean,
    onClickCenter: (position: Int) -> Unit,
    onArrowClick: (() -> Unit)? = null,
) {
    val isMoreThanOnePhoto = picturesUrlList.size > 1
    // True pauses auto-scroll. It starts true when animateAutoScroll is false, though the loop
    // also returns early in that case.
    var autoScrollJob by remember { mutableStateOf(!animateAutoScroll) }
    val autoScrollDelay: Long = TalravanTheme.animation.duration5000
    val scope = rememberCoroutineScope()
    // Height of the outer Box in dp, updated on every layout, so the tap zones in PagerController
    // cover the whole picture.
    val heightDp = remember { mutableIntStateOf(0) }
    // Start far from page 0, aligned on the list size, so the pager can also scroll backwards
    val largeNumber = 2.0.pow(30.toDouble()).toInt() - 1
    // Rounds down to a multiple of the list size so that base page maps to picture 0; e.g.
    // largeNumber is 1073741823, and with 4 pictures its remainder is 3, giving 1073741820. The
    // list must not be empty, since the remainder by its size would divide by zero.
    val largeNumberValidForSize = largeNumber - (largeNumber % picturesUrlList.size)
    // With one picture the page count is 1 and nothing wraps; the other values below are only used
    // when there are several.
    val pageCount = if (isMoreThanOnePhoto) Int.MAX_VALUE else picturesUrlList.size
    // e.g. 4 pictures and position 2 give 1073741822, whose remainder by 4 is 2, so the first page
    // shown is that picture and there is room to scroll backwards.
    val initialPage = if (isMoreThanOnePhoto) largeNumberValidForSize + currentPicturePosition else 0
    val pagerState = rememberPagerState(initialPage = initialPage, initialPageOffsetFraction = 0f) {
        pageCount
    }
    LaunchedEffect(
        key1 = isMoreThanOnePhoto,
        key2 = animateAutoScroll
    ) {
        // The loop only runs with several photos and auto-scroll on, and restarts whenever either
        // key changes.
        if (!isMoreThanOnePhoto || !animateAutoScroll) {
            return@LaunchedEffect
        }
        while (this.isActive) {
            delay(autoScrollDelay)
            // While paused the delay still elapses, so after the flag clears the next step can
            // come up to a full delay later.
            if (!autoScrollJob) {
                // Going past a multiple of the size simply wraps: page 1073741823 with 4 pictures
                // shows picture 3, and the next page shows picture 0.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }
    // Also runs on first composition, where the target equals initialPage. Auto-scroll is held off
    // during the animation so the two scrolls don't compete.
    LaunchedEffect(key1 = currentPicturePosition) {
        if (isMoreThanOnePhoto) {
            autoScrollJob = true
            pagerState.animateScrollToPage(largeNumberValidForSize + (currentPicturePosition % picturesUrlList.size))
            autoScrollJob = false
        }
    }
    // Keeps the pagerSizeRatio aspect ratio and records the measured pixel height converted to dp.
    Box(
        modifier = modifier
            .aspectRatio(TalravanTheme.dimen.pagerSizeRatio)
            .onSizeChanged { size ->
            heightDp.intValue = IntExtension.pxToDp(size.height)
        }) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.matchParentSize()
        ) { page ->
            val pageNumber = page % picturesUrlList.size
            Box(modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(TalravanTheme.dimen.pagerSizeRatio)
                .graphicsLayer {
                    // Fades pages by their distance from the current one: offset 0 is opaque, a
                    // half-swiped page at 0.5 is half transparent.
                    alpha = 1f - abs(pagerState.calculateCurrentOffsetForPage(page))
                }
            ) {
                // Image with gradient
                ImageWithVignette(
                    imageUrl = picturesUrlList[pageNumber],
                    placeholder = R.drawable.ic_default_picture_500x500,
                    imageModifier = Modifier.fillMaxSize(),
                    isHidden = isHidden
                )

            }
        }
        // The indicator is only drawn when there is more than one photo.
        if (isMoreThanOnePhoto) {
            // Pager indicator with number of photo
            PagerIndicator(
                count = picturesUrlList.size,
                state = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = TalravanTheme.dimen.medium)
            )
        }
        // Navigation & click
        PagerController(
            list = picturesUrlList,
            heightDp = heightDp.intValue,
            showArrows = isMoreThanOnePhoto,
            state = pagerState,
            onClickCenter = onClickCenter,
            onArrowClick = {
                scope.launch {
                    // Each arrow tap pauses auto-scroll for one delay period. Each tap launches
                    // its own coroutine, so an earlier one may clear the flag before a later tap's
                    // delay ends.
                    autoScrollJob = true
                    delay(autoScrollDelay)
                    autoScrollJob = false
                }
                onArrowClick?.invoke()
            }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(
    state: PagerState,
    count: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
) {
    val dotSize = TalravanTheme.dimen.pagerIndicatorDotSize
    // Reduces the virtual page to a dot index, while the offset fraction gives how far the swipe
    // has moved from it.
    val currentPageOld: State<Int> = derivedStateOf { state.currentPage % count }
    val offset: State<Float> = derivedStateOf { state.currentPageOffsetFraction }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(dotSize),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { position ->
            val negativeCurrentPageDiff = currentPageOld.value + offset.value
            val diffAbs  = abs(negativeCurrentPageDiff - position)
            val diffAbsCoerced = diffAbs.coerceIn(0f,1f) // This value is used to animate selected item
            // Only the dot equal to the settled current page gets full color; the others use the
            // theme alpha.
            val selectedColor = if(position == currentPageOld.value) color
            else color.copy(alpha = TalravanTheme.animation.pagerIndicatorColorAlpha)
            val width by animateDpAsState(
                lerp(
                    dotSize,
                    dotSize.times(2),
                    1 - diffAbsCoerced
                )
            )
            Box(
                modifier = Modifier
                    .height(dotSize)
                    .width(width)
                    .clip(CircleShape)
                    .background(selectedColor)
            )
        }
    }
}

// Auto-management for the pager
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerController(
    list: List<String>,
    state: PagerState,
    heightDp: Int,
    showArrows: Boolean,
    onClickCenter: (position: Int) -> Unit,
    onArrowClick: (() -> Unit)? = null,
) {

    // Scope for the scroll animations started by arrow taps.
    val scope = rememberCoroutineScope()

    // Three equal-weight zones: left, center and right. Without arrows the center zone alone takes
    // the whole row.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        if (showArrows) {
            Box(
                modifier = Modifier
                    .height(heightDp.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable {
                        scope.launch {
                            // Possible many times over because the pager starts about a billion
                            // pages from page 0.
                            state.animateScrollToPage(state.currentPage - 1)
                        }
                        onArrowClick?.invoke()
                    }
            )
        }
        Box(
            modifier = Modifier
                .height(heightDp.dp)
                .fillMaxWidth()
                .weight(1f)
                .clickable {
                    // Reports a 1-based picture number; e.g. page 1073741822 with 4 pictures gives
                    // 2 + 1 = 3.
                    onClickCenter(state.currentPage % list.size + 1)
                }
        )
        if (showArrows) {
            Box(
                modifier = Modifier
                    .height(heightDp.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable {
                        scope.launch {
                            state.animateScrollToPage(state.currentPage + 1)
                        }
                        onArrowClick?.invoke()
                    }
            )
        }
    }
}

/**
 * Signed distance of the scroll position from the given page; e.g. currentPage 5 and fraction 0.25
 * give 0.25 for page 5 and -0.75 for page 6.
 */
@OptIn(ExperimentalFoundationApi::class)
fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    // Calculate current offset based on current page and page offset fraction
    return (currentPage - page) + currentPageOffsetFraction
}
