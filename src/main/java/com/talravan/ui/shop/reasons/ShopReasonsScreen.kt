/*
 * Lays out a column with no parameters and no state: an indicator bar, a title and one centered
 * body text, with both strings taken from resources, on the theme's primary background.
 */
package com.talravan.ui.shop.reasons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talravan.R
import com.talravan.ui.base.bsd.BSDTitle
import com.talravan.ui.base.bsd.BSDTopBarIndicator
import com.talravan.ui.compose.theme.TalravanTheme

@Composable
fun ShopReasonsScreen() {
  Column(
      modifier = Modifier
          .fillMaxWidth()
          .background(TalravanTheme.color.colorPrimary)
          .padding(
              start = TalravanTheme.dimen.x4Big,
              top = 0.dp,
              end = TalravanTheme.dimen.x4Big,
              bottom = TalravanTheme.dimen.x4Big,
          ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    BSDTopBarIndicator()
    BSDTitle(stringResource(id = R.string.shop_reason_title))
    // With horizontalAlignment Start, text that only wraps its content would sit at the left.
    // Filling the width lets TextAlign.Center center it across the whole column. The vertical
    // x2Big padding adds space above and below the text.
    Text(
        text = stringResource(id = R.string.shop_reason),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 0.dp,
                vertical = TalravanTheme.dimen.x2Big
            ),
        color = TalravanTheme.color.colorPrimaryDark,
        textAlign = TextAlign.Center,
        style = TalravanTheme.font.body1,
    )
  }
}
