/*
 * Renders the full-screen Compose layout for a banned account, plus the centered paragraph it is
 * built from. AccountBannedScreen stacks a fixed header, a scrollable column of explanation
 * paragraphs and a bottom button wired to onClick. bannedReason sets the subtitle and button label
 * through the enum's own string resources, and the body text and FAKE-only illustration through
 * local when branches. Each paragraph goes through AccountBannedText, which joins plain, bold and
 * trailing parts into one AnnotatedString.
 */
package com.zenneto.ui.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.zenneto.R
import com.zenneto.ui.compose.composable.common.ButtonFilled
import com.zenneto.ui.compose.composable.common.verticalColumnScrollbar
import com.zenneto.ui.compose.theme.AppTheme
import com.zenneto.ui.compose.theme.Font

/**
 * Header, scrolling body and button sit top to bottom in one full-size column; userId is shown in
 * bold inside the second paragraph.
 */
@Composable
fun AccountBannedScreen(
    bannedReason: AccountBannedFragment.Companion.BannedReason,
    userId: String,
    onClick: () -> Unit
){
    // The same ScrollState feeds verticalColumnScrollbar and verticalScroll, so the drawn
    // scrollbar follows the real scroll position; remember keeps it across recompositions.
    val scrollState: ScrollState = rememberScrollState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                modifier = Modifier
                    .padding(top = AppTheme.dimen.x6Big)
                    .height(AppTheme.dimen.xBig),
                painter = painterResource(R.drawable.talravan_logo),
                contentDescription = null,
            )

            Text(
                modifier = Modifier
                    .padding(top = AppTheme.dimen.x4Big),
                text = stringResource(id = R.string.banned_connexion_denied).uppercase(),
                style = AppTheme.font.title1,
                color = AppTheme.color.colorPrimaryDark,
            )

            Text(
                modifier = Modifier
                    .padding(top = AppTheme.dimen.small),
                text = stringResource(id = bannedReason.reasonStringResource).uppercase(),
                style = AppTheme.font.subTitle2,
                color = AppTheme.color.intermediateLightGray,
            )

        }

        // weight(1f) gives the body all height left after the header and button, so long text
        // scrolls instead of pushing the button off screen.
        Column(
            modifier = Modifier
                .padding(top = AppTheme.dimen.x4Big)
                .weight(1f) // Take the space available between the top and the red button
                .fillMaxWidth()
                .verticalColumnScrollbar(
                    scrollState = scrollState,
                )
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The first paragraph drops its top padding because this column already has x4Big top
            // padding.
            AccountBannedText(
                withTopSpace = false,
                text = stringResource(R.string.banned_explanation_1)
            )

            AccountBannedText(
                text = stringResource(R.string.banned_explanation_2),
                boldText = userId,
                trailingText = stringResource(R.string.banned_explanation_3)
            )

            // As an expression over the enum this when must cover every reason, so a new
            // BannedReason fails to compile here until it gets a body string.
            val accountBannedBodyID: Int = when(bannedReason){
                AccountBannedFragment.Companion.BannedReason.FAKE -> {
                    R.string.banned_fake_explanation_1
                }

                AccountBannedFragment.Companion.BannedReason.CHILD -> {
                    R.string.banned_child_explanation_1
                }

                AccountBannedFragment.Companion.BannedReason.PNG -> {
                    R.string.banned_png_explanation_1
                }
            }

            // Optional second body string, shown in bold after the first; PNG has none.
            val accountBannedBodyID_2: Int? = when(bannedReason){
                AccountBannedFragment.Companion.BannedReason.FAKE -> {
                    R.string.banned_fake_explanation_2
                }

                AccountBannedFragment.Companion.BannedReason.CHILD -> {
                    R.string.banned_child_explanation_2
                }

                AccountBannedFragment.Companion.BannedReason.PNG -> {
                    null
                }
            }

            // For example, FAKE shows banned_fake_explanation_1 followed by bold
            // banned_fake_explanation_2; for PNG boldText is null and only the first string
            // appears.
            AccountBannedText(
                text = stringResource(accountBannedBodyID), boldText = accountBannedBodyID_2?.let { stringResource(id = it) }
            )

            // Only FAKE adds the 200 dp ID illustration and a third paragraph.
            if(bannedReason == AccountBannedFragment.Companion.BannedReason.FAKE)
            {
                Image(
                    painter = painterResource(R.drawable.picture_connexion_error_id),
                    modifier = Modifier.padding(top = AppTheme.dimen.xBig).size(200.dp),
                    contentDescription = null
                )

                AccountBannedText(
                    text = stringResource(R.string.banned_fake_explanation_3)
                )
            }

            AccountBannedText(
                text = stringResource(R.string.banned_regards)
            )

            AccountBannedText(
                text = stringResource(R.string.banned_talravanTeam), boldText = stringResource(R.string.app_name)
            )
        }

        // Declared after the weighted column, so the button stays pinned at the bottom; align
        // centers it inside the Start-aligned outer column.
        val buttonModifier = Modifier
            .padding(horizontal = AppTheme.dimen.x8Big, vertical = AppTheme.dimen.x4Big)
            .align(Alignment.CenterHorizontally)

        ButtonFilled(buttonModifier,
            stringResource(bannedReason.buttonStringResource),
            { onClick() })
    }
}

/**
 * Center-aligned body1 paragraph with xBig side padding; withTopSpace switches the xBig top
 * padding on or off.
 */
@Composable
fun AccountBannedText(
    withTopSpace:Boolean = true,
    text: String,
    boldText: String? = null,
    trailingText: String? = null
) {

    val modifier = Modifier
        .padding(start = AppTheme.dimen.xBig,
            top = if(withTopSpace) AppTheme.dimen.xBig else 0.dp,
            end = AppTheme.dimen.xBig)

    // The parts are joined with no separator, so any spacing must come from the strings
    // themselves; text "A ", boldText "42" and trailingText "." give "A 42." with only 42 bold.
    val annotedString: AnnotatedString = buildAnnotatedString {
        append(text)

        // The bold span is derived from body1 by Font.bold and covers only boldText; trailingText
        // returns to the plain style.
        boldText?.let {
            withStyle(
                Font.bold(AppTheme.font.body1).toSpanStyle()
            ) {
                append(it)
            }
        }


        trailingText?.let {
            append(it)
        }
    }

    Text(
        modifier = modifier,
        text = annotedString,
        textAlign = TextAlign.Center,
        style = AppTheme.font.body1,
        color = AppTheme.color.colorPrimaryDark
    )
}
