/*
 * Immutable record for a playable entry: id, name, genre and stream Uri.
 */
package com.garnetro.app.data

data class Station(
    val id: String,
    val name: String,
    val genre: String,
    val streamUrl: String,
)
