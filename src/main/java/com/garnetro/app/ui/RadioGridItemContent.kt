package com.garnetro.app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.garnetro.app.RadioUiState
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Favorites
import com.garnetro.app.data.Station

internal class RadioGridItemContent(
    private val items: List<Any?>,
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
        // Throws ClassCastException if the item at this index is not a Station.
        val station = items[index] as Station
        val name = station.name
        val genre = station.genre
        val isCurrent = station.id == state.currentStationId
        // Only the current station can show as playing.
        val isPlaying = state.isPlaying && station.id == state.currentStationId
        val isFavorite = favorites.local.contains(station.id)
        val streamUrl = station.streamUrl
        // Remember keys rebuild the action objects only when their inputs change, so MediaRow gets
        // the same callbacks across recompositions.
        val playPauseAction = remember(station, state, onPlayPauseClick, onLocalTrackClick) {
            LocalTrackPlayAction(station, state, onPlayPauseClick, onLocalTrackClick)
        }
        // pendingDelete is not a key, so the same MutableState stays captured until station or
        // onRemoveLocalTrack changes.
        val removeAction = remember(station, onRemoveLocalTrack) {
            PendingLocalTrackDelete(station, onRemoveLocalTrack, pendingDelete)
        }
        val favoriteAction = remember(onToggleFavorite, station) {
            LocalTrackFavoriteAction(onToggleFavorite, station)
        }
        MediaRow(
            name = name,
            genre = genre,
            isCurrent = isCurrent,
            isPlaying = isPlaying,
            actionButton = playPauseAction,
            removeButton = removeAction,
            isFavorite = isFavorite,
            favoriteButton = favoriteAction,
            imageUri = streamUrl
        )
    }
}
