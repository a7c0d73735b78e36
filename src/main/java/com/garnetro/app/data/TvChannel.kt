/*
 * Holds one TV channel's id, display name, genre and stream URL.
 */
package com.garnetro.app.data

data class TvChannel(
    val id: String,
    val name: String,
    val genre: String,
    val streamUrl: String,
)
