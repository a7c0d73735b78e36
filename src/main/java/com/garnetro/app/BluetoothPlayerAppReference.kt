/*
 * Bound no-argument function returning RadioViewModel.bluetoothPlayerApp(), a nullable
 * BluetoothAudio.App.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class BluetoothPlayerAppReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "bluetoothPlayerApp",
        "bluetoothPlayerApp()Lcom/garnetro/app/bluetooth/BluetoothAudio\$App;",
        0,
    ),
    kotlin.Function0<com.garnetro.app.bluetooth.BluetoothAudio.App?> {
    /**
     * Asks the view model on every call and returns its answer, null included, without caching it.
     */
    override fun invoke(): com.garnetro.app.bluetooth.BluetoothAudio.App? =
        (receiver as RadioViewModel).bluetoothPlayerApp()
}
