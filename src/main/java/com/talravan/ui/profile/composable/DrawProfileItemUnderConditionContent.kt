/*
 * Composes one subfield of a profile field as either a not-set placeholder or a full ProfileItem.
 * All inputs are fixed at construction, and invoke, given a composer and change mask, may skip
 * recomposition. Otherwise it passes the user, the parent field, the subfields to show, the index
 * and the subfield to needToBeFilteredByNonSetView, and that result picks which of the two views
 * is drawn.
 */
package com.talravan.ui.profile.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.talravan.R
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.survey.Survey
import com.talravan.data.user.User
import com.talravan.data.user.user.ConfiguredProfileItem

class DrawProfileItemUnderConditionContent(
    private val user: User,
    private val profileField: ConfigProfileField,
    private val subFieldToShow: MutableList<ConfigProfileField>?,
    private val index: Int,
    private val subfield: ConfigProfileField,
    private val values: List<ConfiguredProfileItem>,
    private val matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo?,
    private val onProfileSectionClick: (OnProfileSectionClickAction) -> Unit
) {

    @Composable
    operator fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The mask here is 0x3 with expected value 0x2 because no scope parameter comes before
        // changed; returning early also skips both trace calls.
        if ((changed and 0x3) == 0x2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1447976889,
                changed,
                -1,
                "com.talravan.ui.profile.composable.DrawProfileItemUnderCondition.<anonymous> (ProfileSectionsComposable.kt:243)"
            )
        }
        if (needToBeFilteredByNonSetView(
                user,
                profileField,
                subFieldToShow,
                index,
                subfield
            )
        ) {
            // The placeholder draws its top row but not its bottom row, the reverse of the
            // ProfileItem below, which gets isTopRowNeeded false.
            ProfileNotSetTextView(
                text = stringResource(id = R.string.not_set),
                isTopRowNeeded = true,
                isBottomRowNeeded = false
            )
        } else {
            // It renders the subfield, not the parent profileField; values and matchingSurveyInfo
            // are passed as given, and each click action goes unchanged to the constructor
            // callback.
            ProfileItem(
                user = user,
                profileField = subfield,
                values = values,
                isTopRowNeeded = false,
                matchingSurveyInfo = matchingSurveyInfo,
                onProfileSectionClick = { action ->
                    onProfileSectionClick.invoke(
                        action
                    )
                }
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
