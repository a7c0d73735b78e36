/*
 * Turns playTvChannel of a given RadioViewModel into a Function1 over TvChannel, so the channel
 * given to invoke goes straight to that view model.
 */
package com.garnetro.app

import com.garnetro.app.data.TvChannel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class PlayTvChannelFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "playTvChannel", "playTvChannel(Lcom/garnetro/app/data/TvChannel;)V", 0),
    Function1<TvChannel, Unit> { override fun invoke(p1: TvChannel) = (receiver as RadioViewModel).playTvChannel(p1) }
