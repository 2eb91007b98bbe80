/*
 * Lays out the body of an expandable log card as a vertical stack: a header row, an optional
 * subtitle, then a section that animates in and out. The header row holds a tinted badge, the
 * caller's title and a rotating arrow icon. All content slots and both state holders come in
 * through the constructor. This code only reads the rotation angle and the expanded flag. Toggling
 * the flag and animating the angle are left to the caller.
 */
package com.talravan.ui.dev.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.talravan.R
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * Holds the card's composable slots and caller-owned state, so one instance renders whatever the
 * caller passes in.
 */
class ExpandableLogCardContent(
    private val subtitle: (@Composable () -> Unit)?,
    private val badgeColor: Color,
    private val title: @Composable RowScope.() -> Unit,
    private val badgeText: String,
    private val rotationState: State<Float>,
    private val expanded: MutableState<Boolean>,
    private val expandedContent: @Composable ColumnScope.() -> Unit,
) {
    /**
     * Declared as a member extension on ColumnScope, so it can only be called where both an
     * instance and a ColumnScope receiver are in scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(TalravanTheme.dimen.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge background is badgeColor at alpha20, a lighter tint of the same color
                // the badge content receives.
                Surface(
                    shape = RoundedCornerShape(TalravanTheme.dimen.extraSmall),
                    color = badgeColor.copy(alpha = TalravanTheme.animation.alpha20),
                    content = ExpandableLogBadgeContent(badgeText, badgeColor),
                )
                Spacer(Modifier.width(TalravanTheme.dimen.small))
                // The title goes between the badge and the arrow, so the arrow always follows it
                // in the row.
                title()
                // The angle comes straight from rotationState in degrees, so the arrow points down
                // at 0 and up at 180.
                Icon(
                    modifier = Modifier.rotate(rotationState.value),
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = stringResource(R.string.content_description_expand),
                    tint = TalravanTheme.color.darkGray,
                )
            }
            // The subtitle row is optional
            subtitle?.invoke()
            // Shows the expanded slot only while expanded.value is true, fading and growing
            // vertically on enter and reversing both on exit.
            AnimatedVisibility(
                visible = expanded.value,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
                content = ExpandableLogExpandedContent(expandedContent),
            )
        }
    }
}
