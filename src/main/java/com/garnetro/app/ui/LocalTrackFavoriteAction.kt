/*
 * Click handler that toggles a local track's favorite status by passing the Local favorite kind
 * and the track's id to the callback.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Station

internal class LocalTrackFavoriteAction(private val onToggleFavorite: (FavoriteKind, String) -> Unit, private val track: Station) :
    () -> Unit {
    override fun invoke() {
        onToggleFavorite(FavoriteKind.Local, track.id)
    }
}
