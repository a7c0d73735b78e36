/*
 * Holds favorite ids per category as read-only sets, each empty by default.
 */
package com.garnetro.app.data

data class Favorites(
    val radio: Set<String> = emptySet(),
    val tv: Set<String> = emptySet(),
    val local: Set<String> = emptySet(),
    val video: Set<String> = emptySet()
) {
    /**
     * The when covers every kind, so adding a FavoriteKind entry fails to compile until it is
     * mapped here.
     */
    fun get(kind: FavoriteKind): Set<String> = when (kind) {
        FavoriteKind.Radio -> radio
        FavoriteKind.Tv -> tv
        FavoriteKind.Local -> local
        FavoriteKind.Video -> video
    }
}
