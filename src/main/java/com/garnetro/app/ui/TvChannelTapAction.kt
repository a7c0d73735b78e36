/*
 * Decides what a channel tap does: the current channel with no error toggles play/pause, while any
 * other channel, or any tap during an error, starts that channel.
 */
package com.garnetro.app.ui

import com.garnetro.app.TvUiState
import com.garnetro.app.data.TvChannel

internal class TvChannelTapAction(
    private val channel: TvChannel,
    private val tvState: TvUiState,
    private val onTvPlayPauseClick: () -> Unit,
    private val onTvChannelClick: (TvChannel) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (channel.id == tvState.currentChannelId && tvState.errorMessage == null) {
            onTvPlayPauseClick()
        } else {
            onTvChannelClick(channel)
        }
    }
}
