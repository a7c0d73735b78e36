package com.garnetro.app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// Expands the audio bar on a double tap.
internal suspend fun PointerInputScope.detectAudioBarExpandTap(
    onExpandClick: () -> Unit,
) {
    // Only onDoubleTap is set, so single taps and long presses do nothing here.
    detectTapGestures(onDoubleTap = { onExpandClick() })
}
