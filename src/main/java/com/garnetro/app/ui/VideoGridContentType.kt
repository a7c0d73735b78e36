package com.garnetro.app.ui

// Maps a grid index to the content type of the item at that position.
class VideoGridContentType(private val contentType: (Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    /**
     * An index outside items throws; the contentType result is returned unchanged.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
