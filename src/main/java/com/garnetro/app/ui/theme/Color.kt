package com.garnetro.app.ui.theme

import androidx.compose.ui.graphics.Color

// Garnetro brand palette: a red accent over charcoal surfaces.
val WaveRed = Color(0xFFE0142B)       // default accent
/**
 * Used only when the accent is exactly WaveRed. Other accents get a computed shade.
 */
val WaveRedDark = Color(0xFF8C0D1B)   // secondary color for the red accent
val Charcoal = Color(0xFF1B1C1F)      // dark background
val CharcoalLight = Color(0xFF2A2B2F) // dark surface
val OffWhite = Color(0xFFF5F5F5)
val MutedGrey = Color(0xFF9A9AA0)
