/*
 * Bound two-argument callback that forwards two Ints to RadioViewModel.setEqualizerBandLevel.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetEqualizerBandLevelReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        2,
        receiver,
        RadioViewModel::class.java,
        "setEqualizerBandLevel",
        "setEqualizerBandLevel(II)V",
        0,
    ),
    kotlin.Function2<kotlin.Int, kotlin.Int, kotlin.Unit> {
    /**
     * p1 and p2 keep their order, and nothing here checks their ranges before forwarding.
     */
    override fun invoke(
        p1: kotlin.Int,
        p2: kotlin.Int,
    ) {
        (receiver as RadioViewModel).setEqualizerBandLevel(p1, p2)
    }
}
