package com.talravan.ui.compose.composable.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.talravan.helper.error.ErrorHelper
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * A spinner centered in the whole space, while a screen loads.
 */
@Composable
fun CircularProgress() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Its size comes from the theme width, and its colour matches the error title.
        CircularProgressIndicator(
            modifier = Modifier.width(TalravanTheme.dimen.xBig),
            color = TalravanTheme.color.colorPrimaryDark,
            strokeWidth = TalravanTheme.dimen.tiny
        )
    }
}

/**
 * The error of a screen: its title and one button whose click gives back the error type, so the
 * screen retries, retries the payment or changes the search.
 */
@Composable
fun ErrorView(
    errorType: ErrorHelper.ErrorType,
    errorTitle: String,
    errorButtonText: String,
    onButtonClick: (ErrorHelper.ErrorType) -> Unit
) {
    // Fills the space and centres the title and button both ways.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(TalravanTheme.dimen.big),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = errorTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = TalravanTheme.dimen.big),
            textAlign = TextAlign.Center,
            color = TalravanTheme.color.colorPrimaryDark
        )
        // Hands back the errorType it was given, so one callback can branch on it.
        AppButton(type = AppButtonType.FILLED, text = errorButtonText, onClick = { onButtonClick(errorType) })
    }
}
