/*
 * Binds toggleFavorite of one RadioViewModel as a two-argument function value taking a
 * FavoriteKind and a String.
 */
package com.garnetro.app

import com.garnetro.app.data.FavoriteKind
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToggleFavoriteFunction(receiver: RadioViewModel) :
    FunctionReferenceImpl(2, receiver, RadioViewModel::class.java, "toggleFavorite", "toggleFavorite(Lcom/garnetro/app/data/FavoriteKind;Ljava/lang/String;)V", 0),
    Function2<FavoriteKind, String, Unit> {
    /**
     * The cast restores the receiver's type, and the arguments are forwarded in declared order,
     * kind first and then the string.
     */
    override fun invoke(p1: FavoriteKind, p2: String) = (receiver as RadioViewModel).toggleFavorite(p1, p2)
}
