/*
 * Renders the account's own profile screen from a view model. It collects the view model's state
 * flows and returns early when the account or its user is missing. Otherwise it draws a scrollable
 * column holding the header, one section per configured profile field, the rating and a loading
 * indicator. A completion bar fades in over the bottom of that column. Taps are sent back to the
 * view model through remembered lambdas, so recompositions reuse the same handler instances. A
 * scroll-to-top request from the view model is animated first and only then acknowledged with
 * onScrollCompleted.
 */
package com.zenneto.ui.profile.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenneto.data.config.profileField.ConfigProfileField
import com.zenneto.extension.clickableWithoutRipple
import com.zenneto.ui.compose.UiState
import com.zenneto.ui.compose.composable.common.LoadMoreProgress
import com.zenneto.ui.compose.theme.AppTheme
import com.zenneto.ui.profile.MyProfileScreenViewModel
import com.zenneto.ui.profile.MyProfileState

/**
 * Entry point that only turns the state flow into Compose state, so every new emission recomposes
 * MyProfileLoaded with the latest MyProfileState.
 */
@Composable
internal fun MyProfileScreen(myProfileScreenViewModel: MyProfileScreenViewModel){
    val state by myProfileScreenViewModel.state.collectAsState()
    MyProfileLoaded(myProfileScreenViewModel = myProfileScreenViewModel,
        state = state)
}

@Composable
fun MyProfileLoaded(
    myProfileScreenViewModel: MyProfileScreenViewModel,
    state: MyProfileState
) {
    // This one remembered scroll position is shared by the column's verticalScroll and by the
    // scroll-to-top effect, so both act on the same list.
    val scrollState = rememberScrollState()

    // Read as a flag compared with == true, so null and false both mean no scroll is pending.
    val needScrollToTop by myProfileScreenViewModel.needScrollToTop.collectAsState()
    val accountPictureList by myProfileScreenViewModel.accountPictureList.collectAsState()
    val currentPicturePosition by myProfileScreenViewModel.currentPicturePosition.collectAsState()
    val matchingSurveyInfo by myProfileScreenViewModel.matchingSurveyInfo.collectAsState()

    // Make sure account & user are non-null upfront
    val account = state.account
    val user = account?.user
    // When either is missing nothing is drawn at all, not even the loading indicator further down.
    if (account == null || user == null) return  // Early exit if either is null

    // Header action buttons, with remembered click handlers
    val completionRate = account.completionRate.toString()
    // The charm button is built only when the view model supplies a text; otherwise the header
    // receives null for it.
    val charmButton = if (myProfileScreenViewModel.charmButtonText != null) {
        ProfileHeaderActionButton(
            text = myProfileScreenViewModel.charmButtonText!!,
            onButtonClick = remember(myProfileScreenViewModel) {
                { myProfileScreenViewModel.onClickRightButton() }
            }
        )
    } else null

    // The button text is the rate's plain string form, so a rate of 0.75 shows as "0.75", not as a
    // percentage.
    val completionButton = ProfileHeaderActionButton(
        text = completionRate,
        onButtonClick = remember(myProfileScreenViewModel) {
            { myProfileScreenViewModel.onClickCompletionRate() }
        }
    )

    // Scroll to top when needed
    LaunchedEffect(key1 = needScrollToTop) {
        // The effect restarts whenever needScrollToTop changes, and only a true value triggers the
        // animated scroll.
        if (needScrollToTop == true) {
            scrollState.animateScrollTo(value = 0)
            // animateScrollTo suspends until the animation ends, so this is reported only after
            // reaching the top; a key change mid-scroll cancels the effect and skips this call.
            myProfileScreenViewModel.onScrollCompleted()
        }
    }

    // The Box layers the completion bar above the scrolling column instead of placing it after the
    // column's content.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Main content column
        Column(
            modifier = Modifier
                .padding(bottom = AppTheme.dimen.profileMarginSection)
                .verticalScroll(
                    scrollState
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gallery taps carry the picture position and no profile field, the reverse of the
            // section handlers below.
            val onPictureClick = remember(myProfileScreenViewModel) {
                { position: Int ->
                    onProfileButtonClick(
                        myProfileScreenViewModel,
                        null,
                        position,
                        OnProfileSectionClickAction.GALLERY
                    )
                }
            }
            val onEditPicture = remember(myProfileScreenViewModel) {
                { myProfileScreenViewModel.onClickOnEditPicture() }
            }

            // Header
            DrawHeader(
                user = user,
                accountPictureList = accountPictureList,
                currentPicturePosition = currentPicturePosition,
                onPictureClick = onPictureClick,
                onEditPicture = onEditPicture,
                completionRateActionButton = completionButton,
                charmButton = charmButton,
            )

            // Draw sections
            ConfigProfileField.configList?.forEachIndexed { index, configProfileField ->
                val onSectionClick = remember(myProfileScreenViewModel, configProfileField) {
                    { action: OnProfileSectionClickAction ->
                        onProfileButtonClick(myProfileScreenViewModel, configProfileField, null, action)
                    }
                }

                // The first configured field gets the first-section layout and every later one the
                // other layout; a null configList draws no sections.
                if (index == 0) {
                    DrawFirstSection(
                        user = user,
                        configProfileField = configProfileField,
                        matchingSurvey = matchingSurveyInfo,
                        buttonClick = onSectionClick
                    )
                } else {
                    DrawOtherSection(
                        user = user,
                        configProfileField = configProfileField,
                        matchingSurvey = matchingSurveyInfo,
                        buttonClick = onSectionClick
                    )
                }
            }

            // User rating
            DrawUserRating(user = user)

            // Loading indicator
            if (state.uiState.state == UiState.State.LOADING) {
                // Placed after the rating, so it shows at the end of the content only while the
                // state is LOADING.
                LoadMoreProgress(
                    modifier = Modifier
                        .padding(top = AppTheme.dimen.x4Big)
                        .align(Alignment.CenterHorizontally),
                )
            }

            // Spacer if completionRate is low
            account.completionRate?.let{ completionRate ->
                if (completionRate < 1f) {
                    // Adds room at the end so the last content can scroll clear of the completion
                    // bar, which is shown under the same rate < 1 condition.
                    Spacer(modifier = Modifier.height(AppTheme.dimen.x6Big))
                }
            }
        }

        // If completionRate < 1f, display a completion bar at bottom
        account.completionRate?.let { _completionRate ->
            val isCompletionBarVisible = _completionRate < 1f
            // Fades with the rate's threshold; a null rate skips this whole block, so there is no
            // fade-out in that case.
            AnimatedVisibility(
                visible = isCompletionBarVisible,
                // Consumes clicks so they don't reach the content underneath
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .clickableWithoutRipple { },
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                // A tap on the bar goes to the same view model handler as the header's completion
                // button.
                ProfileCompletionRateStatusBar(
                    completionRate = _completionRate,
                    onProfileCompletionRateClick =
                    remember(myProfileScreenViewModel) {
                        {
                            myProfileScreenViewModel.onClickCompletionRate()
                        }
                    }
                )
            }
        }
    }
}
