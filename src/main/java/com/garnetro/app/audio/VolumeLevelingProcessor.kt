package com.garnetro.app.audio

import androidx.media3.common.C
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.audio.BaseAudioProcessor
import java.nio.ByteBuffer
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Keeps loud and quiet tracks at a similar perceived level.
 *
 * It watches the average *energy* of roughly the last few seconds (not individual
 * peaks, so a single click or snare spike has little effect) and scales the audio
 * toward a loudness [TARGET_RMS]. Quiet tracks get a little gain; loud tracks get
 * pulled down. The level glides slowly, and the gain is capped whenever a buffer
 * is already loud, so a loud stretch is not boosted further.
 *
 * What it deliberately is NOT: a dynamics compressor. A compressor squeezes a
 * track's own loud peaks down to tame them; this only adjusts how much gain is
 * applied overall, per stretch of audio, and never compresses within it.
 *
 * Pure gain-follower on PCM 16: never changes the format, and eases back to
 * unity gain when disabled.
 */
class VolumeLevelingProcessor : BaseAudioProcessor() {

    /** Smoothed energy of recent audio, or null until the first non-silent audio arrives. */
    private var meanSquare: Float? = null
    /** Current gain, eased toward its target. Starts neutral. */
    private var gain = 1f
    private var sampleRate = 0
    private var channelCount = 0
    /**
     * Seconds of audio remaining in the settle phase. Set by a flush and counting
     * down to zero: while it's positive, faster time constants let the level
     * follow the new material. It's a finite countdown, never reset by mere
     * silence.
     */
    private var settleSecondsLeft = 0f

    override fun onConfigure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        // Only PCM 16 is supported. Returning NOT_SET for anything else leaves
        // this processor inactive rather than misreading the stream.
        if (inputAudioFormat.encoding != C.ENCODING_PCM_16BIT) return AudioProcessor.AudioFormat.NOT_SET
        // These are stored only to convert a buffer's byte length into seconds of audio.
        sampleRate = inputAudioFormat.sampleRate
        channelCount = inputAudioFormat.channelCount
        return inputAudioFormat
    }

    override fun queueInput(inputBuffer: ByteBuffer) {
        val remaining = inputBuffer.remaining()
        if (remaining == 0) return

        val start = inputBuffer.position()
        val numSamples = remaining / 2 // PCM 16 = 16-bit samples

        // Buffer duration in seconds of audio, derived from its own length.
        val bufferSeconds = numSamples.toFloat() / (channelCount * sampleRate).coerceAtLeast(1)

        // Mean square (energy) of this buffer. Averaging energy — never peaks — is
        // what keeps one transient from moving the needle.
        var sumSq = 0.0
        for (i in 0 until numSamples) {
            val s = inputBuffer.getShort(start + i * 2) / FULL_SCALE
            sumSq += s * s
        }
        val bufMeanSquare = (sumSq / numSamples.coerceAtLeast(1)).toFloat()

        // Settling is decided before the countdown, so the buffer that crosses zero still uses the
        // fast constants. The counter may go negative.
        val settling = settleSecondsLeft > 0f
        if (settling) settleSecondsLeft -= bufferSeconds
        val loudnessTc = if (settling) SETTLE_LOUDNESS_TIME_CONSTANT_S else LOUDNESS_TIME_CONSTANT_S

        // This threshold is an RMS of about 0.0032, roughly −50 dBFS.
        if (bufMeanSquare > SILENCE_MEAN_SQUARE) {
            meanSquare = meanSquare?.let { avg ->
                avg + (bufMeanSquare - avg) * min(1f, bufferSeconds / loudnessTc)
            } ?: bufMeanSquare
        }
        // else: leave the estimate alone — silence never inflates the quiet-gain.

        // Target gain: quiet tracks are boosted, loud tracks cut.
        // Held at unity while disabled so the neutral gain ramps back smoothly.
        val targetGain = if (VolumeLeveler.enabled && meanSquare != null) {
            (TARGET_RMS / sqrt(meanSquare!!)).coerceIn(MIN_GAIN, MAX_GAIN)
        } else {
            1f
        }

        var startGain = gain
        // Whole-buffer ramp: time-proportional (per second of audio) mapped onto
        // this buffer, so gliding takes the same time whatever the buffer size.
        // During a settle the gain eases faster.
        val gainTc = if (settling) SETTLE_GAIN_TIME_CONSTANT_S else GAIN_TIME_CONSTANT_S
        // For example, 2048 stereo frames at 48 kHz last about 0.043 s, giving a glide of about
        // 0.028 per buffer.
        val glide = min(1f, bufferSeconds / gainTc)
        var endGain = startGain + (targetGain - startGain) * glide

        // A loud buffer caps both ends of this buffer's ramp, so its level after
        // gain stays near MAX_RMS.
        if (VolumeLeveler.enabled && bufMeanSquare > SILENCE_MEAN_SQUARE) {
            // For example, a buffer at RMS 0.5 gives 0.25/0.5 = 0.5, so neither end of the ramp
            // exceeds 0.5. It is never lower than MIN_GAIN.
            val gainCap = (MAX_RMS / sqrt(bufMeanSquare)).coerceAtLeast(MIN_GAIN)
            if (startGain > gainCap) {
                startGain = gainCap
            }
            if (endGain > gainCap) {
                endGain = gainCap
            }
        }
        // The stored gain is the capped value, so a loud buffer lowers the starting point of the
        // next ramp.
        gain = endGain

        val output = replaceOutputBuffer(remaining)
        if (startGain == 1f && endGain == 1f) {
            // Unity: a straight copy is exact (gain 1 is identity) and cheaper
            // than the per-sample ramp below.
            output.put(inputBuffer)
        } else {
            // Per-frame linear ramp → no stair-steps.
            val totalFrames = (numSamples / channelCount.coerceAtLeast(1)).coerceAtLeast(1)
            for (i in 0 until numSamples) {
                val frame = i / channelCount.coerceAtLeast(1)
                // The ramp runs from startGain at frame 0 and stops one step short of endGain. The
                // next buffer starts from the stored gain, so the ramp carries on without a jump.
                val g = startGain + (endGain - startGain) * frame / totalFrames
                // softLimit keeps the scaled value under 0.99 of full scale, so the truncating
                // toInt always fits in a Short.
                output.putShort((softLimit(inputBuffer.getShort(start + i * 2) / FULL_SCALE * g) * FULL_SCALE).toInt().toShort())
            }
            // Absolute getShort reads never move the input position, so it is advanced by hand
            // here to mark the buffer consumed, as the copy branch does implicitly.
            inputBuffer.position(start + remaining)
        }
        output.flip()
    }

    /**
     * Backstop against the leveling gain pushing audio over full scale.
     * Transparent up to the knee, asymptotically approaching ±[MAX_OUTPUT] above
     * it — never a hard clamp.
     */
    private fun softLimit(x: Float): Float {
        val ax = abs(x)
        if (ax <= LIMIT_KNEE) return x
        val over = ax - LIMIT_KNEE
        // This curve has slope 1 at the knee and never reaches MAX_OUTPUT. For example, an input
        // of 1.0 gives 0.8 + 0.2·0.19/0.39 ≈ 0.897.
        val softOver = over * (MAX_OUTPUT - LIMIT_KNEE) / (over + (MAX_OUTPUT - LIMIT_KNEE))
        return if (x >= 0f) LIMIT_KNEE + softOver else -(LIMIT_KNEE + softOver)
    }

    /**
     * The loudness estimate and the gain are kept, not reset. Only the time constants change, so
     * the old level is left behind quickly.
     */
    override fun onFlush() {
        // A new track / seek opens the settle phase, during which faster time
        // constants let the level follow the new material.
        settleSecondsLeft = SETTLE_SECONDS
    }

    private companion object {
        /** Target loudness (RMS) the leveler pushes tracks toward. */
        const val TARGET_RMS = 0.125f
        /** Gain bounds — modest, transparent range (about ±12 dB). */
        const val MIN_GAIN = 0.25f
        /**
         * A gain of 4 is +12 dB and 0.25 is −12 dB. For example, a smoothed RMS of 0.0625 targets
         * a gain of 2.
         */
        const val MAX_GAIN = 4f
        /** Below this mean square the stream counts as silence and is ignored. */
        const val SILENCE_MEAN_SQUARE = 0.00001f
        /** How slowly the loudness estimate tracks the music (≈ the few-seconds memory). */
        const val LOUDNESS_TIME_CONSTANT_S = 3f
        /** How fast the gain itself eases toward its target (slow = imperceptible glide). */
        const val GAIN_TIME_CONSTANT_S = 1.5f

        /**
         * Settle after a discontinuity (new track / seek): four seconds of audio
         * following the new position. The fast timers below apply only inside
         * this window.
         */
        const val SETTLE_SECONDS = 4f
        const val SETTLE_LOUDNESS_TIME_CONSTANT_S = 0.4f
        const val SETTLE_GAIN_TIME_CONSTANT_S = 0.6f

        /** int16 full scale. */
        const val FULL_SCALE = 32767f
        /** Above this the output enters the soft limiter. */
        const val LIMIT_KNEE = 0.8f
        /** Level the soft limiter approaches asymptotically. */
        const val MAX_OUTPUT = 0.99f
        /** Per-buffer RMS ceiling: a louder buffer caps the gain to stay near it. */
        const val MAX_RMS = 0.25f
    }
}
