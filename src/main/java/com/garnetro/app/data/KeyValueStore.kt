/*
 * Stores string sets under keys and can erase every key at once.
 */
package com.garnetro.app.data

interface KeyValueStore {
    fun getStringSet(key: String): Set<String>
    fun putStringSet(key: String, values: Set<String>)
    fun clear()
}
