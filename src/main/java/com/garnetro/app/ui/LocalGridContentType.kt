/*
 * Turns a grid index into a content type by passing items[index] to contentType.
 */
package com.garnetro.app.ui

internal class LocalGridContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
