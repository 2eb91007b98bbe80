/*
 * Renders the account confirmation screen: a logo, an upper-cased title, a message that includes
 * the account email, and a filled button that asks for the confirmation mail to be sent again.
 * AccountConfirmScreen reads the view model's state and passes plain values down to
 * AccountConfirmContent, which draws them. Each new state value recomposes the screen. This
 * updates the email in the message and the button's loading spinner.
 */
package com.talravan.ui.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.talravan.R
import com.talravan.ui.compose.UiState
import com.talravan.ui.compose.composable.common.AppButtonType
import com.talravan.ui.compose.composable.common.AppButton
import com.talravan.ui.compose.theme.TalravanTheme

import java.util.Locale

@Composable
internal fun AccountConfirmScreen(accountConfirmScreenViewModel: AccountConfirmScreenViewModel) {

    // collectAsState subscribes for as long as this composable is in the composition, and each
    // emitted AccountConfirmState triggers a recomposition that re-reads both fields below.
    val state = accountConfirmScreenViewModel.state.collectAsState()

    val uiState = state.value.uiState
    val accountEmail = state.value.accountEmail

    // The resend goes through the shared data view model, and its progress comes back through
    // updateUI. That is how the button's loading flag changes after a click.
    val onClick = { accountConfirmScreenViewModel.accountDataViewModel.resendConfirmationMail() }

    AccountConfirmContent(uiState, accountEmail, onClick)
}

/**
 * Depends only on its parameters, so it can render any state without a view model.
 */
@Composable
internal fun AccountConfirmContent(state: UiState, accountEmail: String?, onClick: () -> Unit) {

    // The Box stacks three layers: the column across the top, the message centred on the whole
    // screen, and the button pinned to the bottom.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TalravanTheme.color.colorPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This spacer and the final one split the column's free height in the ratio
            // launchLogoBias to 1. With a bias of 0.5, one third goes above the logo and two
            // thirds below the title.
            Spacer(Modifier
                .fillMaxSize()
                .weight(TalravanTheme.dimen.launchLogoBias)
            )

            // The height is fixed. FillHeight scales the logo to that height, keeps its aspect
            // ratio and centres it in the full width.
            Image(
                modifier = Modifier
                    .height(TalravanTheme.dimen.x2Big)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillHeight,
                painter = painterResource(id = R.drawable.talravan_logo),
                contentDescription = stringResource(R.string.content_description_talravan_logo)
            )

            // Locale.ROOT keeps the upper-casing the same on every device locale, for example the
            // Turkish dotted i.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TalravanTheme.dimen.x4Big,
                        vertical = TalravanTheme.dimen.x13Big
                    ),
                text = stringResource(id = R.string.confirmation_mail_title)
                    .uppercase(Locale.ROOT),
                textAlign = TextAlign.Center,
                color = TalravanTheme.color.colorPrimaryDark,
                style = TalravanTheme.font.title1
            )

            Spacer(Modifier.weight(1f))
        }

        // A null email is replaced with an empty string, so the format argument is always a
        // String.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = TalravanTheme.dimen.x10Big)
                .align(Alignment.Center),
            text = stringResource(id = R.string.confirmation_mail_text, accountEmail ?: ""),
            color = TalravanTheme.color.colorPrimaryDark,
            textAlign = TextAlign.Center,
            style = TalravanTheme.font.secondaryText6
        )


        Box(
            modifier = Modifier
                .padding(bottom = TalravanTheme.dimen.x4Big)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.Center
        ) {

            // The spinner shows only while the state is LOADING. SUCCESS, COMMON_ERROR and NONE
            // all show the plain button.
            AppButton(
                type = AppButtonType.FILLED,
                isLoading = state.state == UiState.State.LOADING,
                text = stringResource(R.string.confirmation_mail_button),
                onClick = onClick
            )

        }

    }

}
