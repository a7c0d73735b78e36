/*
 * Click handler that toggles a video's favorite status by passing the Video favorite kind and the
 * video's id to the callback.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.FavoriteKind
import com.garnetro.app.data.Station

internal class VideoFavoriteAction(private val onToggleFavorite: (FavoriteKind, String) -> Unit, private val video: Station) :
    () -> Unit {
    override fun invoke() {
        onToggleFavorite(FavoriteKind.Video, video.id)
    }
}
