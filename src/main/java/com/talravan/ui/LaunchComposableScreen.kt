package com.talravan.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talravan.R
import com.talravan.ui.compose.composable.common.VideoPlayer
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * The launch background: the launch video, full screen, in the app theme (the content that
 * ComposableSingletons$LaunchActivityKt holds as its lambdas).
 */
@Composable
fun LaunchComposableScreen() {
    TalravanTheme {
        // The player fills the whole screen and sits inside TalravanTheme, so anything themed it
        // reads comes from the app theme.
        VideoPlayer(Modifier.fillMaxSize(), rawRes = R.raw.launch)
    }
}
