package com.garnetro.app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Collapses the full-screen visualizer on a double tap.
internal suspend fun PointerInputScope.detectVisualizerCollapseTap(
    onCollapse: () -> Unit,
) {
    // Only a double tap collapses the visualizer; single taps and long presses are ignored.
    detectTapGestures(onDoubleTap = { onCollapse() })
}
