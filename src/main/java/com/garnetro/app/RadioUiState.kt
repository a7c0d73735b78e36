package com.garnetro.app

import com.garnetro.app.data.Station

/**
 * Radio and local tracks share currentStationId. Positions in milliseconds, zero for live streams.
 */
data class RadioUiState(
    val stations: List<Station> = emptyList(),
    val currentStationId: String? = null,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val positionMs: Long = 0,
    val durationMs: Long = 0,
    val errorMessage: String? = null,
    val isReconnecting: Boolean = false,
)
