/*
 * When invoked, toggles the channel's favorite status by sending the Tv kind with the channel's
 * id.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.TvChannel

internal class ToggleTvFavorite(
    private val onToggleFavorite: (FavoriteKind, String) -> Unit,
    private val channel: TvChannel
) : () -> Unit {
    override fun invoke() {
        onToggleFavorite(FavoriteKind.Tv, channel.id)
    }
}
