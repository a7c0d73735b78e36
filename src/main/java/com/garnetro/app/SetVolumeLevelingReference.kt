/*
 * Bound one-argument callback that passes a Boolean to RadioViewModel.setVolumeLeveling.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetVolumeLevelingReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "setVolumeLeveling",
        "setVolumeLeveling(Z)V",
        0,
    ),
    kotlin.Function1<kotlin.Boolean, kotlin.Unit> {
    /**
     * Forwards the flag unchanged, and the receiver is cast to RadioViewModel on each call.
     */
    override fun invoke(p1: kotlin.Boolean) {
        (receiver as RadioViewModel).setVolumeLeveling(p1)
    }
}
