/*
 * Lists each selectable accent as a string-resource label plus a Compose color; the theme uses the
 * color as primary, and the repository stores the entry's name.
 */
package com.garnetro.app.ui.theme

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.garnetro.app.R

/** The user-selectable accent colors. `Red` is Garnetro's own brand red. */
enum class AccentColor(@StringRes val labelRes: Int, val color: Color) {
    /**
     * Only Red uses the shared WaveRed constant, which accentDark matches by equality to choose
     * WaveRedDark.
     */
    Red(R.string.color_red, WaveRed),
    Orange(R.string.color_orange, Color(0xFFFF6D00)),
    Amber(R.string.color_amber, Color(0xFFFFB300)),
    Green(R.string.color_green, Color(0xFF43A047)),
    Teal(R.string.color_teal, Color(0xFF00897B)),
    Blue(R.string.color_blue, Color(0xFF1E88E5)),
    Indigo(R.string.color_indigo, Color(0xFF3949AB)),
    Purple(R.string.color_purple, Color(0xFF8E24AA)),
    Pink(R.string.color_pink, Color(0xFFD81B60));
}
