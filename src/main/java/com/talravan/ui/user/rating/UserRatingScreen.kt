/*
 * Renders a rating sheet. The user picks one criterion from a row of animated icons and can then
 * see a percentage bar for each criterion. UserRatingScreen collects the view model's state and
 * hands ratingData, showStats and the selection callback to UserRatingContent. RatingButtonsRow
 * owns the local selection: each button's LottieAnimation start callback marks that criterion as
 * selected, and its end callback passes the criterion to the view model. The stats section shows
 * only when showStats is true and a rating exists.
 */
package com.talravan.ui.user.rating

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.talravan.R
import com.talravan.data.user.rating.Rating
import com.talravan.data.user.rating.RatingData
import com.talravan.ui.base.bsd.BSDTitle
import com.talravan.ui.base.bsd.BSDTopBarIndicator
import com.talravan.ui.compose.composable.common.LottieAnimation
import com.talravan.ui.compose.composable.common.ProgressBar
import com.talravan.ui.compose.composable.common.animatedClick
import com.talravan.ui.compose.theme.TalravanTheme
import kotlin.math.roundToInt

@Composable
fun UserRatingScreen(ratingScreenViewModel: RatingScreenViewModel) {
    // collectAsState recomposes this screen on every new state the view model emits, so the title,
    // buttons and stats follow it.
    val state by ratingScreenViewModel.state.collectAsState()

    val ratingData = state.ratingData
    val showStats = state.showStats

    UserRatingContent(ratingData, showStats, ratingScreenViewModel::onCriteriaSelected)
}

@Composable
fun UserRatingContent(
    ratingData: RatingData?,
    showStats: Boolean,
    onCriteriaSelected: (Rating.Companion.Criteria) -> Unit
) {
    // The title depends only on whether a criterion is already rated, so a null ratingData also
    // gets the unrated title.
    val ratingTitle = if (ratingData?.ratedCriteria != null) {
        stringResource(R.string.user_rating_rated_title)
    } else {
        stringResource(R.string.menu_user_rating_unrated_title)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(TalravanTheme.color.colorPrimary)
            .padding(bottom = TalravanTheme.dimen.big),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BSDTopBarIndicator()
        BSDTitle(text = ratingTitle)
        // The already rated criterion is passed down so the row can preselect it when the sheet
        // opens.
        RatingButtonsRow(ratingData?.ratedCriteria, onCriteriaSelected)

        AnimatedVisibility(
            visible = showStats,
            enter = fadeIn(
                animationSpec = tween(TalravanTheme.animation.duration300.toInt())
            ) + expandVertically(
                animationSpec = tween(TalravanTheme.animation.duration300.toInt())
            )
        ) {
            // When showStats is true but rating is null, the animated area stays empty instead of
            // showing bars.
            ratingData?.rating?.let { rating ->
                RatingStatsSection(rating)
            }
        }
    }
}

@Composable
fun RowScope.RatingButton(
    criteria: Rating.Companion.Criteria,
    selectedCriteria: Rating.Companion.Criteria?,
    onSelect: () -> Unit,
    onRate: () -> Unit
) {
    val lottieRes = criteria.lottieRes

    // The flag is true when nothing is selected yet or this button is the selected one. For
    // example, with B selected, A and C get false and fade out while B stays.
    val isVisible = TalravanTheme.animation.ratingVisibility(
        selectedCriteria == null || selectedCriteria == criteria
    )
    // The alpha eases toward the target over duration300 instead of jumping, so unselected buttons
    // fade gradually.
    val animatedAlpha by animateFloatAsState(
        targetValue = isVisible.toFloat(),
        animationSpec = tween(durationMillis = TalravanTheme.animation.duration300.toInt()),
        label = "alpha"
    )

    Column(
        modifier = Modifier
            .weight(1f)
            .animatedClick()
            .graphicsLayer { alpha = animatedAlpha },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            lottieRes = lottieRes,
            isAutoPlay = selectedCriteria != null && selectedCriteria != criteria,
            frameSize = TalravanTheme.dimen.ratingIcon,
            alphaDuration = TalravanTheme.animation.duration300,
            onAnimationStart = onSelect,
            onAnimationEnd = onRate
        )
        Text(
            text = stringResource(criteria.string).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TalravanTheme.dimen.extraSmall),
            color = TalravanTheme.color.colorPrimaryDark,
            textAlign = TextAlign.Center,
            style = TalravanTheme.font.secondaryText7
        )
    }
}

@Composable
fun RatingButtonsRow(
    currentRatedCriteria: Rating.Companion.Criteria?,
    onCriteriaSelected: (Rating.Companion.Criteria) -> Unit
) {
    // The selection lives only in this composable's remembered state. It starts as null and is
    // lost if the row leaves composition.
    var selectedCriteria by remember { mutableStateOf<Rating.Companion.Criteria?>(null) }

    // Preselect the already rated criteria as long as nothing has been picked yet
    LaunchedEffect(currentRatedCriteria) {
        // The effect runs again whenever currentRatedCriteria changes. Because of the null check
        // on selectedCriteria, a choice the user has already made is never replaced by the value
        // coming from the data.
        if (currentRatedCriteria != null && selectedCriteria == null) {
            selectedCriteria = currentRatedCriteria
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TalravanTheme.dimen.medium,
                top = TalravanTheme.dimen.x2Big,
                end = TalravanTheme.dimen.medium,
                bottom = TalravanTheme.dimen.medium
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Buttons appear in the enum's declaration order, so the stats section below lists
        // criteria in the same order.
        Rating.Companion.Criteria.entries.forEach { criteria ->
            RatingButton(
                criteria = criteria,
                selectedCriteria = selectedCriteria,
                onSelect = { selectedCriteria = criteria },
                onRate = { onCriteriaSelected(criteria) },
            )
        }
    }
}

@Composable
fun RatingStatItem(
    label: String,
    percent: Int,
    color: Color
) {
    // The percent is mapped to a 0 to 1 fraction; for example, 45 becomes 0.45. The bar animates
    // from its previous value to the new one.
    val progress by animateFloatAsState(
        targetValue = percent / 100f,
        animationSpec = tween(durationMillis = TalravanTheme.animation.duration300.toInt()),
        label = "progress"
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = TalravanTheme.dimen.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = label,
                color = TalravanTheme.color.colorPrimaryDark,
                style = TalravanTheme.font.secondaryText7
            )
            Text(
                text = stringResource(R.string.percent, (progress * 100).roundToInt()),
                color = TalravanTheme.color.intermediateLightGray,
                style = TalravanTheme.font.secondaryText7
            )
        }
        ProgressBar(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TalravanTheme.dimen.small)
                .height(TalravanTheme.dimen.extraSmall),
            progressColor = color,
            backgroundColor = TalravanTheme.color.intermediateLightGray.copy(
                alpha = TalravanTheme.animation.alpha20
            )
        )
    }
}

@Composable
fun RatingStatsSection(rating: Rating) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TalravanTheme.dimen.x2Big,
                end = TalravanTheme.dimen.x2Big,
                bottom = TalravanTheme.dimen.x2Big
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Rating.Companion.Criteria.entries.forEach { criteria ->
            RatingStatItem(
                label = stringResource(criteria.string).uppercase(),
                percent = criteria.getPercent(rating),
                color = criteria.color
            )
        }
    }
}
