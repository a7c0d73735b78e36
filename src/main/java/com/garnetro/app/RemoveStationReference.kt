/*
 * Bound one-argument callback that passes a string to RadioViewModel.removeStation.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class RemoveStationReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "removeStation",
        "removeStation(Ljava/lang/String;)V",
        0,
    ),
    kotlin.Function1<kotlin.String, kotlin.Unit> {
    /**
     * Casts the receiver on each call and forwards p1 without checking it.
     */
    override fun invoke(p1: kotlin.String) {
        (receiver as RadioViewModel).removeStation(p1)
    }
}
