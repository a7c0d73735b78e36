/*
 * Reads the current wall-clock time as milliseconds since the Unix epoch.
 */
package com.garnetro.app.data

import kotlin.time.Clock

@OptIn(kotlin.time.ExperimentalTime::class)
fun currentTimeMillis(): Long = Clock.System.now().toEpochMilliseconds()
