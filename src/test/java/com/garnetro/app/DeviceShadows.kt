package com.garnetro.app

import android.media.AudioTrack
import android.media.audiofx.Equalizer
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowEqualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional

/**
 * Robolectric's AudioTrack plays what it is given at once, so a player's clock runs ahead of the
 * test's; a device's plays it at its sample rate, as this one does on the looper clock.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrackShadow : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedFrames = 0L
    private var playingSinceMs = -1L

    override fun getPlaybackHeadPosition(): Int {
        val written = super.getPlaybackHeadPosition().toLong()
        val now = SystemClock.uptimeMillis()
        val played = playedFrames + if (playingSinceMs < 0) 0 else (now - playingSinceMs) * track.sampleRate / 1000
        // Starved: what comes next plays from now on.
        if (played >= written && playingSinceMs >= 0) {
            playedFrames = written
            playingSinceMs = now
        }
        return minOf(played, written).toInt()
    }

    override fun play() {
        super.play()
        playingSinceMs = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        playedFrames = getPlaybackHeadPosition().toLong()
        playingSinceMs = -1
    }

    override fun flush() {
        super.flush()
        playedFrames = 0
        if (playingSinceMs >= 0) playingSinceMs = SystemClock.uptimeMillis()
    }
}

/** Robolectric's Equalizer knows only its band count; a device's also reports levels (±15 dB). */
@Implements(Equalizer::class)
class DeviceEqualizerShadow : ShadowEqualizer() {
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
        when (parameter.order(ByteOrder.nativeOrder()).getInt(0)) {
            Equalizer.PARAM_LEVEL_RANGE -> Optional.of(shorts(-1500, 1500))
            Equalizer.PARAM_BAND_LEVEL -> Optional.of(shorts(0))
            else -> super.getDefaultParameter(parameter)
        }

    private fun shorts(vararg values: Int): ByteBuffer =
        ByteBuffer.wrap(ByteBuffer.allocate(values.size * 2).order(ByteOrder.nativeOrder()).apply { values.forEach { putShort(it.toShort()) } }.array())
}
