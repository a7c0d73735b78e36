package com.garnetro.app.audio

import android.media.audiofx.Visualizer
import android.util.Log
import kotlin.math.hypot
import kotlin.math.ln
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Number of frequency bar groups published to the UI. */
const val VISUALIZER_BAND_COUNT = 32

/**
 * Wraps an [android.media.audiofx.Visualizer] attached to an audio session,
 * exposing an FFT magnitude array split into bands.
 *
 * The Visualizer instance is recreated on each attach so a new audio session
 * id always gets a fresh capture binding. Capture failures leave the
 * controller in a no-op state.
 *
 * Normal mode captures the player's own session.
 * [useOutputMix] switches to session [OUTPUT_MIX_SESSION] — the global
 * output mix. [retryPendingAttach] re-tries an attach that failed earlier.
 */
object VisualizerController {

    /** Session 0 = the device's global output mix. */
    private const val OUTPUT_MIX_SESSION: Int = 0

    private const val TAG = "VisualizerController"

    private var visualizer: Visualizer? = null
    private var playerSessionId: Int? = null
    /**
     * Set before each create and cleared on success or when capture is given up, so any failure
     * stays retryable.
     */
    private var pendingAudioSessionId: Int? = null
    private var outputMix: Boolean = false

    private val _magnitudes = MutableStateFlow(FloatArray(VISUALIZER_BAND_COUNT))
    val magnitudes: StateFlow<FloatArray> = _magnitudes.asStateFlow()

    fun attach(audioSessionId: Int) {
        playerSessionId = audioSessionId
        // Never touch a live output-mix capture on session churn. The player
        // id is remembered so switching modes later knows what to return to.
        if (!outputMix) attachTo(audioSessionId)
    }

    /**
     * Switches between player-session capture (false) and output-mix capture
     * (true). If the attach fails, it stays pending for [retryPendingAttach].
     */
    fun useOutputMix(enabled: Boolean) {
        if (outputMix == enabled) return
        outputMix = enabled
        // Leaving output-mix with no player session just releases capture.
        val target = if (enabled) OUTPUT_MIX_SESSION else playerSessionId
        if (target == null) {
            releaseVisualizer()
            pendingAudioSessionId = null
            return
        }
        attachTo(target)
    }

    private fun attachTo(audioSessionId: Int) {
        releaseVisualizer()
        // Marked pending first so both failure paths below leave it for retryPendingAttach.
        pendingAudioSessionId = audioSessionId

        val viz = runCatching { Visualizer(audioSessionId) }
            .onFailure { Log.w(TAG, "Failed to create Visualizer for session $audioSessionId (likely missing RECORD_AUDIO)", it) }
            .getOrNull() ?: return

        runCatching {
            // The largest capture size gives the most bins, e.g. 1024 bytes give 512.
            viz.captureSize = Visualizer.getCaptureSizeRange()[1]
            viz.setDataCaptureListener(
                object : Visualizer.OnDataCaptureListener {
                    override fun onFftDataCapture(v: Visualizer?, fft: ByteArray?, samplingRate: Int) {
                        val raw = fft ?: return
                        val bands = toBands(raw)
                        // Skip publishing when both the new frame and the
                        // current value are entirely zero.
                        val anyNonZero = bands.any { it != 0f } ||
                            _magnitudes.value.any { it != 0f }
                        if (anyNonZero) _magnitudes.value = bands
                    }

                    override fun onWaveFormDataCapture(v: Visualizer?, waveform: ByteArray?, samplingRate: Int) = Unit
                },
                Visualizer.getMaxCaptureRate().coerceAtMost(20_000),
                /* waveform = */ false,
                /* fft = */ true,
            )
            viz.enabled = true
        }.onSuccess {
            visualizer = viz
            pendingAudioSessionId = null
        }.onFailure {
            Log.w(TAG, "Failed to enable Visualizer for session $audioSessionId", it)
            // Released here because the failed instance is never stored in visualizer.
            viz.release()
        }
    }

    /**
     * Re-attempts a pending [attach] / [useOutputMix] that previously failed.
     */
    fun retryPendingAttach() {
        pendingAudioSessionId?.let { attachTo(it) }
    }

    fun release() {
        // Keep an active output-mix capture alive.
        playerSessionId = null
        // Returns before clearing pending so the output-mix capture and its retry survive.
        if (outputMix) return
        releaseVisualizer()
        pendingAudioSessionId = null
    }

    private fun releaseVisualizer() {
        visualizer?.apply {
            enabled = false
            release()
        }
        visualizer = null
        // Zeroed so the UI bars fall to rest instead of freezing on the last frame.
        _magnitudes.value = FloatArray(VISUALIZER_BAND_COUNT)
    }

    /**
     * Converts the raw `[re0, im0, re1, im1, ...]` FFT vector from
     * `Visualizer.OnDataCaptureListener.onFftDataCapture` into
     * [VISUALIZER_BAND_COUNT] logarithmically-spaced magnitude bands in the
     * `0..1` range.
     */
    internal fun toBands(fft: ByteArray): FloatArray {
        val binCount = fft.size / 2
        // Below 2 bins the binCount - 2 span in binForBar would be negative.
        if (binCount < 2) return FloatArray(VISUALIZER_BAND_COUNT)
        val bands = FloatArray(VISUALIZER_BAND_COUNT)
        for (bar in 0 until VISUALIZER_BAND_COUNT) {
            val binStart = binForBar(bar, binCount)
            // Adjacent bars can share a bin at small sizes; this still reads one bin per bar.
            val binEnd = binForBar(bar + 1, binCount).coerceAtLeast(binStart + 1)
            var peak = 0f
            for (bin in binStart until binEnd) {
                val re = fft[bin * 2].toFloat()
                val im = if (bin * 2 + 1 < fft.size) fft[bin * 2 + 1].toFloat() else 0f
                val mag = hypot(re, im)
                if (mag > peak) peak = mag
            }
            // Log-compress the peak magnitude into the 0..1 range.
            val normalised = ln(1f + peak) / ln(129f)
            bands[bar] = normalised.coerceIn(0f, 1f)
        }
        return bands
    }

    /**
     * Bin 0 holds the DC and Nyquist real parts, so bars start at bin 1. Example with 512 bins:
     * bar 0 gives 1 and bar 32 gives 511.
     */
    private fun binForBar(bar: Int, binCount: Int): Int {
        // Log-spaced frequency: bin = 1 + log10(1 + 9 * bar / N) * (binCount - 2).
        val pos = bar / VISUALIZER_BAND_COUNT.toFloat()
        val logged = ln(1f + pos * 9f) / ln(10f)
        return 1 + (logged * (binCount - 2)).toInt()
    }
}
