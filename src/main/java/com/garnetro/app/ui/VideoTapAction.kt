/*
 * Click handler for a video row that, based on the video UI state, either toggles playback or
 * opens the video.
 */
package com.garnetro.app.ui

import com.garnetro.app.VideoUiState
import com.garnetro.app.data.Station

internal class VideoTapAction(private val video: Station, private val videoState: VideoUiState, private val onVideoPlayPauseClick: () -> Unit, private val onVideoClick: (Station) -> Unit) :
    () -> Unit {
    override fun invoke() {
        // While an error is set, even the current video goes to onVideoClick instead of toggling
        // play/pause.
        if (video.id == videoState.currentVideoId && videoState.errorMessage == null) onVideoPlayPauseClick() else onVideoClick(video)
    }
}
