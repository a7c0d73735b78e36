package com.garnetro.app.ui

/**
 * Same as SkipTrackA; forwards the skip flag unchanged to WebTabState.skipTrack.
 */
internal class SkipTrackB(private val receiver: WebTabState) : (Boolean) -> Unit {
    override fun invoke(skip: Boolean) {
        receiver.skipTrack(skip)
    }
}
