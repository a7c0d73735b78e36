package com.garnetro.app

import android.content.Context
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaMetadataRetriever
import android.media.audiofx.Equalizer
import android.media.audiofx.Visualizer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowEqualizer
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowVisualizer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Optional
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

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

/**
 * Robolectric's Visualizer reports no capture sizes or rate and captures nothing. A device's
 * captures what its audio session plays: this one hands its listener, at the capture rate on the
 * main looper, the FFT of the last PCM that the session's AudioTracks were given. When none came
 * lately (a pause or a stop), the frame is zeros, as it is for silence.
 */
@Implements(Visualizer::class)
class DeviceVisualizerShadow : ShadowVisualizer() {
    private var session = 0
    /** The last [MAX_CAPTURE] mono samples written, in 8-bit units, oldest first. */
    private val samples = FloatArray(MAX_CAPTURE)
    private var lastWriteMs = -1L
    private var periodMs = 50L
    private val main = Handler(Looper.getMainLooper())
    private val capture = object : Runnable {
        override fun run() {
            triggerDataCapture()
            main.postDelayed(this, periodMs)
        }
    }
    private val onWrite = ShadowAudioTrack.OnAudioDataWrittenListener { track, data, format ->
        if ((session == 0 || track.audioSessionId == session) && format.encoding == AudioFormat.ENCODING_PCM_16BIT) record(data, format)
    }

    @Implementation
    protected fun native_setup(weakThis: Any?, audioSession: Int, id: IntArray?, attributionSource: Parcel?): Int {
        session = audioSession
        ShadowAudioTrack.addAudioDataListener(onWrite)
        setSource(object : VisualizerSource {
            override fun getFft(fft: ByteArray) = fft(fft)
        })
        return Visualizer.SUCCESS
    }

    /** [rate] is in captures per 1000 s. */
    @Implementation
    override fun setDataCaptureListener(listener: Visualizer.OnDataCaptureListener?, rate: Int, waveform: Boolean, fft: Boolean): Int {
        periodMs = 1_000_000L / rate
        return super.setDataCaptureListener(listener, rate, waveform, fft)
    }

    @Implementation
    override fun native_setEnabled(enabled: Boolean): Int {
        main.removeCallbacks(capture)
        if (enabled) main.postDelayed(capture, periodMs)
        return super.native_setEnabled(enabled)
    }

    @Implementation
    override fun native_release() {
        main.removeCallbacks(capture)
        ShadowAudioTrack.removeAudioDataListener(onWrite)
        super.native_release()
    }

    @Synchronized
    private fun record(data: ByteArray, format: AudioFormat) {
        val pcm = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder()).asShortBuffer()
        val channels = format.channelCount
        val frames = pcm.remaining() / channels
        val keep = minOf(frames, MAX_CAPTURE)
        System.arraycopy(samples, keep, samples, 0, MAX_CAPTURE - keep)
        for (i in 0 until keep) {
            val frame = frames - keep + i
            samples[MAX_CAPTURE - keep + i] = (0 until channels).sumOf { pcm.get(frame * channels + it).toInt() } / channels / 256f
        }
        lastWriteMs = SystemClock.uptimeMillis()
    }

    /**
     * The FFT of the last [out].size samples in Android's layout: the real parts of bins 0 and n/2,
     * then the real and imaginary parts of each bin between, scaled so a sine gives its amplitude.
     */
    @Synchronized
    private fun fft(out: ByteArray): Int {
        out.fill(0)
        if (lastWriteMs < 0 || SystemClock.uptimeMillis() - lastWriteMs > STALE_MS) return Visualizer.SUCCESS
        val n = out.size
        val cosines = DoubleArray(n) { cos(2 * PI * it / n) }
        val sines = DoubleArray(n) { sin(2 * PI * it / n) }
        fun scaled(value: Double) = (value * 2 / n).roundToInt().coerceIn(-128, 127).toByte()
        for (k in 0..n / 2) {
            var re = 0.0
            var im = 0.0
            for (j in 0 until n) {
                val x = samples[MAX_CAPTURE - n + j]
                re += x * cosines[j * k % n]
                im -= x * sines[j * k % n]
            }
            when (k) {
                0 -> out[0] = scaled(re)
                n / 2 -> out[1] = scaled(re)
                else -> { out[2 * k] = scaled(re); out[2 * k + 1] = scaled(im) }
            }
        }
        return Visualizer.SUCCESS
    }

    companion object {
        private const val MAX_CAPTURE = 1024
        /** Written PCM older than this is no longer playing. */
        private const val STALE_MS = 250

        @JvmStatic @Implementation
        fun getCaptureSizeRange() = intArrayOf(128, MAX_CAPTURE)

        /** 20 captures a second, in millihertz. */
        @JvmStatic @Implementation
        fun getMaxCaptureRate() = 20_000
    }
}

/**
 * Robolectric's MediaMetadataRetriever finds no picture in a file; a device's reads the cover art
 * that the file holds, as this one hands back the picture kept in [pictures] for its data source.
 */
@Implements(MediaMetadataRetriever::class)
class EmbeddedPictureShadow : ShadowMediaMetadataRetriever() {
    private var source: String? = null

    override fun setDataSource(context: Context, uri: Uri) {
        source = uri.toString()
        super.setDataSource(context, uri)
    }

    @Implementation
    protected fun getEmbeddedPicture(): ByteArray? = pictures[source]

    companion object {
        /** The cover art of each media file, by its uri. */
        val pictures = mutableMapOf<String, ByteArray>()
    }
}
