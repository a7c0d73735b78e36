package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The position travels as a Long, hence "J" in the descriptor.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SeekToFunction(p: RadioViewModel) :
    FunctionReferenceImpl(1, p, RadioViewModel::class.java, "seekTo", "seekTo(J)V", 0),
    Function1<Long, Unit> { override fun invoke(p1: Long) = (receiver as RadioViewModel).seekTo(p1) }
