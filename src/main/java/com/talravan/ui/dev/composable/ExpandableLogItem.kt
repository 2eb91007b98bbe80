package com.talravan.ui.dev.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * A log card: a coloured badge with typeName, the title row and an arrow; a tap on the card
 * shows or hides expandedContent. expanded is the state the card starts in.
 */
@Composable
fun ExpandableLogItem(
    typeName: String,
    color: Color,
    expanded: Boolean = false,
    title: @Composable RowScope.() -> Unit,
    subtitle: (@Composable () -> Unit)? = null,
    expandedContent: @Composable ColumnScope.() -> Unit,
) {
    // Keyed on expanded: when the caller passes a new value, the tapped state is reset to it.
    // Otherwise taps keep their state across recompositions.
    val expandedState = remember(expanded) { mutableStateOf(expanded) }
    // The arrow turns from 0 to 180 degrees as the card opens and back as it closes, using the
    // default spring.
    val rotationState = animateFloatAsState(if (expandedState.value) 180f else 0f, label = "arrowRotation")
    val content = ExpandableLogCardContent(subtitle, color, title, typeName, rotationState, expandedState, expandedContent)

    // The border, of tiny width, takes the log's colour so the card matches its badge.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalravanTheme.dimen.small, vertical = TalravanTheme.dimen.extraSmall)
            .clickable { expandedState.value = !expandedState.value },
        shape = RoundedCornerShape(TalravanTheme.dimen.small),
        border = BorderStroke(TalravanTheme.dimen.tiny, color),
        colors = CardDefaults.cardColors(containerColor = TalravanTheme.color.white),
    ) {
        with(content) { invoke() }
    }
}

/** The badge of a log card: its text in the badge colour. */
fun ExpandableLogBadgeContent(badgeText: String, badgeColor: Color): @Composable () -> Unit = {
    Text(
        text = badgeText,
        modifier = Modifier.padding(horizontal = TalravanTheme.dimen.extraSmall),
        color = badgeColor,
        fontWeight = FontWeight.Bold,
    )
}

/** The part of a log card shown only while it is expanded. */
fun ExpandableLogExpandedContent(expandedContent: @Composable ColumnScope.() -> Unit): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier.padding(top = TalravanTheme.dimen.small), content = expandedContent)
}
