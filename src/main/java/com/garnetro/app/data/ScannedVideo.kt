package com.garnetro.app.data

/** Summary of a video found on the device, used while scanning. */
data class ScannedVideo(val title: String, val folder: String?, val durationMs: Long, val uri: String)
