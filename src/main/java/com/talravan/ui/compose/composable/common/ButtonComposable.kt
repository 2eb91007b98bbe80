/*
 * Draws a Material3 Button whose look depends on AppButtonType: OUTLINED gets a translucent
 * container, a light-gray stroke and no elevation, while any other type is filled with the
 * primary-dark color and default elevation. The caller's onClick goes to animatedClick together
 * with !isLoading, not to the Button. While loading, the label stays in layout but becomes
 * invisible, and a spinner is drawn over it.
 */
package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.talravan.ui.compose.theme.TalravanTheme
import java.util.Locale

@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    type: AppButtonType,
    isLoading: Boolean = false,
    text: String,
    onClick: () -> Unit
) {
    // Only OUTLINED is tested, so every other enum value falls through to the filled colors.
    val colors = if (type == AppButtonType.OUTLINED) {
        ButtonDefaults.outlinedButtonColors(
            containerColor = TalravanTheme.color.translucent,
            contentColor = TalravanTheme.color.colorPrimaryDark
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = TalravanTheme.color.colorPrimaryDark,
            contentColor = TalravanTheme.color.colorPrimary
        )
    }
    // A null border means non-outlined buttons draw no stroke at all.
    val borderStroke = if (type == AppButtonType.OUTLINED) {
        BorderStroke(TalravanTheme.dimen.buttonStrokeWidth, TalravanTheme.color.intermediateLightGray)
    } else null

    // Clicks are handled by animatedClick; the Button's own onClick does nothing.
    Button(
        modifier = modifier
            .animatedClick(!isLoading, onClick)
            .defaultMinSize(
                minWidth = TalravanTheme.dimen.big,
                minHeight = TalravanTheme.dimen.big
            ),
        shape = RoundedCornerShape(TalravanTheme.dimen.buttonCornerRound),
        colors = colors,
        elevation = if (type == AppButtonType.OUTLINED) null else ButtonDefaults.buttonElevation(),
        border = borderStroke,
        onClick = {}
    ) {
        // Stacking the spinner over the invisible label keeps the button's size the same whether
        // it is loading or not.
        Box(contentAlignment = Alignment.Center) {
            // Locale.ROOT keeps the casing the same on every device locale, so a Turkish locale
            // cannot turn "i" into a dotted capital.
            Text(
                text = text.uppercase(Locale.ROOT),
                modifier = Modifier
                    .padding(
                        horizontal = TalravanTheme.dimen.big,
                        vertical = TalravanTheme.dimen.tiny
                    )
                    .alpha(
                        if (isLoading) TalravanTheme.animation.alpha0
                        else TalravanTheme.animation.alpha100
                    ),
                style = TalravanTheme.font.buttonText2
            )
            if (isLoading) {
                // Inside the Button, LocalContentColor resolves to the contentColor chosen above,
                // so the spinner matches the label color.
                CircularProgressIndicator(
                    modifier = Modifier.size(TalravanTheme.dimen.big),
                    color = LocalContentColor.current,
                    strokeWidth = TalravanTheme.dimen.tiny
                )
            }
        }
    }
}
