/*
 * Bound one-argument callback that forwards a nullable string to
 * RadioViewModel.chooseBluetoothPlayerApp.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ChooseBluetoothPlayerAppReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "chooseBluetoothPlayerApp",
        "chooseBluetoothPlayerApp(Ljava/lang/String;)V",
        0,
    ),
    kotlin.Function1<kotlin.String?, kotlin.Unit> {
    /**
     * Null is passed through unchanged, and the receiver is cast to RadioViewModel on each call.
     */
    override fun invoke(p1: kotlin.String?) {
        (receiver as RadioViewModel).chooseBluetoothPlayerApp(p1)
    }
}
