/*
 * Click handler for a local track row that, based on the radio UI state, either toggles playback
 * or starts the track.
 */
package com.garnetro.app.ui

import com.garnetro.app.RadioUiState
import com.garnetro.app.data.Station

internal class LocalTrackPlayAction(private val track: Station, private val state: RadioUiState, private val onPlayPauseClick: () -> Unit, private val onLocalTrackClick: (Station) -> Unit) :
    () -> Unit {
    override fun invoke() {
        // While an error is set, even the current track goes to onLocalTrackClick instead of
        // toggling play/pause.
        if (track.id == state.currentStationId && state.errorMessage == null) onPlayPauseClick() else onLocalTrackClick(track)
    }
}
