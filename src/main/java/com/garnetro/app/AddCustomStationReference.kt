/*
 * Adapts RadioViewModel.addCustomStation to a three-string callback bound to one receiver.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class AddCustomStationReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        3,
        receiver,
        RadioViewModel::class.java,
        "addCustomStation",
        "addCustomStation(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
        0,
    ),
    kotlin.Function3<kotlin.String, kotlin.String, kotlin.String, kotlin.Unit> {
    /**
     * Casts the receiver on each call, failing for a non-RadioViewModel, and passes p1, p2 and p3
     * in order.
     */
    override fun invoke(
        p1: kotlin.String,
        p2: kotlin.String,
        p3: kotlin.String,
    ) {
        (receiver as RadioViewModel).addCustomStation(p1, p2, p3)
    }
}
