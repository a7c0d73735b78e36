/*
 * Wraps setLocalPlayQueue of one RadioViewModel as a function value that takes a list of stations.
 */
package com.garnetro.app

import com.garnetro.app.data.Station
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetLocalPlayQueueFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "setLocalPlayQueue", "setLocalPlayQueue(Ljava/util/List;)V", 0),
    Function1<List<Station>, Unit> {
    /**
     * The descriptor names only java.util.List, so the Station element type is carried by the
     * Function1 declaration alone.
     */
    override fun invoke(p1: List<Station>) = (receiver as RadioViewModel).setLocalPlayQueue(p1)
}
