/*
 * Renders the waiting-list screen and ties its animation to the host lifecycle. WaitingListScreen
 * registers an observer that starts the view model's animation on ON_START and stops it on
 * ON_STOP. It also collects the view model's state and passes its topPercent and the shop-click
 * handler down to WaitingListScreenContent. The content is stateless: a column with a weighted
 * spacer and the logo, then a box holding the title, the animation and the shop button.
 */
package com.talravan.ui.waitingList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.talravan.R
import com.talravan.ui.compose.composable.common.AppButton
import com.talravan.ui.compose.composable.common.AppButtonType
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.waitingList.composable.WaitingListAnimation
import java.util.Locale

@Composable
fun WaitingListScreen(waitingListScreenViewModel: WaitingListScreenViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so a new owner gets its own observer after the old one is
    // removed, and leaving composition removes it too.
    DisposableEffect(lifecycleOwner) {
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> waitingListScreenViewModel.startAnimation()
                Lifecycle.Event.ON_STOP -> waitingListScreenViewModel.stopAnimation()
                else -> {
                }
            }
        }

        // Adding an observer replays lifecycle events up to the current state, so a screen
        // composed while already started receives ON_START and begins animating at once.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)

        // Only the observer is removed here; whether the animation runs is left to the ON_START
        // and ON_STOP events.
        onDispose {
            lifecycleOwner
                .lifecycle.removeObserver(lifecycleEventObserver)
        }
    }

    // Each state change, such as a new topPercent from the view model's loop, recomposes the
    // content with that value.
    val state by waitingListScreenViewModel.state.collectAsState()
    WaitingListScreenContent(
        topPercent = state.topPercent,
        onShopClick = waitingListScreenViewModel::onShopButtonClick
    )
}

@Composable
fun WaitingListScreenContent(topPercent: Float, onShopClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(
            start = TalravanTheme.dimen.x10Big,
            top = 0.dp,
            end = TalravanTheme.dimen.x10Big,
            bottom = TalravanTheme.dimen.x10Big
        ).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer's weight and the box's weight of 1 split the remaining height, so
        // waitingListLogoBias sets how far down the logo sits. For example, a bias of 0.5 gives
        // one third of the free space to the spacer and two thirds to the box.
        Spacer(
            modifier = Modifier.fillMaxSize()
                .weight(TalravanTheme.dimen.waitingListLogoBias)
        )
        // FillHeight scales the logo to the fixed height, and its width follows the aspect ratio
        // within the full-width bounds.
        Image(
            modifier = Modifier.padding(
                bottom = TalravanTheme.dimen.x4Big
            )
                .height(TalravanTheme.dimen.x2Big)
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.talravan_logo),
            contentDescription = null,
            contentScale = ContentScale.FillHeight
        )

        // Each child places itself with its own align modifier, so the title, animation and button
        // share the box and can overlap if it is short.
        Box(
            modifier = Modifier.weight(1f).fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = R.string.waiting_list_title),
                style = TalravanTheme.font.title2,
                color = TalravanTheme.color.colorPrimaryDark,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    bottom = TalravanTheme.dimen.x2Big
                ).align(Alignment.TopCenter).fillMaxWidth()
            )

            // The animation takes waitingListSizeFraction of the box height, and topPercent is
            // passed through unchanged.
            WaitingListAnimation(
                topPercent = topPercent,
                modifier = Modifier
                    .fillMaxHeight(TalravanTheme.dimen.waitingListSizeFraction)
                    .align(Alignment.Center)
            )

            AppButton(
                modifier = Modifier
                    .defaultMinSize(
                        minWidth = TalravanTheme.dimen.x4Big,
                        minHeight = TalravanTheme.dimen.x4Big
                    )
                    .align(Alignment.BottomCenter),
                type = AppButtonType.FILLED,
                text = stringResource(id = R.string.waiting_list_button).uppercase(Locale.ROOT),
                onClick = onShopClick
            )
        }

    }
}
