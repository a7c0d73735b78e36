package com.garnetro.app.audio

/**
 * Process-wide flag for the volume-leveling mode.
 */
object VolumeLeveler {
    /**
     * Volatile so a write on one thread is seen by readers on others; leveling is on by default.
     */
    @Volatile
    var enabled: Boolean = true
}
