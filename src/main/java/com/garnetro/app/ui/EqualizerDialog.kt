/*
 * Shows an EqualizerUiState and reports each user change to its callbacks, without holding any
 * state of its own. The switch, slider drags, preset chips and reset all go straight out, and the
 * dialog redraws only when a new state arrives. When the equalizer is unavailable, the dialog
 * shows a notice and the Done button and nothing else. Sliders and preset chips are disabled while
 * the equalizer is off, but the switch stays usable.
 */
package com.garnetro.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garnetro.app.R
import com.garnetro.app.audio.EqualizerUiState
import kotlin.math.roundToInt

/**
 * The equalizer: an enable switch, one slider per band (levels in millibels, shown in dB), the
 * device's presets and a flat reset. A device without an equalizer only gets the notice.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun EqualizerDialog(
    state: EqualizerUiState,
    onSetEnabled: (Boolean) -> Unit,
    onSetBandLevel: (Int, Int) -> Unit,
    onUsePreset: (Int) -> Unit,
    onReset: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.equalizer)) },
        text = {
            if (!state.isAvailable) {
                Text(stringResource(R.string.equalizer_unavailable))
            } else Column(Modifier.verticalScroll(rememberScrollState())) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.equalizer), Modifier.weight(1f))
                    Switch(checked = state.isEnabled, onCheckedChange = onSetEnabled)
                }
                state.bands.forEach { band ->
                    // Center frequencies are in Hz; 1000 and up read as kHz.
                    val hz = band.centerFreqHz
                    // Integer division truncates, so 3600 Hz shows as 3 kHz, and 999 Hz stays in
                    // Hz.
                    val frequency = if (hz >= 1000) "${hz / 1000} kHz" else "$hz Hz"
                    // Dividing millibels by 100 gives whole dB, truncated toward zero: -350 mB
                    // shows as -3 dB.
                    Text("$frequency  ${band.levelMillibel / 100} dB")
                    // The slider works directly in millibels, and each drag value is rounded to a
                    // whole millibel and sent with the band's index. The value comes from state,
                    // so the thumb only moves once an updated state comes back.
                    Slider(
                        value = band.levelMillibel.toFloat(),
                        onValueChange = { onSetBandLevel(band.index, it.roundToInt()) },
                        valueRange = band.minLevelMillibel.toFloat()..band.maxLevelMillibel.toFloat(),
                        enabled = state.isEnabled,
                    )
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The chip's position in presets is the number passed to onUsePreset.
                    state.presets.forEachIndexed { index, name ->
                        AssistChip(onClick = { onUsePreset(index) }, label = { Text(name) }, enabled = state.isEnabled)
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_done)) }
        },
        dismissButton = {
            if (state.isAvailable) {
                // The flat-reset button appears only when the device has an equalizer.
                TextButton(onClick = onReset) { Text(stringResource(R.string.equalizer_flat)) }
            }
        },
    )
}
