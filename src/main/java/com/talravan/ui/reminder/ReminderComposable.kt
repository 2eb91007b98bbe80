/*
 * Draws a clickable reminder banner. It is a full-width box with a themed background, an optional
 * looping Lottie animation pinned to the start edge, and a centered title and body. Each null
 * parameter drops its part: no animation, no title line or no body line. The title is uppercased
 * with Locale.ROOT, so its casing does not depend on the device language.
 */
package com.talravan.ui.reminder

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.text.style.TextAlign
import com.talravan.ui.compose.theme.TalravanTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale

@Composable
fun ReminderItem(
    logoAnimationRawRes: Int?,
    title: String?,
    body: String?,
    onClick: () -> Unit,
) {
    // zIndex raises the banner above siblings in the same parent, and clickable on the outer box
    // makes the whole banner area trigger onClick.
    Box(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .zIndex(TalravanTheme.dimen.zIndexMedium)
            .background(color = TalravanTheme.color.reminderBackground)
            .clickable(
                onClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The composition and its remembered state live inside this branch. If the resource
        // becomes null and later returns, they are recreated and the animation starts over.
        if (logoAnimationRawRes != null) {
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(logoAnimationRawRes))
            // Both values are read-only delegates that nothing updates, so the animation always
            // plays at normal speed.
            val isPlaying by remember { mutableStateOf(true) }
            val speed by remember { mutableFloatStateOf(1f) }
            // IterateForever loops the animation without end, and restartOnPlay rewinds it to the
            // start whenever isPlaying becomes true.
            val animationState by animateLottieCompositionAsState(
                composition,
                isPlaying,
                speed = speed,
                iterations = LottieConstants.IterateForever,
                restartOnPlay = true
            )
            Box(modifier = Modifier
                .padding(start = TalravanTheme.dimen.big)
                .align(Alignment.CenterStart)) {
                // Progress is passed as a lambda, so it is read at draw time instead of
                // recomposing this item on every frame.
                LottieAnimation(
                    composition,
                    { animationState },
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(TalravanTheme.dimen.x4Big)
                )
            }
        }
        // A Box stacks its children, so this full-width column is drawn after the animation and on
        // top of it.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = TalravanTheme.dimen.big)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (title != null) {
                // Locale.ROOT gives the same result on every device; for example, "i" stays "I"
                // instead of becoming "İ" under Turkish rules.
                Text(
                    text = title.uppercase(Locale.ROOT),
                    modifier = Modifier.fillMaxWidth(),
                    color = TalravanTheme.color.colorPrimaryDark,
                    textAlign = TextAlign.Center,
                    style = TalravanTheme.font.buttonText5
                )
            }
            if (body != null) {
                Text(
                    text = body,
                    modifier = Modifier.fillMaxWidth(),
                    color = TalravanTheme.color.colorPrimaryDark,
                    textAlign = TextAlign.Center,
                    style = TalravanTheme.font.body2
                )
            }
        }
    }
}
