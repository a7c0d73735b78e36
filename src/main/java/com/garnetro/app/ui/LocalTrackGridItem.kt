/*
 * Renders one local-track row of a lazy grid from its index. It looks up the Station and builds
 * remembered play/pause, remove and favorite action objects. It then passes them to MediaRow along
 * with flags for whether the track is current, playing or a favorite. The same pendingDelete state
 * is handed to every row's remove action.
 */
package com.garnetro.app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.garnetro.app.RadioUiState
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Favorites
import com.garnetro.app.data.Station

internal class LocalTrackGridItem(
    private val items: List<Station>,
    private val state: RadioUiState,
    private val favorites: Favorites,
    private val onPlayPauseClick: () -> Unit,
    private val onLocalTrackClick: (Station) -> Unit,
    private val onRemoveLocalTrack: (String) -> Unit,
    private val onToggleFavorite: (FavoriteKind, String) -> Unit,
    private val pendingDelete: MutableState<Pair<String, () -> Unit>?>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val station = items[index]
        // Because state is a key, a new play action is built whenever the UI state object changes.
        val playPauseAction = remember(station, state, onPlayPauseClick, onLocalTrackClick) {
            LocalTrackPlayAction(station, state, onPlayPauseClick, onLocalTrackClick)
        }
        val removeAction = remember(station, onRemoveLocalTrack) {
            PendingLocalTrackDelete(station, onRemoveLocalTrack, pendingDelete)
        }
        val favoriteAction = remember(onToggleFavorite, station) {
            LocalTrackFavoriteAction(onToggleFavorite, station)
        }
        // isPlaying is true only on the current row, and the image is read from the track's own
        // stream URL.
        MediaRow(
            name = station.name,
            genre = station.genre,
            isCurrent = station.id == state.currentStationId,
            isPlaying = state.isPlaying && station.id == state.currentStationId,
            actionButton = playPauseAction,
            removeButton = removeAction,
            isFavorite = favorites.local.contains(station.id),
            favoriteButton = favoriteAction,
            imageUri = station.streamUrl
        )
    }
}
