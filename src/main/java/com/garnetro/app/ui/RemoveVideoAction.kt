/*
 * Deferred removal that passes the video's id to the removal callback only when invoked.
 */
package com.garnetro.app.ui

import com.garnetro.app.data.Station

internal class RemoveVideoAction(private val onRemoveVideo: (String) -> Unit, private val video: Station) :
    () -> Unit {
    override fun invoke() {
        onRemoveVideo(video.id)
    }
}
