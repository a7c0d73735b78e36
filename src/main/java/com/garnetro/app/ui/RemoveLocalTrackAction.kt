/*
 * Deferred removal that passes the local track's id to the removal callback only when invoked.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.Station

internal class RemoveLocalTrackAction(private val onRemoveLocalTrack: (String) -> Unit, private val track: Station) :
    () -> Unit {
    override fun invoke() {
        onRemoveLocalTrack(track.id)
    }
}
