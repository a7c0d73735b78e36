/*
 * Exposes stopTv of one RadioViewModel as a no-argument function value; each invoke calls that
 * method on the bound instance.
 */
package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class StopTvFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(0, receiver, RadioViewModel::class.java, "stopTv", "stopTv()V", 0),
    Function0<Unit> { override fun invoke() = (receiver as RadioViewModel).stopTv() }
