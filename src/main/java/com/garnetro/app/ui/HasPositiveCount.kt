/*
 * True only for counts above zero, so zero and negatives give false.
 */
package com.garnetro.app.ui

internal fun hasPositiveCount(count: Int): Boolean = count > 0
