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

/**
 * Robolectric's Equalizer knows only its five bands; a device's also reports levels (±15 dB) and
 * presets that set them.
 */
@Implements(Equalizer::class)
class DeviceEqualizerShadow : ShadowEqualizer() {
    override fun getDefaultParameter(parameter: ByteBuffer): Optional<ByteBuffer> =
        when (parameter.order(ByteOrder.nativeOrder()).getInt(0)) {
            Equalizer.PARAM_LEVEL_RANGE -> Optional.of(shorts(-1500, 1500))
            Equalizer.PARAM_BAND_LEVEL -> Optional.of(shorts(0))
            Equalizer.PARAM_GET_NUM_OF_PRESETS -> Optional.of(shorts(PRESETS.size))
            Equalizer.PARAM_GET_PRESET_NAME -> Optional.of(ByteBuffer.wrap((PRESETS.keys.elementAt(parameter.getInt(4)) + "\u0000").toByteArray()))
            else -> super.getDefaultParameter(parameter)
        }

    /** Using a preset sets every band to the preset's level. */
    @Implementation
    override fun native_setParameter(psize: Int, param: ByteArray, vsize: Int, value: ByteArray): Int {
        if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            val level = PRESETS.values.elementAt(ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0).toInt())
            for (band in 0 until 5) {
                val key = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putInt(Equalizer.PARAM_BAND_LEVEL).putInt(band).array()
                super.native_setParameter(8, key, 2, shorts(level).array())
            }
        }
        return super.native_setParameter(psize, param, vsize, value)
    }

    private fun shorts(vararg values: Int): ByteBuffer =
        ByteBuffer.wrap(ByteBuffer.allocate(values.size * 2).order(ByteOrder.nativeOrder()).apply { values.forEach { putShort(it.toShort()) } }.array())

    private companion object {
        val PRESETS = linkedMapOf("Normal" to 0, "Rock" to 500)
    }
}
