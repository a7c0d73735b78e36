/*
 * Renders one station row of a lazy grid. It looks the station up by index and wires tap, delete,
 * favorite and edit handlers into a MediaRow. Each handler is remembered against the inputs it
 * captures, so it is rebuilt only when those inputs change. Deleting is routed through
 * pendingDelete for confirmation, and editing through editingStation; both are MutableState
 * objects passed in from outside this class.
 */
package com.garnetro.app.ui

import android.net.Uri
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.garnetro.app.RadioUiState
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Favorites
import com.garnetro.app.data.Station

class StationGridItem(private val items: List<Station>, private val state: RadioUiState, private val favorites: Favorites, private val stationCover: Uri?, private val onPlayPauseClick: () -> Unit, private val onStationClick: (Station) -> Unit, private val onRemoveStation: (String) -> Unit, private val onToggleFavorite: (FavoriteKind, String) -> Unit, private val pendingDelete: MutableState<Pair<String, () -> Unit>?>, private val editingStation: MutableState<Station?>) {
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val station = items[index]
        // The cover art is only shown on the row of the station that is currently selected
        val cover = if (stationCover != null && station.id == state.currentStationId) stationCover else null
        // state is one of the keys, so each new UI state builds a fresh tap handler rather than
        // reusing one that holds stale state.
        val onClick = remember(station, state, onPlayPauseClick, onStationClick) {
            StationTapAction(station, state, onPlayPauseClick, onStationClick)
        }
        // pendingDelete is not a key; the same MutableState instance from the constructor is
        // captured each time.
        val onRemove = remember(station, onRemoveStation) {
            RequestStationDelete(station, onRemoveStation, pendingDelete)
        }
        val onFavorite = remember(onToggleFavorite, station) {
            ToggleRadioFavorite(onToggleFavorite, station)
        }
        val onEdit = remember(station) {
            EditStationAction(station, editingStation)
        }
        // A row counts as playing only when it is the current station and isPlaying is true, so a
        // current but paused station is shown as selected without playing.
        MediaRow(
            station.name,
            station.genre,
            station.id == state.currentStationId,
            state.isPlaying && station.id == state.currentStationId,
            onClick,
            onRemove,
            favorites.radio.contains(station.id),
            onFavorite,
            onEdit,
            coverUri = cover
        )
    }
}
