/*
 * Bound no-argument callback that forwards to RadioViewModel.toggleVideoPlayPause.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToggleVideoPlayPauseReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "toggleVideoPlayPause",
        "toggleVideoPlayPause()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Casts the receiver on every call, and a non-RadioViewModel receiver makes it throw.
     */
    override fun invoke() {
        (receiver as RadioViewModel).toggleVideoPlayPause()
    }
}
