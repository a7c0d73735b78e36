/*
 * Immutable snapshot of video playback state; position and duration are milliseconds, both zero by
 * default, with no video selected.
 */
package com.garnetro.app

import com.garnetro.app.data.Station

data class VideoUiState(
    val videos: List<Station> = emptyList(),
    val currentVideoId: String? = null,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val positionMs: Long = 0,
    val durationMs: Long = 0,
    val errorMessage: String? = null,
)
