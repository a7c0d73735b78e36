/*
 * Bound Function1 that passes a Station to play on the captured RadioViewModel, with the same
 * name, descriptor and arity as PlayStationEntryFunction.
 */
package com.garnetro.app

import com.garnetro.app.data.Station
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class PlayStationFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "play", "play(Lcom/garnetro/app/data/Station;)V", 0),
    Function1<Station, Unit> { override fun invoke(p1: Station) = (receiver as RadioViewModel).play(p1) }
