/*
 * Draws one tracking log entry as an expandable row, passing layout and expand behaviour to
 * ExpandableLogItem. The header shows the log type, its colour and the event title. The expanded
 * body shows the event text on a dark rounded surface. Both texts highlight searchQuery through
 * DevExtension.
 */
package com.talravan.ui.dev.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.talravan.data.log.TrackingLog
import com.talravan.extension.DevExtension
import com.talravan.ui.compose.theme.TalravanTheme

@Composable
fun TrackingLogItem(log: TrackingLog, searchQuery: String = "", expanded: Boolean = false) {
    // The type name is padded with one space on each side, so a type named X is shown as " X ".
    ExpandableLogItem(
        typeName = " ${log.type.name} ",
        color = log.getColor(),
        expanded = expanded,
        title = {
            Text(
                text = with(DevExtension) { log.eventTitle.highlightQuery(searchQuery) },
                fontWeight = FontWeight.ExtraBold,
                modifier = Modifier.weight(1F),
                fontSize = TalravanTheme.font.textSmall,
                overflow = TextOverflow.Ellipsis
            )
        },
        expandedContent = {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(TalravanTheme.dimen.extraSmall),
                color = Color.Black.copy(alpha = TalravanTheme.animation.alpha90)
            ) {
                // The full event text appears only here, so the collapsed title carries just the
                // event title, cut with an ellipsis when it overflows the width left by
                // weight(1F).
                Text(
                    text = with(DevExtension) { log.eventText.highlightQuery(searchQuery) },
                    modifier = Modifier.padding(TalravanTheme.dimen.small),
                    color = TalravanTheme.color.lightGray,
                    style = TalravanTheme.font.devJsonText
                )
            }
        }
    )
}
