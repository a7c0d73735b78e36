/*
 * Bound no-argument callback that forwards to RadioViewModel.stopRadio.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class StopRadioReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "stopRadio",
        "stopRadio()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Casts the receiver on each call, and other receiver types throw.
     */
    override fun invoke() {
        (receiver as RadioViewModel).stopRadio()
    }
}
