/*
 * Bound Function1 over Long that hands its value to seekTo on the captured RadioViewModel; the J
 * in the descriptor denotes a primitive long.
 */
package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SeekToFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "seekTo", "seekTo(J)V", 0),
    Function1<Long, Unit> { override fun invoke(p1: Long) = (receiver as RadioViewModel).seekTo(p1) }
