/*
 * Bound no-argument function that returns RadioViewModel.bluetoothPlayerApps(), a list of
 * BluetoothAudio.App.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class BluetoothPlayerAppsReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "bluetoothPlayerApps",
        "bluetoothPlayerApps()Ljava/util/List;",
        0,
    ),
    kotlin.Function0<kotlin.collections.List<com.garnetro.app.bluetooth.BluetoothAudio.App>> {
    /**
     * The list is fetched on every call, so callers get it as it is then, not as it was at
     * construction.
     */
    override fun invoke(): kotlin.collections.List<com.garnetro.app.bluetooth.BluetoothAudio.App> =
        (receiver as RadioViewModel).bluetoothPlayerApps()
}
