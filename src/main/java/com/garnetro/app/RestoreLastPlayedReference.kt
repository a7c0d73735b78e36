/*
 * Bound one-argument callback that forwards a FavoriteKind to RadioViewModel.restoreLastPlayed.
 */
package com.garnetro.app

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class RestoreLastPlayedReference(receiver: Any?) :
    kotlin.jvm.internal.FunctionReferenceImpl(
        1,
        receiver,
        RadioViewModel::class.java,
        "restoreLastPlayed",
        "restoreLastPlayed(Lcom/garnetro/app/data/FavoriteKind;)V",
        0,
    ),
    kotlin.Function1<com.garnetro.app.data.FavoriteKind, kotlin.Unit> {
    /**
     * The kind is passed unchanged, and a receiver that is not a RadioViewModel makes the cast
     * throw.
     */
    override fun invoke(p1: com.garnetro.app.data.FavoriteKind) {
        (receiver as RadioViewModel).restoreLastPlayed(p1)
    }
}
