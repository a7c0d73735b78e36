/*
 * Bound no-argument callback that forwards to RadioViewModel.bluetoothPrevious.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class BluetoothPreviousReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "bluetoothPrevious",
        "bluetoothPrevious()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Casts the stored receiver each time, and a receiver of another type makes the call throw.
     */
    override fun invoke() {
        (receiver as RadioViewModel).bluetoothPrevious()
    }
}
