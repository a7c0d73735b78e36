/*
 * Builds the Material color scheme from ThemeSettings: the mode picks light or dark colors, the
 * accent fills primary, and helpers derive the secondary shade and a readable on-primary color.
 * GarnetroTheme also keeps the system bar icons in step with the chosen mode after each
 * composition.
 */
package com.garnetro.app.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Blends the accent 40% of the way toward black; WaveRed is special-cased to its fixed darker
 * brand shade instead.
 */
private fun accentDark(accent: Color): Color =
    if (accent == WaveRed) WaveRedDark else lerp(accent, Color.Black, 0.4f)

// Readable foreground on the accent: dark text on bright fills, light text on deep fills.
private fun onAccent(accent: Color): Color =
    if (accent.luminance() > 0.5f) Charcoal else OffWhite

private fun darkColors(accent: Color): ColorScheme = darkColorScheme(
    primary = accent,
    onPrimary = onAccent(accent),
    secondary = accentDark(accent),
    background = Charcoal,
    onBackground = OffWhite,
    surface = CharcoalLight,
    onSurface = OffWhite
)

private fun lightColors(accent: Color): ColorScheme = lightColorScheme(
    primary = accent,
    onPrimary = onAccent(accent),
    secondary = accentDark(accent),
    background = OffWhite,
    onBackground = Charcoal,
    surface = Color.White,
    onSurface = Charcoal
)

@Composable
fun GarnetroTheme(
    settings: ThemeSettings = ThemeSettings(),
    content: @Composable () -> Unit
) {
    // System reads the device setting during composition, so the result can differ from run to run
    // while Light and Dark stay fixed.
    val dark = when (settings.mode) {
        ThemeMode.System -> isSystemInDarkTheme()
        ThemeMode.Light -> false
        ThemeMode.Dark -> true
    }
    val accent = settings.accent.color

    // Match the status and navigation bar icons to the chosen appearance so they stay visible.
    val view = LocalView.current
    // Previews in edit mode have no real window to adjust.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the bars follow mode changes.
        SideEffect {
            // Does nothing when the view's context is not an Activity.
            val window = (view.context as? Activity)?.window ?: return@SideEffect
            val controller = WindowCompat.getInsetsController(window, view)
            // A light appearance means dark icons, so it is requested only for the light scheme.
            controller.isAppearanceLightStatusBars = !dark
            controller.isAppearanceLightNavigationBars = !dark
        }
    }

    MaterialTheme(
        colorScheme = if (dark) darkColors(accent) else lightColors(accent),
        typography = Typography,
        content = content
    )
}
