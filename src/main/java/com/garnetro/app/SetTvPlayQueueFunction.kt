/*
 * Wraps setTvPlayQueue of one RadioViewModel as a function value that takes a list of TV channels.
 */
package com.garnetro.app

import com.garnetro.app.data.TvChannel
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetTvPlayQueueFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(1, receiver, RadioViewModel::class.java, "setTvPlayQueue", "setTvPlayQueue(Ljava/util/List;)V", 0),
    Function1<List<TvChannel>, Unit> {
    /**
     * The descriptor names only java.util.List, so the TvChannel element type is carried by the
     * Function1 declaration alone.
     */
    override fun invoke(p1: List<TvChannel>) = (receiver as RadioViewModel).setTvPlayQueue(p1)
}
