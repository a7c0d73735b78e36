/*
 * Bound no-argument callback that forwards to RadioViewModel.connectBluetooth.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ConnectBluetoothReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "connectBluetooth",
        "connectBluetooth()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Casts the receiver on each call and forwards, adding no checks of its own.
     */
    override fun invoke() {
        (receiver as RadioViewModel).connectBluetooth()
    }
}
