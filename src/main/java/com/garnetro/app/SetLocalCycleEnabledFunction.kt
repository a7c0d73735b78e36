/*
 * Bound Function1 over Boolean that forwards the flag to setLocalCycleEnabled on the captured
 * RadioViewModel; Z in the descriptor is a primitive boolean.
 */
package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetLocalCycleEnabledFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "setLocalCycleEnabled", "setLocalCycleEnabled(Z)V", 0),
    Function1<Boolean, Unit> { override fun invoke(p1: Boolean) = (receiver as RadioViewModel).setLocalCycleEnabled(p1) }
