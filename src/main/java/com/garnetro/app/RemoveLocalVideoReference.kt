/*
 * Bound one-argument callback that passes a string to RadioViewModel.removeLocalVideo.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class RemoveLocalVideoReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "removeLocalVideo",
        "removeLocalVideo(Ljava/lang/String;)V",
        0,
    ),
    kotlin.Function1<kotlin.String, kotlin.Unit> {
    /**
     * Forwards p1 unchanged after casting the receiver to RadioViewModel.
     */
    override fun invoke(p1: kotlin.String) {
        (receiver as RadioViewModel).removeLocalVideo(p1)
    }
}
