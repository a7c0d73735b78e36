/*
 * Loads the saved accent and mode once at construction into a StateFlow. Each setter writes both
 * values to preferences and then publishes the new settings. Unknown or missing stored names fall
 * back to Red and System.
 */
package com.garnetro.app.ui.theme

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Persists the theme customizations in shared preferences and exposes them as a [StateFlow]. */
class ThemeSettingsRepository(context: Context) {

    private val prefs = context.applicationContext
        .getSharedPreferences("garnetro_theme", Context.MODE_PRIVATE)

    /**
     * load() runs during construction, so prefs must be declared above this line.
     */
    private val _settings = MutableStateFlow(load())
    val settings: StateFlow<ThemeSettings> = _settings.asStateFlow()

    fun setAccent(accent: AccentColor) = save(_settings.value.copy(accent = accent))

    fun setMode(mode: ThemeMode) = save(_settings.value.copy(mode = mode))

    private fun save(settings: ThemeSettings) {
        prefs.edit()
            .putString(KEY_ACCENT, settings.accent.name)
            .putString(KEY_MODE, settings.mode.name)
            .apply()
        // apply() writes to disk asynchronously, while the flow updates at once.
        _settings.value = settings
    }

    private fun load(): ThemeSettings {
        // Matching is by enum name, so renaming an entry makes its stored value fall back to the
        // default.
        val accent = AccentColor.entries
            .firstOrNull { it.name == prefs.getString(KEY_ACCENT, null) }
            ?: AccentColor.Red
        val mode = ThemeMode.entries
            .firstOrNull { it.name == prefs.getString(KEY_MODE, null) }
            ?: ThemeMode.System
        return ThemeSettings(accent, mode)
    }

    companion object {
        private const val KEY_ACCENT = "accent"
        private const val KEY_MODE = "mode"
    }
}
