package com.garnetro.app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Collapses the full-screen TV or video player on a double tap.
internal suspend fun PointerInputScope.detectPlayerCollapseTap(
    onCollapse: () -> Unit,
) {
    // Only a double tap collapses the player; single taps and long presses are ignored.
    detectTapGestures(onDoubleTap = { onCollapse() })
}
