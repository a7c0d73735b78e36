/*
 * Immutable snapshot of TV playback state; the defaults mean no channels, nothing selected, idle,
 * not reconnecting, and no error.
 */
package com.garnetro.app

import com.garnetro.app.data.TvChannel

data class TvUiState(
    val channels: List<TvChannel> = emptyList(),
    val currentChannelId: String? = null,
    val isPlaying: Boolean = false,
    val isBuffering: Boolean = false,
    val errorMessage: String? = null,
    val isReconnecting: Boolean = false,
)
