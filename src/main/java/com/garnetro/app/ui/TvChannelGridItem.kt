/*
 * Builds one grid cell for a TV channel by taking the channel at the given index and passing its
 * fields, flags and tap handlers to MediaRow. The pendingDelete and editingChannel holders are
 * shared with the grid's owner, so the delete and edit actions write into state that the owner
 * reads.
 */
package com.garnetro.app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.garnetro.app.TvUiState
import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Favorites
import com.garnetro.app.data.TvChannel

// Renders one TV channel row of the grid.
class TvChannelGridItem(
    private val items: List<TvChannel>,
    private val tvState: TvUiState,
    private val favorites: Favorites,
    private val onTvPlayPauseClick: () -> Unit,
    private val onTvChannelClick: (TvChannel) -> Unit,
    private val onRemoveTvChannel: (String) -> Unit,
    private val onToggleFavorite: (FavoriteKind, String) -> Unit,
    private val pendingDelete: MutableState<Pair<String, () -> Unit>?>,
    private val editingChannel: MutableState<TvChannel?>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // items[index] throws if the index falls outside the list, so the grid's item count must
        // match this list.
        val ch = items[index]
        // If a channel is current while paused, isCurrent is true and isPlaying is false, because
        // both flags require the channel's id to equal currentChannelId.
        MediaRow(
            name = ch.name,
            genre = ch.genre,
            isCurrent = ch.id == tvState.currentChannelId,
            isPlaying = tvState.isPlaying && ch.id == tvState.currentChannelId,
            actionButton = remember(ch, tvState, onTvPlayPauseClick, onTvChannelClick) {
                // This handler is rebuilt only when the channel, the playback state or a callback
                // changes, so a tap always sees the latest state.
                TvChannelTapAction(ch, tvState, onTvPlayPauseClick, onTvChannelClick)
            },
            removeButton = remember(ch, onRemoveTvChannel) {
                RequestTvChannelDelete(ch, onRemoveTvChannel, pendingDelete)
            },
            isFavorite = ch.id in favorites.tv,
            favoriteButton = remember(onToggleFavorite, ch) { ToggleTvFavorite(onToggleFavorite, ch) },
            editButton = remember(ch) { EditChannelAction(ch, editingChannel) }
        )
    }
}
