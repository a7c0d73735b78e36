/*
 * Dispose hook that clears the global web skip handler in SkipCommands when its effect leaves
 * composition.
 */
package com.garnetro.app.ui

import androidx.compose.runtime.DisposableEffectResult
import com.garnetro.app.SkipCommands

class WebSkipDisposer : DisposableEffectResult {
    override fun dispose() {
        SkipCommands.onWebSkip = null
    }
}
