/*
 * Immutable pair of accent and mode, defaulting to Red and System.
 */
package com.garnetro.app.ui.theme

data class ThemeSettings(
    val accent: AccentColor = AccentColor.Red,
    val mode: ThemeMode = ThemeMode.System
)
