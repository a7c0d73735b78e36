package com.garnetro.app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Collapses the full-screen TV player on a double tap.
internal suspend fun PointerInputScope.detectTvPlayerCollapseTap(
    onCollapse: () -> Unit,
) {
    // Only a double tap collapses the player; single taps and long presses are ignored.
    detectTapGestures(onDoubleTap = { onCollapse() })
}
