/*
 * Draws the signed-in user's profile screen from the state and flows of MyProfileScreenViewModel,
 * collected as Compose state so that any emission recomposes the screen. A scrolling column shows
 * the header with pictures, one section per configured profile field, the user rating and an
 * optional loading indicator. A completion-rate bar is laid over the bottom of the column while
 * the rate is 0.8 or less. Every click is passed back to a view model method. A scroll-to-top
 * request works as a handshake: the view model raises needScrollToTop, the screen animates to the
 * top, then it calls onScrollCompleted.
 */
package com.talravan.ui.profile.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.talravan.R
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.extension.clickableWithoutRipple
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.LoadMoreProgress
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.profile.MyProfileScreenViewModel
import com.talravan.ui.profile.MyProfileState

@Composable
fun MyProfileScreen(
    myProfileScreenViewModel: MyProfileScreenViewModel
) {
    // Reads the current value rather than delegating; the screen still recomposes whenever the
    // state flow emits.
    val myProfileUiState = myProfileScreenViewModel.state.collectAsState().value
    MyProfileLoaded(myProfileScreenViewModel = myProfileScreenViewModel, state = myProfileUiState)
}

@Composable
fun MyProfileLoaded(myProfileScreenViewModel: MyProfileScreenViewModel, state: MyProfileState) {

    // This one scroll state is shared by the column's verticalScroll and the scroll-to-top effect,
    // so the effect moves the visible list.
    val scrollState = rememberScrollState()
    val needScrollToTop by myProfileScreenViewModel.needScrollToTop.collectAsState()
    val accountPicturesList by myProfileScreenViewModel.accountPictureList.collectAsState()
    val currentPosition by myProfileScreenViewModel.currentPicturePosition.collectAsState()
    val matchingSurveyInfo by myProfileScreenViewModel.matchingSurveyInfo.collectAsState()

    // If the account or its user is null, the screen emits nothing at all, not even the loading
    // indicator.
    val account = state.account?.user
    if (account != null) {
        val completionRate: Float? = state.account?.completionRate

        // The label shows the completion rate (a fraction) in percent; a null rate reads as "null".
        val userRate = ProfileHeaderActionButton(
            label = completionRate?.let { stringResource(R.string.percent, (it * 100).toInt()) }.toString(),
            onClick = remember(myProfileScreenViewModel) { { myProfileScreenViewModel.onClickCompletionRate() } },
        )

        // The effect restarts each time needScrollToTop changes, and only a true value scrolls.
        // animateScrollTo suspends until the animation ends, so onScrollCompleted runs after it.
        // If the effect is cancelled first, for example by leaving composition, the callback never
        // runs.
        LaunchedEffect(needScrollToTop) {
            if (needScrollToTop) {
                scrollState.animateScrollTo(0)
                myProfileScreenViewModel.onScrollCompleted()
            }
        }

        // Box stacks its children, so the status bar below can sit over the bottom of the
        // scrolling column.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            Column(
                modifier = Modifier
                    .padding(bottom = TalravanTheme.dimen.profileMarginSection)
                    .verticalScroll(scrollState)
                    .fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Wrapping each callback in remember keyed on the view model keeps the lambda
                // instance stable across recompositions.
                DrawHeader(
                    user = account,
                    items = accountPicturesList,
                    picturePosition = currentPosition,
                    onGalleryClick = remember(myProfileScreenViewModel) {
                        {
                            myProfileScreenViewModel.onProfileButtonClick(
                                picturePosition = it,
                                action = OnProfileSectionClickAction.GALLERY
                            )
                        }
                    },
                    onEditPictureClick = remember(myProfileScreenViewModel) { { myProfileScreenViewModel.onClickOnEditPicture() } },
                    userRate = userRate,
                )
                // A null configList yields no sections. The first configured field uses
                // DrawFirstSection and all later ones DrawOtherSection. Keying remember on the
                // field gives each section a callback that carries its own field.
                for ((index, field) in ConfigProfileField.configList?.withIndex() ?: emptyList()) {
                    if (index == 0) {
                        DrawFirstSection(
                            account = account,
                            configProfileField = field,
                            matchingSurveyInfo = matchingSurveyInfo,
                            onSectionClick = remember(myProfileScreenViewModel, field) {
                                { action -> myProfileScreenViewModel.onProfileButtonClick(field = field, action = action) }
                            }
                        )
                    } else {
                        DrawOtherSection(
                            account = account,
                            configProfileField = field,
                            matchingSurveyInfo = matchingSurveyInfo,
                            onSectionClick = remember(myProfileScreenViewModel, field) {
                                { action -> myProfileScreenViewModel.onProfileButtonClick(field = field, action = action) }
                            }
                        )
                    }
                }

                // key restarts DrawUserRating with fresh remembered state whenever the rating
                // value changes.
                key(account.rating) {
                    DrawUserRating(account)
                }
                // The progress indicator appears only while the UI state is LOADING.
                if (state.uiState.state == UiState.State.LOADING) {
                    LoadMoreProgress(
                        modifier = Modifier
                            .padding(top = TalravanTheme.dimen.x4Big)
                            .align(Alignment.CenterHorizontally)
                    )
                }

                // The spacer adds blank space below the content so the overlaid bar does not hide
                // the last items. It uses the same 0.8 threshold as the bar: 0.8 shows both, while
                // 0.81 shows neither. Change both checks together.
                completionRate?.let {
                    if (it <= 0.8f) {
                        Spacer(modifier = Modifier.height(TalravanTheme.dimen.x6Big))
                    }
                }
            }

            // With a null rate the bar is never composed. With a known rate, crossing the
            // threshold fades it in or out.
            completionRate?.let {
                val showStatusBar = it <= 0.8f
                AnimatedVisibility(
                    visible = showStatusBar,
                    // Empty click handler keeps taps from reaching the content below
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .clickableWithoutRipple {},
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    // Here it is the non-null completion fraction, passed unchanged to the bar.
                    ProfileCompletionRateStatusBar(
                        completionRate = it,
                        onProfileCompletionRatePress = remember(
                            myProfileScreenViewModel
                        ) { { myProfileScreenViewModel.onClickCompletionRate() } })
                }
            }
        }

    }
}
