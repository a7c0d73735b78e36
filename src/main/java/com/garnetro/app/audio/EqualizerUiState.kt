/*
 * Immutable equalizer snapshot whose defaults describe no attached effect.
 */
package com.garnetro.app.audio

data class EqualizerUiState(
    val isAvailable: Boolean = false,
    val isEnabled: Boolean = false,
    val bands: List<EqualizerBand> = emptyList(),
    val presets: List<String> = emptyList(),
)
