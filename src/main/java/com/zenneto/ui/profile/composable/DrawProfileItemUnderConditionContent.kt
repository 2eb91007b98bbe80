/*
 * Renders one profile subfield either as a not-set placeholder or as a full ProfileItem, with the
 * choice made on each composition by the user's needToBeFilteredByNonSetView check.
 */
package com.zenneto.ui.profile.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenneto.R
import com.zenneto.data.config.profileField.ConfigProfileField
import com.zenneto.data.survey.Survey
import com.zenneto.data.user.User
import com.zenneto.data.user.user.ConfiguredProfileItem

class DrawProfileItemUnderConditionContent(
    private val user: User,
    private val profileField: ConfigProfileField,
    private val subFieldToShow: List<ConfigProfileField>,
    private val index: Int,
    private val subfield: ConfigProfileField,
    private val values: List<ConfiguredProfileItem>,
    private val matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo,
    private val onProfileSectionClick: (OnProfileSectionClickAction) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The check looks at profileField, subFieldToShow, index and subfield; values and
        // matchingSurveyInfo are used only in the ProfileItem branch.
        if (user.needToBeFilteredByNonSetView(profileField, subFieldToShow, index, subfield)) {
            ProfileNotSetTextView(stringResource(R.string.not_set), trailingAdjust = true, smallItemSectionBoarder = false)
        } else {
            // The item is always drawn unlocked here, and each click action is passed unchanged to
            // the caller's handler.
            ProfileItem(
                targetUser = user,
                subfield = subfield,
                values = values,
                locked = false,
                matchingSurveyInfo = matchingSurveyInfo,
                onProfileSectionClick = { action -> onProfileSectionClick(action) }
            )
        }
    }
}
