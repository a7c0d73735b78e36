/*
 * Bound one-argument callback that passes a Station to RadioViewModel.playVideo.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class PlayVideoReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "playVideo",
        "playVideo(Lcom/garnetro/app/data/Station;)V",
        0,
    ),
    kotlin.Function1<com.garnetro.app.data.Station, kotlin.Unit> {
    /**
     * The Station is forwarded as it is, non-null by type, and the receiver is cast on each call.
     */
    override fun invoke(p1: com.garnetro.app.data.Station) {
        (receiver as RadioViewModel).playVideo(p1)
    }
}
