package com.garnetro.app.data

/** Summary of a track found on the device, used while scanning. */
data class ScannedTrack(val title: String, val artist: String?, val uri: String)
