package com.garnetro.app.ui.theme

import androidx.annotation.StringRes
import com.garnetro.app.R

/** Light/dark appearance: follow the system or fix it. */
enum class ThemeMode(@StringRes val labelRes: Int) {
    /**
     * Entry names are persisted. Renaming one makes a saved mode fall back to System.
     */
    System(R.string.mode_system),
    Light(R.string.mode_light),
    Dark(R.string.mode_dark)
}
