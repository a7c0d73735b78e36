/*
 * Decides what a station tap does: the current station with no error toggles play/pause, while any
 * other station, or any tap during an error, starts that station.
 */
package com.garnetro.app.ui

import com.garnetro.app.RadioUiState
import com.garnetro.app.data.Station

internal class StationTapAction(
    private val station: Station,
    private val state: RadioUiState,
    private val onPlayPauseClick: () -> Unit,
    private val onStationClick: (Station) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (station.id == state.currentStationId && state.errorMessage == null) {
            onPlayPauseClick()
        } else {
            onStationClick(station)
        }
    }
}
