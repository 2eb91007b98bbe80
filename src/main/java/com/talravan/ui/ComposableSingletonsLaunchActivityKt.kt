/*
 * Holds two composable lambdas in an object: the second puts the first, a full-screen player for
 * the raw launch video, inside TalravanTheme.
 */
package com.talravan.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talravan.R
import com.talravan.ui.compose.composable.common.VideoPlayer
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * Both properties are created once, on first use of the object.
 */
object `ComposableSingletons$LaunchActivityKt` {

    // Full-screen launch video.
    internal val `lambda-1`: @Composable () -> Unit = {
        VideoPlayer(Modifier.fillMaxSize(), rawRes = R.raw.launch)
    }

    // Launch video wrapped in the app theme.
    internal val `lambda-2`: @Composable () -> Unit = {
        TalravanTheme(content = `lambda-1`)
    }
}
