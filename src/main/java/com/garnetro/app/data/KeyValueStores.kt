/*
 * Opens a KeyValueStore by name, letting repositories work without Android types.
 */
package com.garnetro.app.data

interface KeyValueStores {
    fun open(name: String): KeyValueStore
}
