/*
 * Holds the composable lambdas for the picture-edit views, each kept in one shared field. One
 * draws the upper-cased cover-photo caption inside an animated-visibility scope. The other three
 * each place a single picture-edit view in a top-start Column, passing fixed sample inputs and
 * no-op callbacks.
 */
package com.talravan.ui.picture.composable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.talravan.R
import com.talravan.ui.compose.composable.preview.PictureEditItemPreviewComposableDataset
import com.talravan.ui.compose.theme.TalravanTheme

import java.util.Locale

/**
 * Callers reuse the same lambda instance from these fields rather than building a new one at each
 * use.
 */
object `ComposableSingletons$PictureEditComposableKt` {
  // Upper-cased "cover photo" caption shown above the cover picture
  internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
      stringResource(R.string.cover_photo).uppercase(Locale.ROOT),
      modifier = Modifier.padding(bottom = TalravanTheme.dimen.medium),
      color = TalravanTheme.color.intermediateLightGray,
      textAlign = TextAlign.Center,
      style = TalravanTheme.font.subTitle2
    )
  }

  /**
   * Shows the cover view with no picture and enabled, so it draws its empty state; clicks do
   * nothing.
   */
  @JvmField
  val lambda_2: @Composable () -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        PictureEditCoverView(picture = null, enabled = true, onClick = {})
      })
  }

  /**
   * Passes true and an empty callback, so the smart-photo view draws with no action attached.
   */
  @JvmField
  val lambda_3: @Composable () -> Unit = {
    Column(
      modifier = Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        PictureEditSmartPhotoView(true, {})
      })
  }

  /**
   * Unlike the other two, this Column fills the whole size so the grid has room, fed from the
   * preview dataset's pictures.
   */
  @JvmField
  val lambda_4: @Composable () -> Unit = {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = {
        PictureEditGrid(PictureEditItemPreviewComposableDataset.pictures, {})
      })
  }
}
