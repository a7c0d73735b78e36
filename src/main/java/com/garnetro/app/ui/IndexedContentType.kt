/*
 * Adapts a per-item content-type function to index-based lookup by fetching the item first.
 */
package com.garnetro.app.ui

class IndexedContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
