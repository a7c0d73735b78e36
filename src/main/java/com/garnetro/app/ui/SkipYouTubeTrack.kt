/*
 * Forwards a boolean skip request to the given WebTabState's skipTrack.
 */
package com.garnetro.app.ui

internal class SkipYouTubeTrack(private val receiver: WebTabState) : (Boolean) -> Unit {
    override fun invoke(skip: Boolean) {
        receiver.skipTrack(skip)
    }
}
