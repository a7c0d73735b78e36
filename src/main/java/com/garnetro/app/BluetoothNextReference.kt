/*
 * Bound no-argument callback that forwards to RadioViewModel.bluetoothNext.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class BluetoothNextReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "bluetoothNext",
        "bluetoothNext()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * The receiver is cast on every call, and anything but a RadioViewModel throws
     * ClassCastException.
     */
    override fun invoke() {
        (receiver as RadioViewModel).bluetoothNext()
    }
}
