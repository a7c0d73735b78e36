/*
 * When invoked, toggles the station's favorite status by sending the Radio kind with the station's
 * id.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Station

internal class ToggleRadioFavorite(
    private val onToggleFavorite: (FavoriteKind, String) -> Unit,
    private val station: Station
) : () -> Unit {
    override fun invoke() {
        onToggleFavorite(FavoriteKind.Radio, station.id)
    }
}
