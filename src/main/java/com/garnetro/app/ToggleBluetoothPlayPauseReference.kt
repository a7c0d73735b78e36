/*
 * Bound no-argument callback that forwards to RadioViewModel.toggleBluetoothPlayPause.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToggleBluetoothPlayPauseReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        0,
        receiver,
        RadioViewModel::class.java,
        "toggleBluetoothPlayPause",
        "toggleBluetoothPlayPause()V",
        0,
    ),
    kotlin.Function0<kotlin.Unit> {
    /**
     * Casts the stored receiver on every call, and a non-RadioViewModel receiver makes it throw.
     */
    override fun invoke() {
        (receiver as RadioViewModel).toggleBluetoothPlayPause()
    }
}
