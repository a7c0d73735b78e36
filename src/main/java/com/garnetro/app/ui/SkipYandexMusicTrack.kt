package com.garnetro.app.ui

/**
 * Same as SkipYouTubeTrack; forwards the skip flag unchanged to WebTabState.skipTrack.
 */
internal class SkipYandexMusicTrack(private val receiver: WebTabState) : (Boolean) -> Unit {
    override fun invoke(skip: Boolean) {
        receiver.skipTrack(skip)
    }
}
