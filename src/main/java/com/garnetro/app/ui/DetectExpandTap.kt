/*
 * Waits for pointer gestures and calls onExpandClick on each double tap; single taps do nothing.
 */
package com.garnetro.app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.detectExpandTap(onExpandClick: () -> Unit) {
    detectTapGestures(onDoubleTap = { onExpandClick() })
}
