package com.garnetro.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remembers a track's artwork for [uri] (via [TrackArtworkCache]), loaded on the I/O
 * dispatcher without blocking composition — a track without artwork simply produces null.
 * [videoFrame] is forwarded to [TrackArtworkCache.load].
 */
@Composable
fun rememberTrackArtwork(uri: String?, videoFrame: Boolean = false): ImageBitmap? {
    val context = LocalContext.current
    // Keyed on uri only, so changing videoFrame alone keeps the current artwork and starts no new
    // load.
    val artwork by produceState(
        initialValue = uri?.let { TrackArtworkCache.cached(it) },
        key1 = uri,
    ) {
        // The state outlives a change of uri, so it starts again from the new uri's cached artwork.
        value = uri?.let { TrackArtworkCache.cached(it) }
        // Skip the off-thread load for entries already known to have no art.
        if (uri != null && value == null && !TrackArtworkCache.knownMissing(uri)) {
            // A cache hit leaves value non-null, so only cache misses reach this load.
            value = withContext(Dispatchers.IO) {
                TrackArtworkCache.load(context.applicationContext, uri, videoFrame)
            }
        }
    }
    return artwork
}
