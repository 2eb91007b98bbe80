/*
 * Builds the profile page in Compose: a header for the own profile, one for another user's
 * profile, the configured field sections, the rating block and the completion bar. Sections flow
 * from DrawFirstSection or DrawOtherSection into DrawSection, which makes one ProfileFieldRow per
 * subfield, or one for the field itself. Each row decides whether to draw and hands off to
 * DrawProfileItemUnderConditionContent. Every click inside a section goes upward as an
 * OnProfileSectionClickAction through a single callback. Nothing here keeps state, so picture
 * position, survey info and completion rate all come from the caller.
 */
package com.talravan.ui.profile.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talravan.R
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.survey.Survey
import com.talravan.data.user.User
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.data.user.rating.Rating
import com.talravan.data.user.user.ConfiguredProfileItem
import com.talravan.ui.compose.composable.common.AppButton
import com.talravan.ui.compose.composable.common.AppButtonType
import com.talravan.ui.compose.composable.common.RoundedPicture
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * Header of the account's own profile: current picture (tap opens the gallery), pseudo,
 * age/city, an edit-picture button and the completion-rate button.
 */
@Composable
fun DrawHeader(
    user: User,
    items: List<String>,
    picturePosition: Int,
    onGalleryClick: (Int) -> Unit,
    onEditPictureClick: () -> Unit,
    userRate: ProfileHeaderActionButton,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(TalravanTheme.dimen.profileMarginBig),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Picture on top, identity below, then two buttons that share the width equally.
        HeaderPicture(items, picturePosition, onGalleryClick)
        HeaderIdentity(user)
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = TalravanTheme.dimen.profileMarginBig),
            horizontalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.small)
        ) {
            AppButton(
                modifier = Modifier.weight(1f),
                type = AppButtonType.OUTLINED,
                text = stringResource(R.string.content_description_picture_edit),
                onClick = onEditPictureClick
            )
            // The completion button's label and action come ready-made in userRate.
            AppButton(modifier = Modifier.weight(1f), type = AppButtonType.FILLED, text = userRate.label, onClick = userRate.onClick)
        }
    }
}

/**
 * Header of another user's profile: current picture of the gallery (tap opens it, a thumbnail
 * changes page), pseudo, age/city, its hashtags (a tap opens the hashtag's list) and the two
 * action buttons.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DrawHeader(
    user: User,
    gallery: List<String>,
    currentImageItem: Int,
    isFirstCard: Boolean,
    shouldSetAlphaForPreS: Boolean,
    isMagicModeButtonVisible: Boolean,
    onImageClick: (Int) -> Unit,
    onGalleryPageChange: (Int) -> Unit,
    onClickMagicModeButton: () -> Unit,
    leftHeaderButton: ProfileHeaderActionButton,
    rightHeaderButton: ProfileHeaderActionButton,
    onHashtagClick: (Hashtag) -> Unit,
) {
    // shouldSetAlphaForPreS dims the whole header, buttons included, to 30 % opacity; the alpha
    // alone does not stop clicks.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (shouldSetAlphaForPreS) 0.3f else 1f)
            .padding(TalravanTheme.dimen.profileMarginBig),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The big picture shows gallery[currentImageItem] and reports that index on tap.
        HeaderPicture(gallery, currentImageItem, onImageClick)
        // Thumbnails appear only when there is something to switch to, that is, two or more
        // pictures.
        if (gallery.size > 1) {
            Row(
                modifier = Modifier.padding(top = TalravanTheme.dimen.small),
                horizontalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.small)
            ) {
                // The current thumbnail is fully opaque and the others are at half opacity. A tap
                // only reports the index; the caller moves currentImageItem.
                gallery.forEachIndexed { index, url ->
                    RoundedPicture(
                        modifier = Modifier
                            .alpha(if (index == currentImageItem) 1f else 0.5f)
                            .clickable { onGalleryPageChange(index) },
                        pictureUrl = url,
                        size = TalravanTheme.dimen.x6Big
                    )
                }
            }
        }
        HeaderIdentity(user)
        // Hashtag chips come from the summary, and a missing summary gives an empty list. user.me
        // is passed along with the click handler.
        FlowColumn { ProfileHeaderChipViewContent(user.summary?.hashtags.orEmpty(), user.me, onHashtagClick).invoke(this, currentComposer, 0) }
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = TalravanTheme.dimen.profileMarginBig),
            horizontalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.small)
        ) {
            AppButton(modifier = Modifier.weight(1f), type = AppButtonType.OUTLINED, text = leftHeaderButton.label, onClick = leftHeaderButton.onClick)
            AppButton(modifier = Modifier.weight(1f), type = AppButtonType.FILLED, text = rightHeaderButton.label, onClick = rightHeaderButton.onClick)
        }
        // The magic mode button sits under the pair, only when the caller allows it.
        if (isMagicModeButtonVisible) {
            AppButton(
                modifier = Modifier.padding(top = TalravanTheme.dimen.small),
                type = AppButtonType.OUTLINED,
                text = stringResource(R.string.rewards_magic_mode_title),
                onClick = onClickMagicModeButton
            )
        }
    }
}

/**
 * Round 200 dp picture at position. getOrNull passes null for an empty list or an out-of-range
 * index instead of throwing, and a click reports position itself.
 */
@Composable
private fun HeaderPicture(pictures: List<String>, position: Int, onClick: (Int) -> Unit) {
    RoundedPicture(
        modifier = Modifier.clickable { onClick(position) },
        pictureUrl = pictures.getOrNull(position),
        size = 200.dp
    )
}

/**
 * Pseudo line, then an optional age/city line, both read from user.summary.
 */
@Composable
private fun HeaderIdentity(user: User) {
    val summary = user.summary
    Text(
        text = summary?.pseudo ?: "",
        style = TalravanTheme.font.title1,
        color = TalravanTheme.color.colorPrimaryDark,
        modifier = Modifier.padding(top = TalravanTheme.dimen.profileMarginBig)
    )
    // Age counts only above zero and city only when not blank. For example, age 31 with a blank
    // city gives ["31"], so the line is just "31" with no separator.
    val ageCity = listOfNotNull(summary?.age?.takeIf { it > 0 }?.toString(), summary?.city?.takeIf { it.isNotBlank() })
    // With neither value there is no second line at all.
    if (ageCity.isNotEmpty()) {
        Text(
            text = ageCity.joinToString(stringResource(R.string.profile_longtext_separator)),
            style = TalravanTheme.font.body2,
            color = TalravanTheme.color.colorPrimaryDark
        )
    }
}

/**
 * The first configured section. One function serves both callers: the own profile passes
 * account/configProfileField/onSectionClick, another user's profile passes
 * user/fieldConfig/onAction (same types, so two overloads would clash).
 */
@Composable
fun DrawFirstSection(
    user: User? = null,
    account: User? = null,
    fieldConfig: ConfigProfileField? = null,
    configProfileField: ConfigProfileField? = null,
    matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo?,
    onAction: ((OnProfileSectionClickAction) -> Unit)? = null,
    onSectionClick: ((OnProfileSectionClickAction) -> Unit)? = null,
) {
    // If both caller forms are given, user, fieldConfig and onAction win over account,
    // configProfileField and onSectionClick. The first section is drawn without its title.
    DrawSection(user ?: account, fieldConfig ?: configProfileField, matchingSurveyInfo, onAction ?: onSectionClick, showTitle = false)
}

/**
 * Every configured section after the first, with its title; same two caller forms as
 * [DrawFirstSection].
 */
@Composable
fun DrawOtherSection(
    user: User? = null,
    account: User? = null,
    fieldConfig: ConfigProfileField? = null,
    configProfileField: ConfigProfileField? = null,
    matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo?,
    onAction: ((OnProfileSectionClickAction) -> Unit)? = null,
    onSectionClick: ((OnProfileSectionClickAction) -> Unit)? = null,
) {
    // Same merge as DrawFirstSection, but with the section title shown.
    DrawSection(user ?: account, fieldConfig ?: configProfileField, matchingSurveyInfo, onAction ?: onSectionClick, showTitle = true)
}

/**
 * Draws one section: the optional title, then one row per subfield, or a single row for the field
 * itself when it has none.
 */
@Composable
private fun DrawSection(
    user: User?,
    profileField: ConfigProfileField?,
    matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo?,
    onClick: ((OnProfileSectionClickAction) -> Unit)?,
    showTitle: Boolean,
) {
    // A missing user or field draws nothing, not even the title.
    if (user == null || profileField == null) return
    // Without a callback, clicks still attach but do nothing.
    val click: (OnProfileSectionClickAction) -> Unit = onClick ?: {}
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalravanTheme.dimen.profileMarginBig)
            .padding(top = TalravanTheme.dimen.profileMarginSection)
    ) {
        if (showTitle) {
            Text(
                text = profileField.getFieldLabel(),
                style = TalravanTheme.font.subTitle2,
                color = TalravanTheme.color.colorPrimaryDark
            )
        }
        val subfields = profileField.subfields
        // Without subfields, the field is its own single row at index 0, with no list to match
        // against.
        if (subfields == null) {
            ProfileFieldRow(user, profileField, profileField, null, 0, matchingSurveyInfo, click)
        } else {
            // One copy of the subfield list goes to every row with that row's index;
            // needToBeFilteredByNonSetView checks that the entry at the index is this subfield.
            val subFieldToShow = subfields.toMutableList()
            subfields.forEachIndexed { index, subfield ->
                ProfileFieldRow(user, profileField, subfield, subFieldToShow, index, matchingSurveyInfo, click)
            }
        }
    }
}

/**
 * Decides whether a field or subfield gets a row, then draws it through
 * DrawProfileItemUnderConditionContent.
 */
@Composable
private fun ProfileFieldRow(
    user: User,
    profileField: ConfigProfileField,
    subfield: ConfigProfileField,
    subFieldToShow: MutableList<ConfigProfileField>?,
    index: Int,
    matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo?,
    onClick: (OnProfileSectionClickAction) -> Unit,
) {
    val values = subfield.getValues(user)
    // A row is skipped only when values are null, the subfield is not custom and no placeholder is
    // due. For example, take a non-custom field with no values. On the own profile the placeholder
    // test passes and the row is drawn with an empty list; on another user's profile it is
    // skipped.
    if (values == null && subfield.setup?.custom != true && !needToBeFilteredByNonSetView(user, profileField, subFieldToShow, index, subfield)) return
    // Null values go on as an empty list, so the callee never receives null.
    DrawProfileItemUnderConditionContent(
        user, profileField, subFieldToShow, index, subfield, values ?: emptyList(), matchingSurveyInfo, onClick
    ).invoke(currentComposer, 0)
}

/**
 * True when the subfield shows the not-set placeholder instead of its values: only on the own
 * profile, for a shown, non-custom subfield that has no value yet.
 */
fun needToBeFilteredByNonSetView(
    user: User,
    profileField: ConfigProfileField,
    subFieldToShow: MutableList<ConfigProfileField>?,
    index: Int,
    subfield: ConfigProfileField,
): Boolean =
    user.me &&
        profileField.setup?.custom != true &&
        subfield.setup?.custom != true &&
        (subFieldToShow == null || subFieldToShow.getOrNull(index) == subfield) &&
        subfield.getValues(user) == null

/**
 * Placeholder text for a field without value, with optional spacing above and below.
 */
@Composable
fun ProfileNotSetTextView(text: String, isTopRowNeeded: Boolean, isBottomRowNeeded: Boolean) {
    // Spacing above and below is profileMarginSmall each when asked for, zero otherwise.
    Text(
        text = text,
        style = TalravanTheme.font.body2,
        color = TalravanTheme.color.intermediateGray,
        modifier = Modifier.padding(
            top = if (isTopRowNeeded) TalravanTheme.dimen.profileMarginSmall else 0.dp,
            bottom = if (isBottomRowNeeded) TalravanTheme.dimen.profileMarginSmall else 0.dp
        )
    )
}

/**
 * One profile item: the field label and its values. The matching-survey field shows the survey
 * content and, until both surveys are done, opens the survey; the astrolove field shows the astro
 * compatibility and opens it; on the own profile a tap edits.
 */
@Composable
fun ProfileItem(
    user: User,
    profileField: ConfigProfileField,
    values: List<ConfiguredProfileItem>,
    isTopRowNeeded: Boolean,
    matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo?,
    onProfileSectionClick: (OnProfileSectionClickAction) -> Unit,
) {
    // The survey text is used only when survey info is present; without it, a matching_survey
    // field falls back to its plain values.
    val isMatchingSurvey = profileField.type == "matching_survey" && matchingSurveyInfo != null
    val isAstrolove = profileField.type == "astrolove"
    // An astrolove field draws nothing at all when fields is null or astro is not available.
    if (isAstrolove && user.fields?.isAstroAvailable() != true) return
    // The text comes from the survey content first, then the astro text, then the field's own
    // values. A missing survey content or astro text gives an empty line.
    val text = if (isMatchingSurvey) {
        matchingSurveyInfo?.content ?: ""
    } else if (isAstrolove) {
        user.fields?.astroText ?: ""
    } else {
        // Each item gives its stringValues first, else the values of userProfileItemValues, else
        // its intValue as text. Everything is flattened, then joined. For example, items holding
        // ["a", "b"] and intValue 3 give "a", "b" and "3" joined by the separator.
        values.flatMap { item ->
            item.stringValues
                ?: item.userProfileItemValues?.map { it.value }
                ?: listOfNotNull(item.intValue?.toString())
        }.joinToString(stringResource(R.string.profile_longtext_separator))
    }
    // The bottom margin is always there; the top one only for rows that need it.
    var modifier = Modifier.fillMaxWidth().padding(
        top = if (isTopRowNeeded) TalravanTheme.dimen.profileMarginSmall else 0.dp,
        bottom = TalravanTheme.dimen.profileMarginSmall
    )
    // The first matching branch sets the only click. The survey click is attached only when
    // canBeClicked is exactly false. With true or null on a survey field, the chain goes on to the
    // own-profile edit click.
    if (isMatchingSurvey && matchingSurveyInfo?.canBeClicked == false) {
        modifier = modifier.clickable { onProfileSectionClick(OnProfileSectionClickAction.MATCHING_SURVEY) }
    } else if (isAstrolove) {
        modifier = modifier.clickable { onProfileSectionClick(OnProfileSectionClickAction.ASTROLOVE) }
    } else if (user.me) {
        // On another user's profile an ordinary field gets no click.
        modifier = modifier.clickable { onProfileSectionClick(OnProfileSectionClickAction.EDIT) }
    }
    Column(modifier = modifier) {
        // Label above in light gray, value text below.
        Text(
            text = profileField.getFieldLabel(),
            style = TalravanTheme.font.secondaryText6,
            color = TalravanTheme.color.intermediateLightGray
        )
        Text(text = text, style = TalravanTheme.font.body1, color = TalravanTheme.color.colorPrimaryDark)
    }
}

/**
 * The rating section: the leading title and one bar per criterion with its percent.
 */
@Composable
fun DrawUserRating(user: User) {
    // Without a rating, the whole section is left out.
    val rating = user.rating ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalravanTheme.dimen.profileMarginBig)
            .padding(top = TalravanTheme.dimen.profileMarginSection)
    ) {
        Text(
            text = stringResource(R.string.profile_section_rating_title),
            style = TalravanTheme.font.subTitle2,
            color = TalravanTheme.color.colorPrimaryDark
        )
        // Optional leading title under the section heading.
        rating.title?.let {
            Text(text = it, style = TalravanTheme.font.body1, color = TalravanTheme.color.colorPrimaryDark)
        }
        // One label and bar for every Criteria entry, in the enum's order.
        Rating.Companion.Criteria.entries.forEach { criteria ->
            val percent = criteria.getPercent(rating)
            Text(
                text = stringResource(criteria.string) + " $percent %",
                style = TalravanTheme.font.secondaryText6,
                color = TalravanTheme.color.colorPrimaryDark,
                modifier = Modifier.padding(top = TalravanTheme.dimen.profileMarginSmall)
            )
            // The bar takes a fraction, so a percent of 75 fills it to 0.75; the color comes from
            // the criterion.
            LinearProgressIndicator(
                progress = { percent / 100f },
                modifier = Modifier
                    .width(TalravanTheme.dimen.profileRatingProgressBarWidth)
                    .height(TalravanTheme.dimen.profileRatingProgressBarHeight),
                color = criteria.color
            )
        }
    }
}

/**
 * Bottom bar showing how complete the profile is; a tap opens the completion flow.
 */
@Composable
fun ProfileCompletionRateStatusBar(completionRate: Float, onProfileCompletionRatePress: () -> Unit) {
    // The whole padded box is the tap target, not just the bar.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onProfileCompletionRatePress() }
            .padding(TalravanTheme.dimen.profileMarginBig)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(TalravanTheme.dimen.small)) {
            Text(
                text = stringResource(R.string.profile_completion_rate_status_text),
                style = TalravanTheme.font.body2,
                color = TalravanTheme.color.colorPrimaryDark
            )
            // completionRate is read as a fraction from 0 to 1, the same value the percent text
            // scales by 100.
            LinearProgressIndicator(
                progress = { completionRate },
                modifier = Modifier.width(TalravanTheme.dimen.profileCompletionRateProgressBarWidth)
            )
            // toInt truncates: 0.876 shows as 87 % and 0.999 as 99 %.
            Text(
                text = "${(completionRate * 100).toInt()} %",
                style = TalravanTheme.font.body2,
                color = TalravanTheme.color.colorPrimaryDark
            )
        }
    }
}
