/*
 * Immutable snapshot of one equalizer band: its index, center frequency in hertz, current level,
 * and minimum and maximum levels in millibels.
 */
package com.garnetro.app.audio

data class EqualizerBand(
    val index: Int,
    val centerFreqHz: Int,
    val minLevelMillibel: Int,
    val maxLevelMillibel: Int,
    val levelMillibel: Int,
)
