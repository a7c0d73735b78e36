/*
 * Bound no-argument callback that forwards to RadioViewModel.stopVideo.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class StopVideoReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "stopVideo",
        "stopVideo()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Casts the receiver on each call, and other receiver types throw.
     */
    override fun invoke() {
        (receiver as RadioViewModel).stopVideo()
    }
}
