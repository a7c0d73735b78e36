/*
 * Bound one-argument callback that passes a Long to RadioViewModel.seekVideo.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SeekVideoReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "seekVideo",
        "seekVideo(J)V",
        0,
    ),
    kotlin.Function1<kotlin.Long, kotlin.Unit> {
    /**
     * The value is forwarded unchanged, with no clamping or unit conversion here.
     */
    override fun invoke(p1: kotlin.Long) {
        (receiver as RadioViewModel).seekVideo(p1)
    }
}
