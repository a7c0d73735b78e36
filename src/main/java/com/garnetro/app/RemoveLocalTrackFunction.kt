/*
 * Bound reference to RadioViewModel.removeLocalTrack; the single String given to invoke is passed
 * through unchanged to the captured view model instance.
 */
package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class RemoveLocalTrackFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "removeLocalTrack", "removeLocalTrack(Ljava/lang/String;)V", 0),
    Function1<String, Unit> { override fun invoke(p1: String) = (receiver as RadioViewModel).removeLocalTrack(p1) }
