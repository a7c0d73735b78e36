/*
 * Adapts a SharedPreferences instance to KeyValueStore. Reads return a copy of the stored set, or
 * an empty set if the key is absent, and writes are applied asynchronously.
 */
package com.garnetro.app.data

import android.content.SharedPreferences

/** [KeyValueStore] backed by real SharedPreferences. */
internal class SharedPreferencesStore(private val prefs: SharedPreferences) : KeyValueStore {
    override fun getStringSet(key: String): Set<String> =
        prefs.getStringSet(key, null)?.toSet() ?: emptySet()

    override fun putStringSet(key: String, values: Set<String>) {
        prefs.edit().putStringSet(key, values).apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }
}
