/*
 * Bound one-argument callback that passes a Boolean to RadioViewModel.setEqualizerEnabled.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetEqualizerEnabledReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "setEqualizerEnabled",
        "setEqualizerEnabled(Z)V",
        0,
    ),
    kotlin.Function1<kotlin.Boolean, kotlin.Unit> {
    /**
     * Forwards the flag unchanged after casting the receiver to RadioViewModel.
     */
    override fun invoke(p1: kotlin.Boolean) {
        (receiver as RadioViewModel).setEqualizerEnabled(p1)
    }
}
