/*
 * Bound no-argument callback that forwards to RadioViewModel.openBluetoothPlayer.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class OpenBluetoothPlayerReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "openBluetoothPlayer",
        "openBluetoothPlayer()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Casts the receiver to RadioViewModel on each call, and other receiver types throw.
     */
    override fun invoke() {
        (receiver as RadioViewModel).openBluetoothPlayer()
    }
}
