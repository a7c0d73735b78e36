package com.garnetro.app.ui

// Returns null for every item.
object VideoGridNullContentType : (Any?) -> Any? {
    /**
     * Ignores its argument, so every item gets the same null result.
     */
    override fun invoke(it: Any?): Any? = null
}
