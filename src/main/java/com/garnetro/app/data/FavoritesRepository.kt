/*
 * Keeps favorite ids in one store with a fixed name, one string set per kind keyed by the enum
 * name. Each change reads the current set and writes back a whole new set.
 */
package com.garnetro.app.data

class FavoritesRepository(stores: KeyValueStores) {
    private val store = stores.open("garnetro_favorites")

    fun getFavorites() = Favorites(
        radio = load(FavoriteKind.Radio),
        tv = load(FavoriteKind.Tv),
        local = load(FavoriteKind.Local),
        video = load(FavoriteKind.Video)
    )

    fun toggle(kind: FavoriteKind, id: String) {
        val set = load(kind)
        // Toggling the same id twice restores the original set.
        val next = if (id in set) set - id else set + id
        store.putStringSet(kind.name, next)
    }

    fun remove(kind: FavoriteKind, id: String) {
        store.putStringSet(kind.name, load(kind) - id)
    }

    fun clear() = store.clear()

    private fun load(kind: FavoriteKind): Set<String> = store.getStringSet(kind.name)
}
