/*
 * Wraps addCustomTvChannel of one RadioViewModel as a three-argument function value that can be
 * passed around wherever a Function3 of strings is expected.
 */
package com.garnetro.app

import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class AddCustomTvChannelFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(3, receiver, RadioViewModel::class.java, "addCustomTvChannel", "addCustomTvChannel(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0),
    Function3<String, String, String, Unit> {
    /**
     * The stored receiver is typed loosely, so it is cast back before the three strings are
     * forwarded in their original order.
     */
    override fun invoke(p1: String, p2: String, p3: String) =
        (receiver as RadioViewModel).addCustomTvChannel(p1, p2, p3)
}
