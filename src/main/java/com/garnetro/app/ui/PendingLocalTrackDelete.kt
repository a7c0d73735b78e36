/*
 * Asks for confirmation before a local track is removed: it stores the track's name and a deferred
 * removal action in shared state instead of deleting.
 */
package com.garnetro.app.ui

import androidx.compose.runtime.MutableState
import com.garnetro.app.data.Station

internal class PendingLocalTrackDelete(private val track: Station, private val onRemoveLocalTrack: (String) -> Unit, private val pendingDelete: MutableState<Pair<String, () -> Unit>?>) :
    () -> Unit {
    override fun invoke() {
        pendingDelete.value = track.name to RemoveLocalTrackAction(onRemoveLocalTrack, track)
    }
}
