package com.garnetro.app.ui

// Maps a grid index to the key of the item at that position.
class VideoGridItemKey(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    /**
     * An index outside items throws; the key lambda's result is returned unchanged.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
