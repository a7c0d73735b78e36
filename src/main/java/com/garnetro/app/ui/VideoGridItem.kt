/*
 * Builds one grid cell for a video stream by taking the station at the given index and passing its
 * fields, flags and handlers to MediaRow. The station's stream URL is the image source and the row
 * is marked as a stream. The pendingDelete holder is shared with the grid's owner, which reads
 * what the delete action stores there.
 */
package com.garnetro.app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.garnetro.app.VideoUiState
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Favorites
import com.garnetro.app.data.Station

// Renders one video stream row of the grid.
class VideoGridItem(
    private val items: List<Station>,
    private val videoState: VideoUiState,
    private val favorites: Favorites,
    private val onVideoPlayPauseClick: () -> Unit,
    private val onVideoClick: (Station) -> Unit,
    private val onRemoveVideo: (String) -> Unit,
    private val onToggleFavorite: (FavoriteKind, String) -> Unit,
    private val pendingDelete: MutableState<Pair<String, () -> Unit>?>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // items[index] throws if the index falls outside the list, so the grid's item count must
        // match this list.
        val station = items[index]
        // If a station is current while paused, isCurrent is true and isPlaying is false.
        MediaRow(
            name = station.name,
            genre = station.genre,
            isCurrent = station.id == videoState.currentVideoId,
            isPlaying = videoState.isPlaying && station.id == videoState.currentVideoId,
            actionButton = remember(station, videoState, onVideoPlayPauseClick, onVideoClick) {
                // This handler is recreated whenever videoState changes, so a tap sees the current
                // play state.
                VideoTapAction(station, videoState, onVideoPlayPauseClick, onVideoClick)
            },
            removeButton = remember(station, onRemoveVideo) {
                PendingVideoDelete(station, onRemoveVideo, pendingDelete)
            },
            isFavorite = station.id in favorites.video,
            favoriteButton = remember(onToggleFavorite, station) { VideoFavoriteAction(onToggleFavorite, station) },
            imageUri = station.streamUrl,
            isStream = true
        )
    }
}
