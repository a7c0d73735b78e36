package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Minutes arrive as an Int, matching "(I)V", and are passed on as given.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetReconnectMinutesFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "setReconnectMinutes", "setReconnectMinutes(I)V", 0),
    Function1<Int, Unit> { override fun invoke(p1: Int) = (receiver as RadioViewModel).setReconnectMinutes(p1) }
