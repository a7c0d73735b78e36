/*
 * Bound one-argument callback that passes a Station to RadioViewModel.updateStation.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class UpdateStationReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "updateStation",
        "updateStation(Lcom/garnetro/app/data/Station;)V",
        0,
    ),
    kotlin.Function1<com.garnetro.app.data.Station, kotlin.Unit> {
    /**
     * The Station is forwarded unchanged, and the receiver cast fails for any non-RadioViewModel.
     */
    override fun invoke(p1: com.garnetro.app.data.Station) {
        (receiver as RadioViewModel).updateStation(p1)
    }
}
