/*
 * Turns a per-item key function into an index-based one by fetching the item first.
 */
package com.garnetro.app.ui

class IndexedItemKey(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
