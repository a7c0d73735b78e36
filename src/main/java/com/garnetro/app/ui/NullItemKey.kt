package com.garnetro.app.ui

/**
 * Always returns null, whatever the item, so no item gets a key.
 */
object NullItemKey : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
