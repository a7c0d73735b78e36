/*
 * Keeps a single Equalizer effect for one audio session and mirrors its settings into an immutable
 * EqualizerUiState exposed as a StateFlow. attach must come first: it drops any earlier effect,
 * builds a new one and reads back its bands, level range and preset names. Each setter changes the
 * effect, then publishes a copied state; all of them do nothing while no effect is held.
 */
package com.garnetro.app.audio

import android.media.audiofx.Equalizer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Owns one [Equalizer] effect attached to an audio session.
 *
 * State is published through [uiState].
 */
object EqualizerController {

    private var equalizer: Equalizer? = null

    private val _uiState = MutableStateFlow(EqualizerUiState())
    val uiState: StateFlow<EqualizerUiState> = _uiState.asStateFlow()

    fun attach(audioSessionId: Int) {
        // Releasing first resets the state, so if creation fails below, the UI shows no equalizer.
        release()

        val eq = runCatching {
            Equalizer(/* priority = */ 0, /* audioSession = */ audioSessionId).apply {
                enabled = true
            }
        }.getOrElse {
            // This is a non-local return from attach, so a session that cannot host the effect
            // leaves equalizer null.
            return
        }

        equalizer = eq

        val bandLevelRange = eq.bandLevelRange // [min, max] in millibels; index 0/1 are Shorts
        val bands = (0 until eq.numberOfBands).map { index ->
            val shortIndex = index.toShort()
            // getCenterFreq reports milliHertz, and the integer division gives hertz: 31000
            // becomes 31.
            EqualizerBand(
                index = index,
                centerFreqHz = eq.getCenterFreq(shortIndex) / 1000,
                minLevelMillibel = bandLevelRange[0].toInt(),
                maxLevelMillibel = bandLevelRange[1].toInt(),
                levelMillibel = eq.getBandLevel(shortIndex).toInt(),
            )
        }
        val presets = (0 until eq.numberOfPresets).map { eq.getPresetName(it.toShort()) }

        _uiState.value = EqualizerUiState(
            isAvailable = true,
            isEnabled = eq.enabled,
            bands = bands,
            presets = presets,
        )
    }

    fun setEnabled(enabled: Boolean) {
        val eq = equalizer ?: return
        eq.enabled = enabled
        _uiState.value = _uiState.value.copy(isEnabled = enabled)
    }

    fun setBandLevel(bandIndex: Int, levelMillibel: Int) {
        val eq = equalizer ?: return
        val range = eq.bandLevelRange // [min, max] in millibels; index 0/1 are Shorts
        // The level is clamped to the device range, and the state records the clamped value: 2000
        // with a range of [-1500, 1500] stores 1500.
        val clamped = levelMillibel.coerceAtLeast(range[0].toInt()).coerceAtMost(range[1].toInt())
        eq.setBandLevel(bandIndex.toShort(), clamped.toShort())

        val updatedBands = _uiState.value.bands.map {
            if (it.index == bandIndex) it.copy(levelMillibel = clamped) else it
        }
        _uiState.value = _uiState.value.copy(bands = updatedBands)
    }

    fun usePreset(presetIndex: Int) {
        val eq = equalizer ?: return
        eq.usePreset(presetIndex.toShort())
        // Sync sliders with the levels the preset applied.
        val updatedBands = _uiState.value.bands.map {
            // A preset can move every band, so each level is read back from the effect.
            it.copy(levelMillibel = eq.getBandLevel(it.index.toShort()).toInt())
        }
        _uiState.value = _uiState.value.copy(bands = updatedBands)
    }

    fun reset() {
        val eq = equalizer ?: return
        // Zero millibels gives flat gain on every band the state lists.
        _uiState.value.bands.forEach { band ->
            eq.setBandLevel(band.index.toShort(), 0)
        }
        val flattened = _uiState.value.bands.map { it.copy(levelMillibel = 0) }
        _uiState.value = _uiState.value.copy(bands = flattened)
    }

    fun release() {
        equalizer?.release()
        equalizer = null
        // The default state marks the equalizer unavailable, with no bands or presets.
        _uiState.value = EqualizerUiState()
    }
}
