package com.garnetro.app.ui

/**
 * Always returns null, whatever the item, so every item has the same (null) content type.
 */
object NullContentType : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
