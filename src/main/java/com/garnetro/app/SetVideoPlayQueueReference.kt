/*
 * Bound one-argument callback that passes a list of Station to RadioViewModel.setVideoPlayQueue.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class SetVideoPlayQueueReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "setVideoPlayQueue",
        "setVideoPlayQueue(Ljava/util/List;)V",
        0,
    ),
    kotlin.Function1<kotlin.collections.List<com.garnetro.app.data.Station>, kotlin.Unit> {
    /**
     * The list is handed over as received, with no copy made here, and an empty list is forwarded
     * too.
     */
    override fun invoke(p1: kotlin.collections.List<com.garnetro.app.data.Station>) {
        (receiver as RadioViewModel).setVideoPlayQueue(p1)
    }
}
