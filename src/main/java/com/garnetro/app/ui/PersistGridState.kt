/*
 * Waits 500 ms, then writes a grid's index and offset to prefs as key_index and key_offset;
 * cancelling during the wait skips the write.
 */
package com.garnetro.app.ui

import android.content.SharedPreferences

import kotlinx.coroutines.delay

internal suspend fun persistGridState(
    prefs: SharedPreferences,
    key: String,
    pair: Pair<Int, Int>
) {
    val index = pair.first
    val offset = pair.second
    delay(500)
    prefs.edit().putInt("${key}_index", index).putInt("${key}_offset", offset).apply()
}
