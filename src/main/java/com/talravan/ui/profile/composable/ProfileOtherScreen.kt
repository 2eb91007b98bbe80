/*
 * Shows another user's profile driven by a ProfileScreenViewModel: ProfileOtherScreen collects the
 * view model's state and hands it to ProfileOtherLoaded, which collects further view model flows
 * and lays out a LazyColumn of header, configured profile sections, loading indicator and a bottom
 * spacer. Every click and gallery change is routed back to the view model, either directly or
 * through onProfileButtonClick. Scrolling past a density-converted threshold reports to the view
 * model, and while needBlurView is set the list is blurred with an animated radius and covered by
 * an overlay box. Nothing is drawn while the state holds no user.
 */
package com.talravan.ui.profile.composable

import android.os.Build
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.talravan.R
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.survey.Survey
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.AnimatedFadeInOutVisibility
import com.talravan.ui.compose.composable.common.AppButton
import com.talravan.ui.compose.composable.common.AppButtonType
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.profile.ProfileScreenViewModel
import com.talravan.ui.profile.ProfileState
import kotlin.math.roundToInt

@Composable
fun ProfileOtherScreen(
    profileScreenViewModel: ProfileScreenViewModel,
) {
    // Reading collectAsState().value here makes this composable recompose on each state emission
    // and pass the latest ProfileState down.
    ProfileOtherLoaded(
        profileScreenViewModel = profileScreenViewModel,
        profileState = profileScreenViewModel.state.collectAsState().value
    )
}

@Composable
internal fun ProfileOtherLoaded(
    profileScreenViewModel: ProfileScreenViewModel,
    profileState: ProfileState,
) {
    // The same list state is given to the scroll watcher and to the LazyColumn, so the offset
    // watched is the offset of the list actually shown.
    val state = rememberLazyListState()
    // The threshold comes from a theme Dp converted to pixels with the current density and
    // rounded, e.g. 100.dp at density 2.5 gives 250 px, so it can be compared with the pixel
    // scroll offset.
    val scrollThresholdToVisitUser = with(LocalDensity.current) {TalravanTheme.dimen.profileVisitThreshold.toPx()}.roundToInt()

    // In Support+ apiLevel, the blur is done at layer level for the blur modifier.
    // In Support <-> Pie, blur is done on each view content.
    // In each blur view, alpha value is used to give some consistency between the 2 support levels.
    val needBlurView: Boolean by profileScreenViewModel.needBlurView.collectAsState()
    // The radius animates toward the theme's value for the current flag with a medium bouncy
    // spring of stiffness 200, so turning blur on or off overshoots slightly instead of jumping.
    val blurRadius: Dp by animateDpAsState(TalravanTheme.animation.profileBlur(needBlurView), spring(Spring.DampingRatioMediumBouncy, 200f))

    val isFirstCard: Boolean by profileScreenViewModel.isFirstCard.collectAsState()
    val currentPicturePosition: Int by profileScreenViewModel.currentPicturePosition.collectAsState()
    val isMagicModeButtonVisible: Boolean by profileScreenViewModel.isMagicModeButtonVisible.collectAsState()
    val matchingSurveyInfo: Survey.MatchingSurveyProfileFieldInfo? by profileScreenViewModel.matchingSurveyInfo.collectAsState()
    // Labels come from the string resource of the view model's current left and right actions, and
    // these button objects are rebuilt on each recomposition.
    val leftButton = ProfileHeaderActionButton(stringResource(profileScreenViewModel.getLeftButtonAction().string)) {
        profileScreenViewModel.onClickLeftButton()
    }
    val rightButton = ProfileHeaderActionButton(stringResource(profileScreenViewModel.getRightButtonAction().string)) {
        profileScreenViewModel.onClickRightButton()
    }

    // Used to call the VM on children Composable
    val onSectionClick: (OnProfileSectionClickAction) -> Unit = {
        onProfileButtonClick(
            profileScreenViewModel = profileScreenViewModel,
            action = it,
        )
    }

    // Notify the VM once the list is scrolled past the visit threshold
    LaunchedEffect(state) {
        // firstVisibleItemScrollOffset is the offset inside the first visible item only, so the
        // value falls back when the next item becomes first; onScrolledEnough runs on every
        // emission above the threshold, not once. The threshold is captured at launch, since the
        // effect is keyed on state alone.
        snapshotFlow { state.firstVisibleItemScrollOffset }
            .collect { if (it > scrollThresholdToVisitUser) profileScreenViewModel.onScrolledEnough() }
    }

    // With a null user nothing at all is drawn, including the loading indicator below.
    profileState.user?.let { user ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                state = state,
                modifier = Modifier
                    .fillMaxSize()
                    .blur(blurRadius)
                    .animateContentSize(),
                contentPadding = PaddingValues(bottom = TalravanTheme.dimen.x7Big)
            ) {
                // The header is always the first item; shouldSetAlphaForPreS is true only when
                // blurring below API 31, matching the per-view blur path described above.
                item {
                    DrawHeader(
                        user = user,
                        gallery = user.picturesLarge,
                        currentImageItem = currentPicturePosition,
                        isFirstCard = isFirstCard,
                        shouldSetAlphaForPreS = needBlurView && Build.VERSION.SDK_INT < Build.VERSION_CODES.S,
                        isMagicModeButtonVisible = isMagicModeButtonVisible,
                        onImageClick = {
                            onProfileButtonClick(
                                profileScreenViewModel = profileScreenViewModel,
                                gotoPicturePosition = it,
                                action = OnProfileSectionClickAction.GALLERY,
                            )
                        },
                        onGalleryPageChange = {
                            profileScreenViewModel.onPicturePositionChanged(it)
                            onProfileButtonClick(
                                profileScreenViewModel = profileScreenViewModel,
                                action = OnProfileSectionClickAction.GALLERY_PREVIOUS_NEXT,
                            )
                        },
                        onClickMagicModeButton = { profileScreenViewModel.onClickMagicModeButton() },
                        leftHeaderButton = leftButton,
                        rightHeaderButton = rightButton,
                        onHashtagClick = profileScreenViewModel::onClickOnHashtag,
                    )
                }

                // Below API 31, the profile sections are not shown while the view needs blurring
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || !needBlurView) {
                    // A null config list adds no section items; keys join the field id with its
                    // index, so two fields with the same id still get distinct keys.
                    ConfigProfileField.configList?.let { list ->
                        itemsIndexed(list, key = { index, profileField -> "${profileField.id}_$index" }) { index, config ->
                            when (index) {
                                // Only the field at index 0 is drawn with DrawFirstSection; every
                                // later field uses DrawOtherSection with the same arguments.
                                0 -> {
                                    DrawFirstSection(
                                        user = user,
                                        fieldConfig = config,
                                        matchingSurveyInfo = matchingSurveyInfo,
                                        onAction = onSectionClick,
                                    )
                                }
                                else -> {
                                    DrawOtherSection(
                                        user = user,
                                        fieldConfig = config,
                                        matchingSurveyInfo = matchingSurveyInfo,
                                        onAction = onSectionClick,
                                    )
                                }
                            }
                        }
                    }
                }

                // This item is always in the list and only its visibility toggles with the LOADING
                // state, so the list's item count does not change when loading starts or ends.
                item {
                    AnimatedFadeInOutVisibility(
                        visible = profileState.uiState.state == UiState.State.LOADING,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = TalravanTheme.dimen.x4Big)
                    ) {
                        // The indicator is wrapped in a full-width container with top padding,
                        // which places it below the last section.
                        CircularProgressIndicator()
                    }
                }


                // The trailing spacer takes the navigation bar inset, in addition to the x7Big
                // bottom content padding.
                item { Spacer(Modifier.navigationBarsPadding()) }
            }

            // The overlay matches the outer Box size and has zIndex 1, so it is drawn above the
            // blurred list; it is clickable only when the user is hidden, which opens the freemium
            // restriction flow.
            if (needBlurView) {
                Box(
                    Modifier
                        .matchParentSize()
                        .zIndex(1f)
                        .clickable(enabled = user.isHidden) { profileScreenViewModel.onClickOnFreemiumRestrictedProfile() }
                ) {
                    // Error message and pass button when the profile is not available
                    if (!user.isHidden && profileState.uiState.state == UiState.State.COMMON_ERROR) {
                        // The error text appears only for a user who is not hidden while the UI
                        // state is COMMON_ERROR, centred in the overlay.
                        Text(
                            modifier = Modifier
                                .padding(
                                    horizontal = TalravanTheme.dimen.x4Big,
                                    vertical = TalravanTheme.dimen.x2Big,
                                )
                                .align(Alignment.Center),
                            text = stringResource(R.string.thread_error_user_not_available),
                            color = TalravanTheme.color.colorPrimaryDark,
                            textAlign = TextAlign.Center,
                            style = TalravanTheme.font.body1,
                        )

                        // The pass button reuses the left header action through onClickLeftButton,
                        // so it does whatever the left button currently does.
                        AppButton(
                            modifier = Modifier
                                .padding(bottom = TalravanTheme.dimen.x4Big)
                                .align(Alignment.BottomCenter),
                            type = AppButtonType.OUTLINED,
                            text = stringResource(R.string.action_user_pass),
                            onClick = profileScreenViewModel::onClickLeftButton,
                        )
                    }
                }
            }
        }
    }
}
